// Stand-in for the GPU image library's box blur filter; GPU rendering can't run here.
package com.km.gpuimage;

public class f extends z {
}
