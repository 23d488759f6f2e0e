// Stand-in for the GPU image library's Gaussian blur filter; GPU rendering can't run here.
package com.km.gpuimage;

public class ab extends z {
}
