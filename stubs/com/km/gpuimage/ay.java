// Stand-in for the GPU image library's sharpen filter; GPU rendering can't run here.
package com.km.gpuimage;

public class ay extends z {

    /** Sets the strength. */
    public void a(float sharpness) {
    }
}
