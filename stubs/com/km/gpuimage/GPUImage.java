// Stand-in for the GPU image library's GPUImage; GPU rendering can't run here, so it only starts
// the camera's preview.
package com.km.gpuimage;

import android.hardware.Camera;

public class GPUImage {

    /** Starts the camera's preview. */
    public void a(Camera camera, int rotation, boolean flipHorizontal, boolean flipVertical) {
        camera.startPreview();
    }
}
