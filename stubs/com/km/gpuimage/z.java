// Stand-in for the GPU image library's filter base: the filter that leaves the picture as it is; GPU rendering can't run here.
package com.km.gpuimage;

public class z {
}
