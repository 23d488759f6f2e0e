// Stand-in for the GPU image library's 3x3 convolution filter; GPU rendering can't run here.
package com.km.gpuimage;

public class b extends z {

    /** Sets the kernel, row by row. */
    public void a(float[] kernel) {
    }
}
