// Stand-in for the GPU image library's luminosity blend filter; GPU rendering can't run here.
package com.km.gpuimage;

public class am extends bi {
}
