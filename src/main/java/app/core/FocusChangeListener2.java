package app.core;

import android.view.View;

import com.ixlerix.app.ChannelQualityActivity;

/**
 * Focus feedback in ChannelQualityActivity for D-pad use: kind 0 (quality rows) brightens the
 * focused row, any other kind (related-channel cards) also scales the focused card up a little.
 */
public final class FocusChangeListener2 implements View.OnFocusChangeListener {
    public final ChannelQualityActivity activity;
    public final int kind;

    public FocusChangeListener2(ChannelQualityActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        view.setAlpha(hasFocus ? 1f : 0.85f);
        if (this.kind != 0) {
            float scale = hasFocus ? 1.08f : 1f;
            view.animate().scaleX(scale).scaleY(scale).setDuration(150L).start();
        }
    }
}
