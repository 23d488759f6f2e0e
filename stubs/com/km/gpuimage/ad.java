// Stand-in for the GPU image library's grayscale filter; GPU rendering can't run here.
package com.km.gpuimage;

public class ad extends z {
}
