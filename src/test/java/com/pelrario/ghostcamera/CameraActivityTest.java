/*
 * Tests the camera screen under Robolectric, with a back and a front camera registered before each
 * test. Private fields of the activity and of the GPU image view are read by reflection, so
 * renaming those fields breaks these tests. Ghost timing is driven by advancing the main looper's
 * clock: the ghost appears some seconds after the start and later expires. Sensor events are sent
 * by hand, and a HandlerThread with a latch guards a placement that could loop.
 */
package com.pelrario.ghostcamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.km.gpuimage.bb;
import com.km.gpuimage.z;
import com.pelrario.ghostcamera.b.b.FilterType;
import com.pelrario.ghostcamera.view.GhostPositioningView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class CameraActivityTest {

    private CameraActivity activity;

    @Before
    public void setUp() {
        // ShadowCamera starts with no cameras; registering ids 0 and 1 for back and front gives
        // the activity cameras to open, and the switch test expects id 1 after switching.
        for (int facing : new int[]{Camera.CameraInfo.CAMERA_FACING_BACK, Camera.CameraInfo.CAMERA_FACING_FRONT}) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = facing;
            ShadowCamera.addCameraInfo(facing, info);
        }
    }

    /**
     * Builds a fresh, fully started activity and replaces the field with it on each call.
     */
    private void start() {
        activity = Robolectric.buildActivity(CameraActivity.class).setup().get();
    }

    /**
     * Read on each call, so it returns whichever camera the activity holds at that moment.
     */
    private Camera camera() {
        return ReflectionHelpers.getField(activity, "camera");
    }

    /**
     * The filter currently set on the GPU image view, read from its private filter field.
     */
    private z filter() {
        return ReflectionHelpers.getField(activity.findViewById(R.id.gpuImageView_CameraActivity), "filter");
    }

    @Test
    public void opensPreviewWithEdgeFilterAndFilterList() {
        start();
        assertTrue(shadowOf(camera()).isPreviewing());
        assertTrue(filter() instanceof bb);
        // filterList is static, so it is read without the instance; the names must line up index
        // for index with the filter types.
        assertEquals(Arrays.asList("No filter", "1977", "Inkwell", "Nashville"), CameraActivity.filterList.names);
        assertEquals(Arrays.asList(FilterType.NO_FILTER, FilterType.I_1977, FilterType.I_INKWELL,
                FilterType.I_NASHVILLE), CameraActivity.filterList.filters);
    }

    @Test
    public void toggleSwitchesBetweenEdgeAndNoFilter() {
        start();
        ImageView toggle = (ImageView) activity.findViewById(R.id.imgToggle);
        // The first click drops to the plain z filter, matched by exact class so any subclass
        // fails, and shows the normal-camera icon; the second brings back bb and the filter icon.
        toggle.performClick();
        assertEquals(z.class, filter().getClass());
        assertEquals(R.drawable.toggle_normalecamera, shadowOf(toggle.getDrawable()).getCreatedFromResId());
        toggle.performClick();
        assertTrue(filter() instanceof bb);
        assertEquals(R.drawable.toggle_filtercamera, shadowOf(toggle.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void switchOpensTheOtherCameraAndCloseReleasesIt() {
        start();
        Camera back = camera();
        // Switching must release the back camera before opening id 1, the front camera registered
        // in setUp.
        Screens.click(activity, R.string.switch_camera);
        assertTrue(shadowOf(back).isReleased());
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        Camera front = camera();
        assertTrue(shadowOf(front).isPreviewing());

        // Close releases whichever camera is open and finishes the activity.
        Screens.click(activity, R.string.close);
        assertTrue(shadowOf(front).isReleased());
        assertTrue(activity.isFinishing());
    }

    /**
     * Advances the main looper one second at a time, up to six seconds, until the ghost shows; the
     * assert fails if it still hasn't.
     */
    private GhostPositioningView waitForGhost() {
        GhostPositioningView ghost = (GhostPositioningView) activity.findViewById(R.id.ghost_view);
        for (int second = 0; second < 6 && !ghost.isGhostVisible(); second++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        assertTrue(ghost.isGhostVisible());
        return ghost;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void takePhotoAndDoneSaveThePictureWithTheGhostAndOpenTheShareScreen() {
        // Each pass deletes its saved file at the end, so the next pass again finds exactly one
        // file in the folder.
        File folder = new File(Environment.getExternalStorageDirectory(), "GhostCamera");
        // Both buttons go through the same steps with a fresh activity each time, since saving
        // finishes the activity.
        for (int button : new int[]{R.string.take_photo, R.string.done}) {
            start();
            waitForGhost();
            Screens.click(activity, button);
            // A busy dialog shows while saving; idling the main looper lets the save complete,
            // which closes it and starts the share screen.
            Dialog busy = ShadowDialog.getLatestDialog();
            assertTrue(busy.isShowing());

            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(busy.isShowing());
            File[] saved = folder.listFiles();
            assertEquals(1, saved.length);
            assertTrue(saved[0].getName().matches("\\d{14}\\.jpg"));
            assertTrue(hasGhost(BitmapFactory.decodeFile(saved[0].getPath())));
            Intent share = shadowOf(activity).getNextStartedActivity();
            assertEquals(ImageShareActivity.class.getName(), share.getComponent().getClassName());
            // The share screen gets the saved path in the imageUrl extra, the key
            // ImageShareActivity reads.
            assertEquals(saved[0].getPath(), share.getStringExtra("imageUrl"));
            assertTrue(activity.isFinishing());
            saved[0].delete();
        }
    }

    // the frame is blank (black) where no ghost is drawn over it
    private static boolean hasGhost(Bitmap picture) {
        // Stops at the first pixel whose red, green and blue sum past 300 of a possible 765; for
        // example 120, 110 and 100 sum to 330 and count as ghost, while black sums to 0.
        for (int x = 0; x < picture.getWidth(); x++) {
            for (int y = 0; y < picture.getHeight(); y++) {
                int pixel = picture.getPixel(x, y);
                if (Color.red(pixel) + Color.green(pixel) + Color.blue(pixel) > 300) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void sensorReadingsShowTheFrequencyAndPlaceTheGhostOnItsSide() {
        SensorManager sensorManager = (SensorManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        shadowOf(sensorManager).addSensor(accelerometer);
        shadowOf(sensorManager).addSensor(magnetometer);
        // The controller is kept so the test can pause and resume the same activity.
        ActivityController<CameraActivity> controller = Robolectric.buildActivity(CameraActivity.class).setup();
        activity = controller.get();
        // the readings start once the ghost is scheduled, 1 to 6 s after the start, but not while
        // the screen is left; they start again when it comes back
        controller.pause();
        // Six seconds pass the latest start of the readings; an empty listener list shows that
        // pausing held them back.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertTrue(shadowOf(sensorManager).getListeners().isEmpty());
        controller.resume();
        shadowOf(Looper.getMainLooper()).idle();
        // leftSide is chosen by the activity, so the magnetic x value is picked from it to give a
        // reading on the other side first, then one on the ghost's side.
        boolean leftSide = ReflectionHelpers.getField(activity, "leftSide");
        GhostPositioningView ghost = (GhostPositioningView) activity.findViewById(R.id.ghost_view);

        shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[]{1.23456f, 0f, 9.81f}).setTimestamp(1).build());
        // a field towards +x turns the azimuth negative, the left side's reading
        shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(magnetometer).setValues(new float[]{leftSide ? -20f : 20f, 20f, -40f})
                .setTimestamp(2).build());
        TextView frequency = (TextView) activity.findViewById(R.id.txtFrequency);
        assertEquals("Frequency: 0.1235", frequency.getText().toString());
        // The first magnetic reading points to the side opposite the ghost, so the ghost stays
        // hidden.
        assertFalse(ghost.isGhostVisible());

        shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(magnetometer).setValues(new float[]{leftSide ? 20f : -20f, 20f, -40f})
                .setTimestamp(3).build());
        // Flipping the sign of the field's x value moves the azimuth to the ghost's side, and the
        // ghost shows.
        assertTrue(ghost.isGhostVisible());
    }

    @Test
    public void withoutSensorsTheFixedReadingsPlaceAGhostThatExpires() {
        start();
        // No sensors are registered here, so the ghost still appears within six seconds from the
        // activity's fixed readings.
        GhostPositioningView ghost = waitForGhost();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_ghost_detail).getVisibility());
        assertTrue(((TextView) activity.findViewById(R.id.txtAge)).getText().toString().matches("Age: \\d+"));

        // Five more seconds outlast the ghost, which hides it along with the detail panel.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertFalse(ghost.isGhostVisible());
        assertEquals(View.GONE, activity.findViewById(R.id.layout_ghost_detail).getVisibility());
    }

    /**
     * Lets the view be built outside any activity: Host serves as its context and, doing nothing,
     * as its PositioningListener.
     */
    private static class Host extends ContextWrapper implements GhostPositioningView.PositioningListener {
        Host() { super(RuntimeEnvironment.getApplication()); }
        @Override public void onGhostPlaced() { }
        @Override public void onGhostExpired() { }
    }

    @Test
    public void aGhostFindsRoomInANarrowView() throws Exception {
        // a 32-px frame is drawn 64 px wide; 180 px leaves room for it and the 100-px margin
        GhostPositioningView view = new GhostPositioningView(new Host());
        // The view sits in no window, so layout sets its 180 by 400 size by hand before
        // updateBounds is called.
        view.layout(0, 0, 180, 400);
        view.updateBounds();
        // Placement runs on a daemon thread with a 10-second wait, so if it never finds room the
        // test fails instead of hanging, and the stuck thread doesn't keep the JVM alive.
        HandlerThread thread = new HandlerThread("ghost");
        thread.setDaemon(true);
        thread.start();
        CountDownLatch placed = new CountDownLatch(1);
        new Handler(thread.getLooper()).post(() -> {
            view.getGhostAtRandomPosition();
            placed.countDown();
        });
        assertTrue(placed.await(10, TimeUnit.SECONDS));
    }

    @Test
    public void leavingReleasesTheSoundsAndComingBackLoadsThemAgain() {
        // Robolectric's MediaPlayer needs media info for a source before it can prepare; this
        // gives every source a 1000 ms length and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ActivityController<CameraActivity> controller = Robolectric.buildActivity(CameraActivity.class).setup();
        MediaPlayer sound = ReflectionHelpers.getField(controller.get(), "ghostSoundOne");
        controller.pause();
        // Pausing releases the player, which puts it in the END state.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(sound).getState());
        controller.resume();
        // The field is read again because resuming puts a new, prepared player in place of the
        // released one.
        assertEquals(ShadowMediaPlayer.State.PREPARED,
                shadowOf((MediaPlayer) ReflectionHelpers.getField(controller.get(), "ghostSoundOne")).getState());
    }
}
