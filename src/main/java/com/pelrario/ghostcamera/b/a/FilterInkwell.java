package com.pelrario.ghostcamera.b.a;

import android.content.Context;

import com.km.gpuimage.aa;
import com.km.gpuimage.ad;
import com.km.gpuimage.o;
import com.km.gpuimage.z;

import java.util.Arrays;

/**
 * Inkwell look: black and white with raised contrast.
 */
public class FilterInkwell extends aa {

    public FilterInkwell(Context context) {
        super(Arrays.<z>asList(new ad(), new o(1.5f)));
    }
}
