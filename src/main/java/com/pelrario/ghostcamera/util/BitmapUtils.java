package com.pelrario.ghostcamera.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Helper methods for dealing with Bitmaps.
 */
public class BitmapUtils {

    /**
     * Loads a Bitmap from a Uri and scales it down to fit into the given rectangle.
     *
     * @return The Bitmap, rotated according to its EXIF orientation.
     */
    public static Bitmap loadScaledBitmap(Context context, int maxWidth, int maxHeight,
                                          boolean isContent, Uri uri, String path) {

        // A content Uri is resolved through its DATA column; if the query returns no cursor or no
        // row, path stays null and no bitmap comes back. Other Uris use their path directly.
        if (path == null) {
            if(isContent) {
                String[] proj = {MediaStore.Images.Media.DATA};
                ContentResolver cr = context.getContentResolver();
                Cursor cursor = cr.query(uri, proj, null, null, null);
                if (cursor != null) {
                    try {
                        if (cursor.moveToFirst()) {
                            int column_index = cursor.getColumnIndexOrThrow(proj[0]);
                            path = cursor.getString(column_index);
                        }
                    } finally {
                        cursor.close();
                    }
                }
            } else {
                path = uri.getPath();
            }
        }

        // Prepare for loading the Bitmap size
        BitmapFactory.Options o = new BitmapFactory.Options();
        // With this flag set, decodeFile fills only outWidth and outHeight and returns no pixels.
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, o);

        // If EXIF cannot be read, or path is null, exif stays 0, which matches neither 90 nor 270,
        // so the unrotated bounds check is used.
        int exif = 0;
        try {
            ExifInterface exifReader = new ExifInterface(path);
            exif = exifReader.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
        } catch (Exception e) {
            e.printStackTrace();
        }

        o.inSampleSize = calculateSampleSize(o, maxWidth, maxHeight, exif);
        // Must be cleared before the second decode, or no bitmap comes back.
        o.inJustDecodeBounds = false;

        return rotateByExif(BitmapFactory.decodeFile(path, o), path);
    }

    /**
     * Only 90, 180 and 270 degree orientations are applied; every other EXIF value leaves the
     * image as is. When it rotates, the input bitmap is recycled, so callers must use only the
     * returned one.
     */
    public static Bitmap rotateByExif(Bitmap bitmap, String path) {
        try {
            ExifInterface exif = new ExifInterface(path);
            int rotate = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

            Matrix matrix = new Matrix();

            float angle = 0;

            if(rotate == ExifInterface.ORIENTATION_ROTATE_90){
                angle = 90;
            } else if(rotate == ExifInterface.ORIENTATION_ROTATE_180){
                angle = 180;
            } else if(rotate == ExifInterface.ORIENTATION_ROTATE_270){
                angle = 270;
            }

            if(angle != 0) {
                matrix.postRotate(angle);
                // recreate the new Bitmap
                Bitmap rotatedBitmap = Bitmap.createBitmap(
                        bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                bitmap.recycle();
                bitmap = rotatedBitmap;
            }
        } catch(Exception e)  {
            // Ignore; the bitmap is returned unrotated
        }

        return bitmap;
    }

    /**
     * Returns a power of two from 1 to 16. Example: 4000 wide by 3000 high into 1000x1000 with no
     * rotation gives round(3.0)=3 and round(4.0)=4, min 3, then 2.
     */
    public static int calculateSampleSize(BitmapFactory.Options o, int maxWidth, int maxHeight, int exif) {
        // Calculate inSampleSize
        int sampleSize = 1;
        int height = o.outHeight;
        int width = o.outWidth;
        // For 90 and 270 degree images the stored height is compared with maxWidth because the
        // image is turned after decoding.
        if ( (height > maxWidth || width > maxHeight) &&
                (exif == ExifInterface.ORIENTATION_ROTATE_270 || exif == ExifInterface.ORIENTATION_ROTATE_90)) {
            // The smaller ratio is kept, so one side may stay above its limit. A result of 0 or 1
            // means full size, since BitmapFactory treats values below 1 as 1.
            sampleSize = Math.round((float) height / (float) maxWidth);
            int widthRatio = Math.round((float) width / (float) maxHeight);
            sampleSize = sampleSize < widthRatio ? sampleSize : widthRatio;
        } else if (height > maxHeight || width > maxWidth) {
            // Calculate ratios of height and width to requested height and width
            sampleSize = Math.round((float) height / (float) maxHeight);
            int widthRatio = Math.round((float) width / (float) maxWidth);
            // Choose the smaller ratio as inSampleSize value
            sampleSize = sampleSize < widthRatio ? sampleSize : widthRatio;
        }

        // Rounds down to a power of two, capped at 16; 3 becomes 2 and 12 becomes 8.
        if (sampleSize >= 16) {
            sampleSize = 16;
        } else if (sampleSize >= 8) {
            sampleSize = 8;
        } else if (sampleSize >= 4) {
            sampleSize = 4;
        } else if (sampleSize > 2) {
            sampleSize = 2;
        }
        return sampleSize;
    }
}
