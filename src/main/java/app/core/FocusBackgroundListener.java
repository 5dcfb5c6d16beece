package app.core;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Swaps a button's background between the focused and the normal drawable as focus moves, so the
 * current choice stays visible during key navigation.
 */
public final class FocusBackgroundListener implements View.OnFocusChangeListener {
    public final Drawable focusedBackground;
    public final Drawable normalBackground;

    public FocusBackgroundListener(Drawable focusedBackground, Drawable normalBackground) {
        this.focusedBackground = focusedBackground;
        this.normalBackground = normalBackground;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        view.setBackground(hasFocus ? this.focusedBackground : this.normalBackground);
    }
}
