// Stand-in for the GPU image library's crosshatch filter; GPU rendering can't run here.
package com.km.gpuimage;

public class p extends z {
}
