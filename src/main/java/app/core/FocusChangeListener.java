package app.core;

import android.view.View;

/**
 * D-pad focus feedback: kind 4 (ContentAdapter's movie cards), kind 5 (its series cards) and kind
 * 6 (SettingsFragment's option buttons) all scale the focused view up a little and restore it on
 * focus loss.
 */
public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final Object owner;
    public final int kind;

    public FocusChangeListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        float scale = hasFocus ? 1.08f : 1f;
        view.animate().scaleX(scale).scaleY(scale).setDuration(150L).start();
    }
}
