/*
 * Runs the wallpaper engine against an in-memory 200x100 surface and checks its pixels. show
 * stores the ghost selection and wallpaper option in GhostPreferences, creates the engine, then
 * sizes the surface and makes it visible. Ghosts are told apart by colour: ghost one shows as
 * bluish pixels and ghost two as reddish ones. Timed redraws are advanced with
 * ShadowLooper.idleMainLooper.
 */
package com.pelrario.ghostcamera.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.service.wallpaper.WallpaperService;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.pelrario.ghostcamera.R;
import com.pelrario.ghostcamera.prefs.GhostPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyWallpaperServiceTest {

    /** A surface that the engine draws into a bitmap. */
    private static class BitmapSurface implements SurfaceHolder {
        /**
         * Every lockCanvas wraps this same bitmap, so each draw overwrites it and the test reads
         * whatever was drawn last. Posting does nothing because the pixels are already in place.
         */
        final Bitmap bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);

        @Override public Canvas lockCanvas() { return new Canvas(bitmap); }
        @Override public Canvas lockCanvas(Rect dirty) { return lockCanvas(); }
        @Override public void unlockCanvasAndPost(Canvas canvas) { }
        @Override public void addCallback(Callback callback) { }
        @Override public void removeCallback(Callback callback) { }
        @Override public boolean isCreating() { return false; }
        @Override public void setType(int type) { }
        @Override public void setFixedSize(int width, int height) { }
        @Override public void setSizeFromLayout() { }
        @Override public void setFormat(int format) { }
        @Override public void setKeepScreenOn(boolean screenOn) { }
        /**
         * Matches both the bitmap size and the 200x100 passed to onSurfaceChanged, so the engine
         * lays out over the whole bitmap.
         */
        @Override public Rect getSurfaceFrame() { return new Rect(0, 0, 200, 100); }
        @Override public Surface getSurface() { return null; }
    }

    private static BitmapSurface show(int ghostSelection, int wallpaperOption) {
        GhostPreferences.setGhostSelection(RuntimeEnvironment.getApplication(), ghostSelection);
        GhostPreferences.setWallpaperOption(RuntimeEnvironment.getApplication(), wallpaperOption);
        WallpaperService.Engine engine = Robolectric.setupService(MyWallpaperService.class).onCreateEngine();
        BitmapSurface surface = new BitmapSurface();
        engine.onSurfaceChanged(surface, 0, 200, 100);
        engine.onVisibilityChanged(true);
        return surface;
    }

    /** Whether the area holds a pixel more red than blue (ghost two) or more blue than red (ghost one). */
    private static boolean has(Bitmap bitmap, int left, int right, boolean ghostTwo) {
        for (int x = left; x < right; x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                int pixel = bitmap.getPixel(x, y);
                int difference = Color.red(pixel) - Color.blue(pixel);
                // A margin of 40 keeps greys and black out of both tests. For example, (200,30,60)
                // gives 140 and counts as ghost two, while (128,128,128) gives 0 and counts as
                // neither.
                if (ghostTwo ? difference > 40 : difference < -40) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void drawsTheSavedGhost() {
        Bitmap bitmap = show(2, 1).bitmap;
        assertTrue(has(bitmap, 0, 200, true));
        assertFalse(has(bitmap, 0, 200, false));
    }

    @Test
    public void drawsBothGhostsSideBySide() {
        // With selection 3, ghost one must appear in the left half (x 0–99) and ghost two in the
        // right half (x 100–199).
        Bitmap bitmap = show(3, 1).bitmap;
        assertTrue(has(bitmap, 0, 100, false));
        assertTrue(has(bitmap, 100, 200, true));
    }

    @Test
    public void optionTwoHidesTheGhostEveryOtherFiveSeconds() {
        // Because the bitmap keeps the last drawing, the false check after 5 s proves the engine
        // redrew without the ghost. It does not just mean the engine stopped drawing.
        Bitmap bitmap = show(1, 2).bitmap;
        assertTrue(has(bitmap, 0, 200, false));
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertFalse(has(bitmap, 0, 200, false));
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertTrue(has(bitmap, 0, 200, false));
    }

    @Test
    public void theGhostRunsThroughItsFramesInOrder() {
        // the surface change and the showing draw frames 0 and 1, then one frame every 100 ms
        Bitmap bitmap = show(1, 1).bitmap;
        // After 200 ms, the frames drawn are 2 at 100 ms and then 3, so the surface centre must
        // match frame_3's pixel at (16,16).
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        Bitmap frame = BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(),
                R.drawable.frame_3);
        assertEquals(frame.getPixel(16, 16), bitmap.getPixel(100, 50));
    }
}
