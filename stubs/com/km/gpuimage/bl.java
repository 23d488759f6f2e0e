// Stand-in for the GPU image library's vignette filter; GPU rendering can't run here.
package com.km.gpuimage;

import android.graphics.PointF;

public class bl extends z {

    public bl(PointF center, float[] color, float start, float end) {
    }
}
