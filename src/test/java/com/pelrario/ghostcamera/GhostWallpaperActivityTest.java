/*
 * Checks the wallpaper screen's navigation under Robolectric: each click is matched against the
 * intent recorded as started next, without running the target. The enable button must send the
 * system's live wallpaper change action naming MyWallpaperService, and the home arrow must open
 * the home screen and finish this one.
 */
package com.pelrario.ghostcamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;

import com.pelrario.ghostcamera.service.MyWallpaperService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GhostWallpaperActivityTest {

    @Test
    public void settingsOpensTheSettingsAndEnableAsksForTheGhostWallpaper() {
        GhostWallpaperActivity activity = Robolectric.buildActivity(GhostWallpaperActivity.class).setup().get();
        // Clicked by its label, so exactly one view on the screen may contain the settings text.
        Screens.click(activity, R.string.settings);
        assertEquals(WallpaperSettingActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        Screens.click(activity, R.string.enable_wallpaper);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The component extra names the live wallpaper the system picker shows; any other service
        // class there fails the equality check.
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, intent.getAction());
        assertEquals(new ComponentName(activity, MyWallpaperService.class),
                intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
    }

    @Test
    public void theArrowGoesUpToTheHomeScreen() {
        GhostWallpaperActivity activity = Robolectric.buildActivity(GhostWallpaperActivity.class).setup().get();
        // clickMenuItem with android.R.id.home acts as a press on the action bar's up arrow,
        // passed to the activity's menu item handling.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
