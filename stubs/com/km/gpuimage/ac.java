// Stand-in for the GPU image library's glass sphere filter; GPU rendering can't run here.
package com.km.gpuimage;

public class ac extends z {
}
