// Stand-in for the GPU image library's posterize filter; GPU rendering can't run here.
package com.km.gpuimage;

public class as extends z {
}
