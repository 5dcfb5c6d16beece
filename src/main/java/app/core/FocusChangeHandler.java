/*
 * Recolours the button's own background drawable in place on each focus change, setting grey again
 * when focus leaves.
 */
package app.core;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.ixlerix.app.SeriesDetailActivity;

/** D-pad focus on SeriesDetailActivity's season buttons: the focused one turns red. */
public final class FocusChangeHandler implements View.OnFocusChangeListener {
    public final SeriesDetailActivity activity;
    public final int kind;

    public FocusChangeHandler(SeriesDetailActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Only a GradientDrawable background is recoloured; a button with any other background
        // gets no focus colour.
        if (view.getBackground() instanceof GradientDrawable) {
            ((GradientDrawable) view.getBackground()).setColor(Color.parseColor(hasFocus ? "#E50914" : "#2A2A2A"));
        }
    }
}
