// Stand-in for the GPU image library's two-input filter base, whose second input is a bitmap; GPU rendering can't run here.
package com.km.gpuimage;

import android.graphics.Bitmap;

public class bi extends z {

    /** Sets the second input. */
    public void a(Bitmap bitmap) {
    }
}
