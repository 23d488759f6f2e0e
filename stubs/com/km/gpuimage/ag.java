// Stand-in for the GPU image library's hue filter; GPU rendering can't run here.
package com.km.gpuimage;

public class ag extends z {

    public ag(float hue) {
    }
}
