// Stand-in for the GPU image library's smooth toon filter; GPU rendering can't run here.
package com.km.gpuimage;

public class ba extends z {
}
