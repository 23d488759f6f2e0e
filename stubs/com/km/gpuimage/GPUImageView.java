// Stand-in for the GPU image library's GPUImageView; GPU rendering can't run here, so the view
// shows no preview and a saved picture is a blank frame with the overlay drawn over it.
package com.km.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class GPUImageView extends View {

    /** Hears where a saved picture went. */
    public interface c {
        void a(Uri uri);
    }

    private final GPUImage gpuImage = new GPUImage();
    private z filter;

    public GPUImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFilter(z filter) {
        this.filter = filter;
    }

    public void setRatio(float ratio) {
    }

    public GPUImage getGPUImage() {
        return gpuImage;
    }

    /**
     * Saves a frame of the view's size with the overlay drawn over it, as JPEG into folder under the
     * external storage root, then tells the listener on the main thread.
     */
    public void a(String folder, String fileName, int width, int height, final c listener, Bitmap overlay) {
        Uri saved = null;
        try {
            Bitmap frame = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(frame);
            canvas.drawBitmap(overlay, null, new Rect(0, 0, frame.getWidth(), frame.getHeight()), null);
            File dir = new File(Environment.getExternalStorageDirectory() + folder);
            dir.mkdirs();
            File file = new File(dir, fileName);
            FileOutputStream out = new FileOutputStream(file);
            try {
                frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } finally {
                out.close();
            }
            saved = Uri.fromFile(file);
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
        final Uri uri = saved;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.a(uri);
            }
        });
    }
}
