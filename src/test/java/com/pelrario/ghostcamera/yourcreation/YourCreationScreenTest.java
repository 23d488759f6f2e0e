/*
 * Tests the screen that lists pictures from the GhostCamera folder on external storage. @Before
 * makes AsyncTask scans run inline, so their results wait on the main looper until it is idled.
 * save writes a 40x30 PNG with a chosen modification time, and open sets up the activity and
 * drains the looper. The tests cover the empty warning, newest-first listing without non-image
 * files, tapping to share, rescanning on resume, and destroying the screen mid-scan.
 */
package com.pelrario.ghostcamera.yourcreation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import com.pelrario.ghostcamera.ImageShareActivity;
import com.pelrario.ghostcamera.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class YourCreationScreenTest {

    private final File folder = new File(Environment.getExternalStorageDirectory(), "GhostCamera");

    @Before
    public void runScansAtOnce() {
        // Scans then run at execute time on the calling thread, leaving only the main-looper posts
        // to drain.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    private File save(String name, long modified) throws Exception {
        folder.mkdirs();
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The width of 40 is what loaded() uses to tell a decoded picture from anything else
            // in a cell.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The modification time sets the order: 2000000 is newer than 1000000, so newer.png lists
        // before older.jpg.
        file.setLastModified(modified);
        return file;
    }

    private YourCreationScreen open(ActivityController<YourCreationScreen> controller) {
        controller.setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private GridView grid(YourCreationScreen screen) {
        return (GridView) screen.findViewById(R.id.gridview_your_creation_list);
    }

    @Test
    public void withoutPicturesTheWarningShowsAndTheArrowGoesBack() throws Exception {
        ActivityController<YourCreationScreen> controller = Robolectric.buildActivity(YourCreationScreen.class);
        YourCreationScreen screen = open(controller);
        assertNotNull(screen.getActionBar());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.textview_warn).getVisibility());
        assertEquals(View.GONE, grid(screen).getVisibility());

        // a picture saved meanwhile shows when the screen comes back
        save("new.jpg", 1000000);
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, grid(screen).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.textview_warn).getVisibility());

        // a recreated screen holds one list
        screen = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Recreation must leave exactly one list fragment in the container, not a second one added
        // on top.
        assertEquals(1, ((ViewGroup) screen.findViewById(R.id.fragment_layout_container)).getChildCount());

        // The up arrow must finish the screen.
        shadowOf(screen).clickMenuItem(android.R.id.home);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void listsPicturesNewestFirstAndATapOpensTheShareScreen() throws Exception {
        File older = save("older.jpg", 1000000);
        File newer = save("newer.png", 2000000);
        // notes.txt is the newest file, yet the grid count must stay 2, so non-image files are
        // skipped.
        save("notes.txt", 3000000);
        ActivityController<YourCreationScreen> controller = Robolectric.buildActivity(YourCreationScreen.class);
        YourCreationScreen screen = open(controller);
        GridView grid = grid(screen);
        assertEquals(View.GONE, screen.findViewById(R.id.textview_warn).getVisibility());
        assertEquals(2, grid.getAdapter().getCount());

        // Newest first puts newer.png at 0 and older.jpg at 1, so this tap must share older.jpg.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Intent share = shadowOf(screen).getNextStartedActivity();
        assertEquals(ImageShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(older.getPath(), share.getStringExtra("imageUrl"));

        // the loader fills each cell with its picture once its work has run
        for (int i = 0; i < 100 && !loaded(grid); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(loaded(grid));

        // each resume scans the folder again; a tap before the grid shows the new scan opens
        // what it still shows
        newer.delete();
        controller.pause().resume();
        // The rescan's result has not been drained yet, so the grid still shows both files and
        // position 1 is still older.jpg.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        assertEquals(older.getPath(), shadowOf(screen).getNextStartedActivity().getStringExtra("imageUrl"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, grid(screen).getAdapter().getCount());
    }

    @Test
    public void leavingDuringTheScanEndsIt() throws Exception {
        save("older.jpg", 1000000);
        List<Runnable> scans = new ArrayList<>();
        // Scans are collected instead of run, so the first one can run only after the activity is
        // destroyed.
        ShadowPausedAsyncTask.overrideExecutor(scans::add);
        Robolectric.buildActivity(YourCreationScreen.class).setup().pause().stop().destroy();
        // The test passes if finishing the scan after destroy throws nothing.
        scans.get(0).run();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean loaded(GridView grid) {
        for (int i = 0; i < 2; i++) {
            Drawable drawable = ((ImageView) grid.getChildAt(i)).getDrawable();
            // The cell counts as loaded only if it holds a bitmap exactly 40 pixels wide.
            if (!(drawable instanceof BitmapDrawable) || ((BitmapDrawable) drawable).getBitmap().getWidth() != 40) {
                return false;
            }
        }
        return true;
    }
}
