/*
 * Ease-out quintic curve, computed as 1 + (t − 1)^5, which starts fast and settles at 1. Every
 * kind computes the same curve.
 */
package app.core;

import android.view.animation.Interpolator;

public final class EaseOutQuintInterpolator implements Interpolator {
    public final int kind;

    public EaseOutQuintInterpolator(final int kind) {
        this.kind = kind;
    }

    @Override
    public final float getInterpolation(final float input) {

        switch (kind) {
            default:
                // For example, t = 0.5 gives f = −0.5, so the result is 1 − 0.03125 = 0.96875. t =
                // 0 gives 0 and t = 1 gives 1.
                final float f = input - 1f;
                return 1 + f * f * f * f * f;
            case 0:
                final float delta = input - 1f;
                return 1 + delta * delta * delta * delta * delta;
            case 1:
                final float diff = input - 1f;
                return 1 + diff * diff * diff * diff * diff;
        }
    }
}
