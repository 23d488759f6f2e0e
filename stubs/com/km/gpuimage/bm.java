// Stand-in for the GPU image library's weak pixel inclusion filter; GPU rendering can't run here.
package com.km.gpuimage;

public class bm extends z {
}
