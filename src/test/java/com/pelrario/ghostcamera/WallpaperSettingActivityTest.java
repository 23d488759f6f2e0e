/*
 * Tests that the wallpaper settings screen saves its ghost choice and wallpaper option and shows
 * both again when reopened. Shared preferences persist across activities within one test, so each
 * reopening reads what the last save stored. The checks look at which drawable each ghost image
 * was made from and which radio button is checked.
 */
package com.pelrario.ghostcamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WallpaperSettingActivityTest {

    private static WallpaperSettingActivity open() {
        return Robolectric.buildActivity(WallpaperSettingActivity.class).setup().get();
    }

    /**
     * Returns the resource id the image view's drawable was made from, which tells the selected
     * ghost image from the normal one.
     */
    private static int image(WallpaperSettingActivity activity, int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static RadioButton radio(WallpaperSettingActivity activity, int id) {
        return (RadioButton) activity.findViewById(id);
    }

    @Test
    public void savedChoiceComesBackOnReopening() {
        WallpaperSettingActivity settings = open();
        // With nothing saved the screen shows ghost one selected and the first option checked, the
        // preference defaults of 1.
        assertEquals(R.drawable.btn_ghostone_selected, image(settings, R.id.imageview_ant1));
        assertTrue(radio(settings, R.id.radio1).isChecked());

        // Picking the second ghost and the second option, then saving, must finish the screen.
        settings.findViewById(R.id.imageview_ant2).performClick();
        radio(settings, R.id.radio2).performClick();
        Screens.click(settings, R.string.save);
        assertTrue(settings.isFinishing());

        WallpaperSettingActivity reopened = open();
        assertEquals(R.drawable.btn_ghostone_normal, image(reopened, R.id.imageview_ant1));
        assertEquals(R.drawable.btn_ghosttwo_selected, image(reopened, R.id.imageview_ant2));
        assertFalse(radio(reopened, R.id.radio1).isChecked());
        assertTrue(radio(reopened, R.id.radio2).isChecked());
    }

    @Test
    public void saveWithNoOptionCheckedKeepsTheOptionAndStoresTheGhost() {
        WallpaperSettingActivity settings = open();
        radio(settings, R.id.radio2).performClick();
        Screens.click(settings, R.string.save);

        settings = open();
        // Clearing the group leaves no option checked, so saving must keep the option 2 stored
        // before while still storing ghost three.
        settings.findViewById(R.id.imageview_ant3).performClick();
        ((RadioGroup) settings.findViewById(R.id.radio_group)).clearCheck();
        Screens.click(settings, R.string.save);

        WallpaperSettingActivity reopened = open();
        assertEquals(R.drawable.btn_bothghost_selected, image(reopened, R.id.imageview_ant3));
        assertTrue(radio(reopened, R.id.radio2).isChecked());
    }
}
