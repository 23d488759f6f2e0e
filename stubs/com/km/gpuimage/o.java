// Stand-in for the GPU image library's contrast filter; GPU rendering can't run here.
package com.km.gpuimage;

public class o extends z {

    public o() {
    }

    public o(float contrast) {
    }
}
