/*
 * Wraps one of four value types as a Glide Resource, with kind choosing the behaviour: 0 is an
 * AnimatedImageDrawable, 1 a byte array, 2 a File and anything else a Bitmap. getSize,
 * getResourceClass, get and recycle each switch on kind, so kind and value must agree or the casts
 * fail.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;

import java.io.File;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.util.Util;

public final class ResourceWrapper implements Resource {
    public final int kind;
    public final Object value;

    public ResourceWrapper(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final int getSize() {
        switch (this.kind) {
            case 0: {
                int intrinsicWidth = ((AnimatedImageDrawable) this.value).getIntrinsicWidth();
                int pixels = ((AnimatedImageDrawable) this.value).getIntrinsicHeight() * intrinsicWidth;
                // The drawable is counted as twice the 4-bytes-per-pixel size of its intrinsic
                // bounds, so 100 by 50 gives 5000 pixels × 4 × 2 = 40000 bytes.
                return Util.getBytesPerPixel(Bitmap.Config.ARGB_8888) * pixels * 2;
            }
            case 1:
                return ((byte[]) this.value).length;
            case 2:
                // A File counts as size 1, not as its length on disk.
                return 1;
            default:
                return Util.getBitmapByteSize((Bitmap) this.value);
        }
    }

    @Override
    public final Class getResourceClass() {
        switch (this.kind) {
            case 0:
                return Drawable.class;
            case 1:
                return byte[].class;
            case 2:
                // Returns the File's runtime class, which may be a subclass of File.
                return ((File) this.value).getClass();
            default:
                return Bitmap.class;
        }
    }

    private final void onDestroy() {
    }

    private final void onStop() {
    }

    @Override
    public final void recycle() {
        switch (this.kind) {
            // Only the animated drawable is released, by stopping it and clearing its animation
            // callbacks; other kinds hold nothing to free here.
            case 0:
                ((AnimatedImageDrawable) this.value).stop();
                ((AnimatedImageDrawable) this.value).clearAnimationCallbacks();
                return;
            default:
                return;
        }
    }

    private final void reset() {
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return (AnimatedImageDrawable) this.value;
            case 1:
                return (byte[]) this.value;
            case 2:
                return (File) this.value;
            default:
                return (Bitmap) this.value;
        }
    }

    /**
     * Unlike the general constructor, the byte-array and File constructors reject a null value up
     * front through Preconditions.
     */
    public ResourceWrapper(byte[] bytes) {
        this.kind = 1;
        Preconditions.checkNotNull(bytes, "Argument must not be null");
        this.value = bytes;
    }

    public ResourceWrapper(File file) {
        this.kind = 2;
        Preconditions.checkNotNull(file, "Argument must not be null");
        this.value = file;
    }
}
