/*
 * Keeps app bar elevation in step with a running animation: on each frame it reads the animator's
 * current value and applies it as the elevation of the held shape drawable. The same value is
 * pushed to a drawable read from the app bar, but only when that drawable is also an
 * ElevationShapeDrawable, so both surfaces show the same elevation within one frame.
 */
package app.core;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;

import com.google.android.material.appbar.AppBarLayout;

import java.util.Iterator;

public final class AppBarElevationListener implements ValueAnimator.AnimatorUpdateListener {
    public final AppBarLayout appBarLayout;
    public final ElevationShapeDrawable shapeDrawable;

    public AppBarElevationListener(AppBarLayout appBarLayout, ElevationShapeDrawable shapeDrawable) {
        this.appBarLayout = appBarLayout;
        this.shapeDrawable = shapeDrawable;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int i = AppBarLayout.z;
        AppBarLayout appBarLayout = this.appBarLayout;
        appBarLayout.getClass();
        // The animator must produce Float values, as from an ofFloat animator; an int-valued
        // animator fails this cast on the first frame.
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        ElevationShapeDrawable shapeDrawable = this.shapeDrawable;
        shapeDrawable.setElevation(floatValue);
        Drawable drawable = appBarLayout.v;
        if (drawable instanceof ElevationShapeDrawable) {
            ((ElevationShapeDrawable) drawable).setElevation(floatValue);
        }
        Iterator it = appBarLayout.r.iterator();
        if (it.hasNext()) {
            if (it.next() == null) {
                shapeDrawable.getResolvedTintColor();
                throw null;
            }
            throw new ClassCastException();
        }
    }
}
