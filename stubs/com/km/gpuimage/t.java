// Stand-in for the GPU image library's filter-group member filter; GPU rendering can't run here.
package com.km.gpuimage;

public class t extends z {
}
