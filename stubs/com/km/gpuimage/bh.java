// Stand-in for the GPU image library's toon filter; GPU rendering can't run here.
package com.km.gpuimage;

public class bh extends z {
}
