/*
 * Glide cache key that adds nothing to the disk cache key. One shared instance is kept in b.
 */
package app.core;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

public final class EmptySignature implements Key {

    public static final EmptySignature b = new EmptySignature();

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
    }

    @Override // java.lang.Object
    public final String toString() {
        return "EmptySignature";
    }
}
