// Stand-in for the GPU image library's RGB dilation filter; GPU rendering can't run here.
package com.km.gpuimage;

public class at extends z {
}
