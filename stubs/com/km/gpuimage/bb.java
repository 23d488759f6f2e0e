// Stand-in for the GPU image library's Sobel edge detection filter; GPU rendering can't run here.
package com.km.gpuimage;

public class bb extends z {
}
