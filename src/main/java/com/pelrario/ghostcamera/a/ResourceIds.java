package com.pelrario.ghostcamera.a;

import com.pelrario.ghostcamera.R;

/**
 * This contains a list of the ids used throughout the application.
 *
 */
public class ResourceIds {

    /**
     * Resource ids for the ghost sounds.
     */
    public static int[] soundIds = new int[]{
            R.raw.ghost_sound_one,
            R.raw.ghost_sound_two,
            R.raw.ghost_sound_three
    };

    /**
     * Resource id's for the preview boxes of the ghosts.
     */
    public static int[] previewIcons = new int[]{
            R.drawable.ghost_preview_1,
            R.drawable.ghost_preview_2,
            R.drawable.ghost_preview_3,
            R.drawable.ghost_preview_4,
            R.drawable.ghost_preview_5

    };

    /**
     * Resource id's for the frames.
     */
    public static int[] sceneFrames = new int[]{
            R.drawable.frame_0,
            R.drawable.frame_1,
            R.drawable.frame_2,
            R.drawable.frame_3,
            R.drawable.frame_4,
            R.drawable.frame_5,

    };
    /**
     * Resource id's for the overlay frames.
     */
    public static int[] overlayFrames = new int[]{
            R.drawable.frame_overlay_0,
            R.drawable.frame_overlay_1,
            R.drawable.frame_overlay_2,
            R.drawable.frame_overlay_3,
            R.drawable.frame_overlay_4,
            R.drawable.frame_overlay_5
    };
}
