/*
 * Immutable set of four corner sizes for a shape, with ZERO_CORNER as a shared square corner of
 * size 0.
 */
package app.core;

import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.CornerSize;

public final class ShapeAppearance {
    public static final AbsoluteCornerSize ZERO_CORNER = new AbsoluteCornerSize(0.0f);
    public final CornerSize topLeft;
    public final CornerSize topRight;
    public final CornerSize bottomRight;
    public final CornerSize bottomLeft;

    /**
     * Parameters come in the order top-left, bottom-left, top-right, bottom-right, which is not
     * clockwise, so callers must pass them in exactly this order.
     */
    public ShapeAppearance(CornerSize topLeft, CornerSize bottomLeft, CornerSize topRight, CornerSize bottomRight) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomRight = bottomRight;
        this.bottomLeft = bottomLeft;
    }
}
