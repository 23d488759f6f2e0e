// Stand-in for the GPU image library's brightness filter; GPU rendering can't run here.
package com.km.gpuimage;

public class g extends z {

    public g(float brightness) {
    }
}
