// Stand-in for the GPU image library's saturation blend filter; GPU rendering can't run here.
package com.km.gpuimage;

public class av extends bi {
}
