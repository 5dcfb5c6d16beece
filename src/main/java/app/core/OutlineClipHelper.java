/*
 * Keeps a view's outline in step with a shape style and bounds held by its base class.
 * updateOutline decides whether the shape can be drawn as one round rectangle, adjusting bounds
 * and cornerRadius for shapes rounded on only one side, and stores the answer in rectangular.
 * shouldClip then chooses between clipping the view to its outline and plain invalidation. The
 * ClipOutlineProvider installed by the constructor is created with this helper.
 */
package app.core;

import android.view.View;
import android.widget.FrameLayout;

public final class OutlineClipHelper extends OutlineHelper {
    /**
     * These start as false and 0, so shouldClip returns true until the first updateOutline.
     */
    public boolean rectangular = false;
    public float cornerRadius = 0.0f;

    public OutlineClipHelper(FrameLayout v) {
        setupOutline(v);
    }

    private void setupOutline(View v) {
        ClipOutlineProvider clipProvider = new ClipOutlineProvider(this, 0);
        v.setOutlineProvider(clipProvider);
    }

    /**
     * Clipping is needed unless the shape is a plain round rectangle; forceClip overrides that.
     */
    @Override
    public final boolean shouldClip() {
        return !rectangular || forceClip;
    }

    @Override
    public final void updateOutline(FrameLayout v) {
        // The top edge's measure is the default radius; without a style or bounds the radius is 0.
        if (style != null && bounds != null) {
            cornerRadius = style.topEdge.measure(bounds);
        } else {
            cornerRadius = 0.0f;
        }

        boolean rectangular;
        // This local shadows the field and is only stored at the end, after the special cases
        // below may set it.
        if (bounds != null && !bounds.isEmpty() && style != null && style.coversBounds(bounds)) {
            rectangular = true;
        } else {
            rectangular = false;
        }

        if (!rectangular) {
            // The block runs only with non-empty bounds, a style, clipEnabled set and all four
            // corners rounded; otherwise rectangular stays false.
            if (!(bounds == null || bounds.isEmpty() || style == null || !clipEnabled || style.coversBounds(bounds))) {
                if ((style.topLeftCorner instanceof RoundedCorner)
                        && (style.topRightCorner instanceof RoundedCorner)
                        && (style.bottomLeftCorner instanceof RoundedCorner)
                        && (style.bottomRightCorner instanceof RoundedCorner)) {
                    float cornerLeftSize = style.leftEdge.measure(bounds);
                    float cornerTopSize = style.topEdge.measure(bounds);
                    float cornerBottomSize = style.bottomEdge.measure(bounds);
                    float cornerRightSize = style.rightEdge.measure(bounds);

                    // Only one side is rounded: extend the bounds past the flat side so the
                    // outline can still be drawn as a round rect
                    if (cornerLeftSize == 0.0f
                            && cornerBottomSize == 0.0f
                            && cornerTopSize == cornerRightSize) {
                        // First case: left and bottom measure 0 and top equals right. Bounds
                        // 0,0,100,50 with top and right 8 become -8,0,100,50 with radius 8. bounds
                        // is changed in place, so it stays extended afterwards.
                        bounds.set(
                                bounds.left - cornerTopSize,
                                bounds.top,
                                bounds.right,
                                bounds.bottom
                        );
                        cornerRadius = cornerTopSize;
                        rectangular = true;
                    } else if (cornerLeftSize == 0.0f
                            && cornerTopSize == 0.0f
                            && cornerBottomSize == cornerRightSize) {
                        // Left and top are 0 and bottom equals right, so the top edge moves up by
                        // that size instead.
                        bounds.set(
                                bounds.left,
                                bounds.top - cornerBottomSize,
                                bounds.right,
                                bounds.bottom
                        );
                        cornerRadius = cornerBottomSize;
                        rectangular = true;
                    } else if (cornerTopSize == 0.0f
                            && cornerRightSize == 0.0f
                            && cornerLeftSize == cornerBottomSize) {
                        // Top and right are 0 and left equals bottom, so the right edge moves
                        // outward.
                        bounds.set(
                                bounds.left,
                                bounds.top,
                                bounds.right + cornerLeftSize,
                                bounds.bottom
                        );
                        cornerRadius = cornerLeftSize;
                        rectangular = true;
                    } else if (cornerBottomSize == 0.0f
                            && cornerRightSize == 0.0f
                            && cornerLeftSize == cornerTopSize) {
                        // Bottom and right are 0 and left equals top, so the bottom edge moves
                        // down.
                        bounds.set(
                                bounds.left,
                                bounds.top,
                                bounds.right,
                                bounds.bottom + cornerLeftSize
                        );
                        cornerRadius = cornerLeftSize;
                        rectangular = true;
                    }
                }
            }
        }
        this.rectangular = rectangular;
        // The view clips to its outline only in the round-rectangle case, and then only its
        // outline is invalidated so the provider recomputes it from the new bounds and radius.
        // Otherwise the view is invalidated for a redraw.
        v.setClipToOutline(!shouldClip());
        if (shouldClip()) {
            v.invalidate();
        } else {
            v.invalidateOutline();
        }
    }
}
