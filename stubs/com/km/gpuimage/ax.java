// Stand-in for the GPU image library's sepia filter; GPU rendering can't run here.
package com.km.gpuimage;

public class ax extends z {
}
