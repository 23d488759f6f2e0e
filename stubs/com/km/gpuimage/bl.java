// Stand-in for the GPU image library's vignette filter; GPU rendering can't run here.
package com.km.gpuimage;

import android.graphics.PointF;

public class bl extends z {

    private final PointF center;
    private final float[] color;
    private final float start;
    private final float end;

    public bl(PointF center, float[] color, float start, float end) {
        this.center = center;
        this.color = color;
        this.start = start;
        this.end = end;
    }
}
