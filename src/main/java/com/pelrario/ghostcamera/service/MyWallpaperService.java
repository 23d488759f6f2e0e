/*
 * Runs a live wallpaper whose engine paints black and then one or two animated ghost frames,
 * redrawing every 100 ms on a Handler while visible. The ghost choice and wallpaper option come
 * from GhostPreferences each time the wallpaper becomes visible and stay cached in the engine
 * until then. Each draw first cancels any queued draw and, while visible, posts the next, so at
 * most one is pending; hiding, losing the surface or destroying the engine removes it. frameIndex
 * advances on each posted canvas and picks the frame in each array by modulo.
 */
package com.pelrario.ghostcamera.service;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import com.pelrario.ghostcamera.a.ResourceIds;
import com.pelrario.ghostcamera.prefs.GhostPreferences;

/**
 * Live wallpaper that animates the ghost(s) chosen in the wallpaper settings. With wallpaper
 * option 2 the ghosts show for 5 seconds, then hide for 5, over and over.
 */
public class MyWallpaperService extends WallpaperService {

    /**
     * Milliseconds between frames, about ten frames a second.
     */
    private static final long FRAME_DELAY = 100;
    /**
     * Milliseconds of each shown and each hidden phase under wallpaper option 2.
     */
    private static final long BLINK_PERIOD = 5000;

    @Override
    public Engine onCreateEngine() {
        return new GhostEngine();
    }

    private class GhostEngine extends Engine {

        private final Handler handler = new Handler();
        private final Runnable drawRunner = new Runnable() {
            @Override
            public void run() {
                draw();
            }
        };
        /**
         * Null until a surface exists and again once it is destroyed; draw returns early while it
         * is null.
         */
        private SurfaceHolder holder;
        private boolean visible;
        private int ghostSelection;
        private int wallpaperOption;
        private int frameIndex;
        /**
         * Uptime at the last time the wallpaper became visible; the blink phase counts from here,
         * so each return to the screen starts with the ghosts shown.
         */
        private long shownSince;

        @Override
        public void onVisibilityChanged(boolean visible) {
            this.visible = visible;
            if (visible) {
                // Settings saved meanwhile show the next time the wallpaper does.
                ghostSelection = GhostPreferences.getGhostSelection(MyWallpaperService.this);
                wallpaperOption = GhostPreferences.getWallpaperOption(MyWallpaperService.this);
                shownSince = SystemClock.uptimeMillis();
                draw();
            } else {
                handler.removeCallbacks(drawRunner);
            }
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            this.holder = holder;
            draw();
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            this.holder = null;
            handler.removeCallbacks(drawRunner);
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            handler.removeCallbacks(drawRunner);
        }

        private void draw() {
            // Clearing the queue first keeps one callback pending even when onVisibilityChanged or
            // onSurfaceChanged calls draw while one is already posted.
            handler.removeCallbacks(drawRunner);
            if (holder == null) {
                return;
            }
            // lockCanvas can return null when the surface is not ready; then nothing is drawn, but
            // the next frame is still posted while visible.
            Canvas canvas = holder.lockCanvas();
            if (canvas != null) {
                canvas.drawColor(Color.BLACK);
                long shownFor = SystemClock.uptimeMillis() - shownSince;
                // Example under option 2: 7300 ms after showing, 7300 / 5000 is 1, odd, so the
                // ghosts are hidden; at 10200 ms the quotient 2 is even and they show again. Any
                // other option always draws.
                if (wallpaperOption != 2 || (shownFor / BLINK_PERIOD) % 2 == 0) {
                    int width = canvas.getWidth();
                    // Selection 3 splits the width, sceneFrames on the left half and overlayFrames
                    // on the right; 2 uses overlayFrames over the full width, and any other value,
                    // including 1, uses sceneFrames.
                    if (ghostSelection == 3) {
                        drawGhost(canvas, ResourceIds.sceneFrames, 0, width / 2);
                        drawGhost(canvas, ResourceIds.overlayFrames, width / 2, width);
                    } else {
                        int[] frames = ghostSelection == 2 ? ResourceIds.overlayFrames : ResourceIds.sceneFrames;
                        drawGhost(canvas, frames, 0, width);
                    }
                }
                // Counts even while the ghosts are hidden, so the animation keeps moving through
                // the dark phase.
                frameIndex++;
                holder.unlockCanvasAndPost(canvas);
            }
            if (visible) {
                handler.postDelayed(drawRunner, FRAME_DELAY);
            }
        }

        // Draws the current frame as a square half as wide as the area from left to right,
        // centred in it.
        private void drawGhost(Canvas canvas, int[] frames, int left, int right) {
            Bitmap frame = BitmapFactory.decodeResource(getResources(), frames[frameIndex % frames.length]);
            // Example on a 1080-px wide canvas: one ghost gives size 540 and x 270; with both
            // ghosts each half is 540 wide, so size 270 and x 135 on the left, 675 on the right.
            int size = (right - left) / 2;
            int x = left + (right - left - size) / 2;
            int y = (canvas.getHeight() - size) / 2;
            canvas.drawBitmap(frame, null, new Rect(x, y, x + size, y + size), null);
        }
    }
}
