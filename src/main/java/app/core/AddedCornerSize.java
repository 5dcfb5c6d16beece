/*
 * Wraps another CornerSize and adds a fixed offset to whatever it computes, never returning less
 * than zero. Equality and hashing rest on the wrapped size and the offset.
 */
package app.core;

import android.graphics.RectF;

import java.util.Arrays;
import com.google.android.material.shape.CornerSize;

public final class AddedCornerSize implements CornerSize {
    public final CornerSize wrapped;
    public final float offset;

    /**
     * After this loop, wrapped is never itself an AddedCornerSize. Adding 2 to a size already
     * offset by 3 stores a single offset of 5.
     */
    public AddedCornerSize(float f, CornerSize result) {
        // Flatten nested sizes, summing their offsets
        while (result instanceof AddedCornerSize) {
            f += ((AddedCornerSize) result).offset;
            result = ((AddedCornerSize) result).wrapped;
        }
        this.wrapped = result;
        this.offset = f;
    }

    @Override
    public float getCornerSize(RectF rectF) {
        // Clamped at zero: a wrapped size of 8 with offset -10 gives 0, not -2.
        return Math.max(0.0f, this.wrapped.getCornerSize(rectF) + this.offset);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AddedCornerSize)) {
            return false;
        }
        AddedCornerSize addedCornerSize = (AddedCornerSize) obj;
        // Offsets are compared by exact float equality.
        return this.wrapped.equals(addedCornerSize.wrapped) && this.offset == addedCornerSize.offset;
    }

    public int hashCode() {
        return Arrays.hashCode(new Object[]{this.wrapped, Float.valueOf(this.offset)});
    }
}
