package app.core;

import android.view.View;
import android.widget.TextView;

import com.ixlerix.app.ChannelQualityActivity;

/**
 * Clicks on ChannelQualityActivity: kind 1 toggles the channel (id) among the favourites and
 * updates the heart (view); kind 2 plays one quality row (url, with the channel's name).
 */
public final class ChannelClickListener implements View.OnClickListener {
    public final ChannelQualityActivity activity;
    public final String value;
    public final Object extra;
    public final int kind;

    public ChannelClickListener(ChannelQualityActivity activity, String value, Object extra, int kind) {
        this.activity = activity;
        this.value = value;
        this.extra = extra;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind == 1) {
            boolean nowFavorite = Checks.toggleFavorite(this.activity, "channels", this.value);
            ((TextView) this.extra).setText(nowFavorite ? "❤" : "🤍");
        } else {
            this.activity.openStream(this.value, (String) this.extra);
        }
    }
}
