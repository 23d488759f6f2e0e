// Stand-in for the GPU image library's hue filter; GPU rendering can't run here.
package com.km.gpuimage;

public class ag extends z {

    private final float hue;

    public ag(float hue) {
        this.hue = hue;
    }
}
