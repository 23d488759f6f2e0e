// Stand-in for the GPU image library's dilation filter; GPU rendering can't run here.
package com.km.gpuimage;

public class s extends z {
}
