/*
 * Decodes image files at a reduced power-of-two sample size, and scales existing bitmaps so
 * neither side exceeds 800 pixels.
 */
package administrator.peak.com.hailvcharge.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Loads picture files at a size fit for thumbnails and upload.
 */
public class BitmapUtils {

    private static final int MAX_SIDE = 800;

    /** Decodes a picture file, sampled down near MAX_SIDE; null when it cannot be decoded. */
    public static Bitmap decodeFile(String path) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles the sample while halving once more still leaves the longer side at or above
        // MAX_SIDE. For 4000 pixels: 2000 and 1000 pass, 4000/8=500 stops, so a sample of 4 gives
        // about 1000 pixels.
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /** Scales down so the longer side is at most MAX_SIDE; smaller bitmaps are returned as they are. */
    public static Bitmap scaleBitmap(Bitmap bitmap) {
        int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longer <= MAX_SIDE) {
            return bitmap;
        }
        // For example 1600x1200 gives a ratio of 0.5 and so 800x600; filtering is turned on for
        // smoother output.
        float ratio = (float) MAX_SIDE / longer;
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * ratio), Math.round(bitmap.getHeight() * ratio), true);
    }
}
