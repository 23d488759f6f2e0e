/*
 * Clicks each home button by its label and checks that the next started activity is the screen at
 * the same index; the home activity stays open across clicks, so one instance serves all three.
 */
package com.pelrario.ghostcamera;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.pelrario.ghostcamera.yourcreation.YourCreationScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void eachButtonOpensItsScreen() {
        Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] labels = {R.string.open_camera, R.string.open_wallpaper, R.string.open_creations};
        Class<?>[] screens = {CameraActivity.class, GhostWallpaperActivity.class, YourCreationScreen.class};
        for (int i = 0; i < labels.length; i++) {
            Screens.click(home, labels[i]);
            // getNextStartedActivity takes the recorded intent off the queue, so each pass sees
            // only its own click.
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
