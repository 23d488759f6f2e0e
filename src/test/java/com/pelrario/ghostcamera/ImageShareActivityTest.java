/*
 * Tests the share screen and BitmapUtils' sample-size math under Robolectric with native graphics,
 * so JPEG encoding, EXIF writing and decoding run for real. The first test writes a 2000 by 1000
 * JPEG tagged as turned 90 degrees, opens the screen on its path and checks the shown size and the
 * share intent. The others feed sizes straight into calculateSampleSize, or check that an
 * unresolvable content Uri gives null.
 */
package com.pelrario.ghostcamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;

import com.pelrario.ghostcamera.util.BitmapUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageShareActivityTest {

    @Test
    public void showsThePictureScaledAndUprightAndSharesIt() throws Exception {
        File picture = new File(Environment.getExternalStorageDirectory(), "share-test.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A blank bitmap is enough, since only the file's size and orientation tag matter
            // here.
            Bitmap.createBitmap(2000, 1000, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ExifInterface exif = new ExifInterface(picture.getPath());
        // The 90-degree tag makes the loader hold the height against the width limit and the width
        // against the height limit, and show the picture upright.
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        Intent open = new Intent().putExtra("imageUrl", picture.getPath());
        ImageShareActivity activity = Robolectric.buildActivity(ImageShareActivity.class, open).setup().get();

        // into the 320x470 screen, turned: ratios 1000/320 and 2000/470 round to 3 and 4, so half size
        Bitmap shown = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.imageview_share)).getDrawable())
                .getBitmap();
        // Halving the 2000 by 1000 file gives 1000 by 500, which turned upright is 500 wide and
        // 1000 high.
        assertEquals(500, shown.getWidth());
        assertEquals(1000, shown.getHeight());

        Screens.click(activity, R.string.share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // createChooser wraps the send intent in EXTRA_INTENT, so it is taken out before checking.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        assertEquals(Uri.fromFile(picture), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    /**
     * Only outWidth and outHeight are filled in, so the sample size comes from these numbers alone
     * with no image decoded.
     */
    private static int sampleSize(int width, int height, int maxWidth, int maxHeight, int exif) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.outWidth = width;
        options.outHeight = height;
        return BitmapUtils.calculateSampleSize(options, maxWidth, maxHeight, exif);
    }

    @Test
    public void sampleSizeTakesTheSmallerRatioRoundedDownToAPowerOfTwoUpTo16() {
        int normal = ExifInterface.ORIENTATION_NORMAL;
        assertEquals(1, sampleSize(800, 600, 1000, 1000, normal));
        // ratios 4 and 3: the smaller, 3, rounds down to 2
        assertEquals(2, sampleSize(4000, 3000, 1000, 1000, normal));
        // Ratios 4 and 4 give 4; at 40000 both ratios are 40, held at the cap of 16.
        assertEquals(4, sampleSize(4000, 4000, 1000, 1000, normal));
        assertEquals(16, sampleSize(40000, 40000, 1000, 1000, normal));
    }

    @Test
    public void sampleSizeCrossesTheLimitsForPicturesTurnedBy90Or270() {
        // 4000 wide and 1000 high into 250x1000: unturned the ratios are 16 and 1; turned, the
        // height is held against the width limit and the width against the height limit: 4 and 4
        assertEquals(1, sampleSize(4000, 1000, 250, 1000, ExifInterface.ORIENTATION_NORMAL));
        assertEquals(4, sampleSize(4000, 1000, 250, 1000, ExifInterface.ORIENTATION_ROTATE_90));
        // A 270-degree turn crosses the limits the same way as 90 degrees.
        assertEquals(4, sampleSize(4000, 1000, 250, 1000, ExifInterface.ORIENTATION_ROTATE_270));
    }

    @Test
    public void aContentUriThatNothingResolvesGivesNoPicture() {
        // A content Uri with no provider behind it gives null rather than an exception reaching
        // the caller.
        assertNull(BitmapUtils.loadScaledBitmap(RuntimeEnvironment.getApplication(), 100, 100, true,
                Uri.parse("content://nothing/1"), null));
    }
}
