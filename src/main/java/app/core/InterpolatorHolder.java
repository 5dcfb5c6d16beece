/*
 * Chooses the animation implementation by platform level: API 30 and up wraps an animation from
 * BoundsUtils.createAnimation, and older versions use a CompatAnimationWrapper, both built from
 * type, interpolator and duration.
 */
package app.core;

import android.os.Build;
import android.view.animation.Interpolator;

public final class InterpolatorHolder {
    public InterpolatorImpl impl;

    public InterpolatorHolder(int type, Interpolator interpolator, long duration) {
        super();
        if (Build.VERSION.SDK_INT >= 30) {
            this.impl = new NativeAnimationWrapper(BoundsUtils.createAnimation(type, interpolator, duration));
        } else {
            this.impl = new CompatAnimationWrapper(type, interpolator, duration);
        }
    }
}
