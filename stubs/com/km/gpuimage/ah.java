// Stand-in for the GPU image library's Kuwahara filter; GPU rendering can't run here.
package com.km.gpuimage;

public class ah extends z {
}
