// Stand-in for the GPU image library's levels filter; GPU rendering can't run here.
package com.km.gpuimage;

public class aj extends z {

    /** Sets the levels. */
    public void a(float min, float mid, float max) {
    }
}
