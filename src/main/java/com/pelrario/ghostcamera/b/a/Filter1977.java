/*
 * Gives the 1977 look as one filter, made by passing a list of two filters, built with the fixed
 * values below, to the superclass constructor.
 */
package com.pelrario.ghostcamera.b.a;

import android.content.Context;

import com.km.gpuimage.aa;
import com.km.gpuimage.ao;
import com.km.gpuimage.o;
import com.km.gpuimage.z;

import java.util.Arrays;

/**
 * 1977 look: a faded rose tint.
 */
public class Filter1977 extends aa {

    public Filter1977(Context context) {
        super(Arrays.<z>asList(new ao(0.35f, new float[]{1.0f, 0.6f, 0.7f, 1.0f}), new o(0.8f)));
    }
}
