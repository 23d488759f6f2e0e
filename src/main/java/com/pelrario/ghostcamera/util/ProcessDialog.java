/*
 * Shows a full-screen, translucent, non-cancelable dialog the moment it is constructed, and runs
 * the AnimationDrawable found on the layout's imageViewProcess image. dismiss() stops the
 * animation and closes the dialog.
 */
package com.pelrario.ghostcamera.util;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.pelrario.ghostcamera.R;

public class ProcessDialog {

    private Dialog dialog;
    AnimationDrawable animation = null;
    private Activity activity;

    /**
     * Constructing the object displays the dialog at once, so no separate show call is needed.
     */
    public ProcessDialog(Activity activity) {

        this.activity = activity;
        show();
    }

    private void show() {
        dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LayoutInflater inflater = activity.getLayoutInflater();
        View view = inflater.inflate(R.layout.process_dialog, null);
        dialog.setContentView(view);

        dialog.setCancelable(false);

        ImageView imageLogo = (ImageView) dialog.findViewById(R.id.imageViewProcess);
        // The cast requires that the ImageView's drawable is an AnimationDrawable; any other
        // drawable throws ClassCastException here.
        animation = (AnimationDrawable) imageLogo.getDrawable();
        animation.setCallback(imageLogo);
        animation.setVisible(true, true);
        animation.start();

        dialog.show();
    }

    public void dismiss() {

        if (animation != null) {
            animation.stop();
        }

        // Because setCancelable(false) blocks the back button, this call is the only way the
        // dialog closes.
        dialog.dismiss();
    }

}
