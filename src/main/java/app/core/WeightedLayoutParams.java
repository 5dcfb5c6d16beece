/*
 * LinearLayout layout params with three extra per-child fields: an order value, an app bar child
 * scroll effect and an interpolator. Each constructor only delegates to the matching
 * LinearLayout.LayoutParams constructor, leaving those fields at 0 or null.
 */
package app.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;
import com.google.android.material.appbar.AppBarLayout;

public final class WeightedLayoutParams extends LinearLayout.LayoutParams {
    public int order;
    public AppBarLayout.ChildScrollEffect behavior;
    public Interpolator interpolator;

    public WeightedLayoutParams(int i, int i2) {
        super(i, i2);
    }

    public WeightedLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public WeightedLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }

    public WeightedLayoutParams(ViewGroup.MarginLayoutParams marginLayoutParams) {
        super(marginLayoutParams);
    }

    public WeightedLayoutParams(LinearLayout.LayoutParams layoutParams) {
        super(layoutParams);
    }
}
