/*
 * Glide bitmap transformation that only scales down: a bitmap larger than the target in either
 * dimension is fit-centered into it, and a smaller one is returned unchanged. ID_BYTES feed the
 * disk cache key, and equals and hashCode treat all instances as one, so every instance gives the
 * same cache key.
 */
package app.core;

import android.graphics.Bitmap;

import java.security.MessageDigest;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

public final class ShrinkToFitTransformation extends BitmapTransformation {
    public static final byte[] ID_BYTES = "a.fd".getBytes(Key.CHARSET);

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }

    @Override
    public final Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // Example: a 200x100 bitmap for a 150x150 target is too wide and is scaled down; a 100x100
        // one is returned as it is.
        boolean isToBig = toTransform.getWidth() > outWidth || toTransform.getHeight() > outHeight;
        return isToBig ? TransformationUtils.fitCenter(pool, toTransform, outWidth, outHeight) : toTransform;
    }

    @Override
    public final int hashCode() {
        return -670243078;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof ShrinkToFitTransformation;
    }
}
