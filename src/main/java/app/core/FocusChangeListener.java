package app.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * D-pad focus feedback for the poster cards of ContentAdapter: kind 4 (movie cards) and kind 5
 * (series cards) both scale the focused card up a little and restore it on focus loss.
 */
public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final RecyclerView.ViewHolder holder;
    public final int kind;

    public FocusChangeListener(RecyclerView.ViewHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        float scale = hasFocus ? 1.08f : 1f;
        view.animate().scaleX(scale).scaleY(scale).setDuration(150L).start();
    }
}
