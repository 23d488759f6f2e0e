package com.pelrario.ghostcamera.b.a;

import android.content.Context;

import com.km.gpuimage.ao;

/**
 * Nashville look: a warm peach tint.
 */
public class FilterNashville extends ao {

    public FilterNashville(Context context) {
        super(0.35f, new float[]{1.0f, 0.8f, 0.6f, 1.0f});
    }
}
