/*
 * Glide BitmapTransformation that hands the work to TransformationUtils.circleCrop, which reuses
 * bitmaps from Glide's pool. Cache identity rests on one constant ID string. Its bytes feed the
 * disk cache key, and its hash, together with equality by type alone, makes all instances the same
 * for caching.
 */
package administrator.peak.com.hailvcharge.transform;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Glide transformation that crops the image to a circle (avatars).
 */
public class CircleCropTransform extends BitmapTransformation {

    private static final String ID = "administrator.peak.com.hailvcharge.transform.CircleCropTransform";
    /**
     * CHARSET is inherited from Glide's Key interface. The bytes are encoded once rather than on
     * every key update.
     */
    private static final byte[] ID_BYTES = ID.getBytes(CHARSET);

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }

    @Override
    public boolean equals(Object o) {
        // All instances are equal, which matches hashCode using the constant ID. Without both,
        // identical requests would get different cache entries.
        return o instanceof CircleCropTransform;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }
}
