// Stand-in for the GPU image library's swirl filter; GPU rendering can't run here.
package com.km.gpuimage;

public class bg extends z {
}
