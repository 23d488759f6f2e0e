// Stand-in for the GPU image library's monochrome filter: a colour tint of the given intensity; GPU rendering can't run here.
package com.km.gpuimage;

public class ao extends z {

    public ao(float intensity, float[] color) {
    }
}
