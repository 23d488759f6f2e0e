// Stand-in for the GPU image library's levels filter; GPU rendering can't run here.
package com.km.gpuimage;

public class aj extends z {

    private float min;
    private float mid;
    private float max;

    /** Sets the levels. */
    public void a(float min, float mid, float max) {
        this.min = min;
        this.mid = mid;
        this.max = max;
    }
}
