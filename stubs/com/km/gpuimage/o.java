// Stand-in for the GPU image library's contrast filter; GPU rendering can't run here.
package com.km.gpuimage;

public class o extends z {

    private final float contrast;

    public o() {
        this(1.0f);
    }

    public o(float contrast) {
        this.contrast = contrast;
    }
}
