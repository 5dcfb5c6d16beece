package app.core;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixlerix.app.ChannelQualityActivity;
import com.ixlerix.app.MovieDetailActivity;
import com.ixlerix.app.SeriesDetailActivity;

import core.QualityOption;

/**
 * Row and button clicks on the detail screens, by kind:
 * 1 (ChannelQualityActivity, channel id, heart TextView) toggles the channel favourite;
 * 2 (ChannelQualityActivity, url, channel name) plays that quality;
 * 4 (ContentAdapter, Channel, holder) hands the channel to the adapter's click callback;
 * 5 (LiveEventAdapter, Context, LiveEvent) hands the event to the adapter's listener;
 * 6 (quality Dialog, MovieDetailActivity, QualityOption) closes the dialog and plays the option once
 *   the player's version passes;
 * 8 (SeriesDetailActivity, season button, season number) shows that season;
 * 9 (SettingsFragment, switch track, switch thumb) flips "notif_general" and moves the switch.
 */
public final class ChannelClickListener implements View.OnClickListener {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public ChannelClickListener(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 1: {
                ChannelQualityActivity activity = (ChannelQualityActivity) this.first;
                boolean nowFavorite = Checks.toggleFavorite(activity, "channels", (String) this.second);
                ((TextView) this.third).setText(nowFavorite ? "❤" : "🤍");
                return;
            }
            case 2:
                ((ChannelQualityActivity) this.first).openStream((String) this.second, (String) this.third);
                return;
            case 4:
                ((kotlin.jvm.functions.Function1) ((ContentAdapter) this.first).host).invoke(this.second);
                return;
            case 5:
                ((LiveEventAdapter) this.first).listener.invoke(this.third);
                return;
            case 6: {
                ((Dialog) this.first).dismiss();
                MovieDetailActivity activity = (MovieDetailActivity) this.second;
                QualityOption option = (QualityOption) this.third;
                // Plays after the player's version check, with no channel, season or episode.
                PlayerLauncher.ensurePlayerVersion(activity, new PlayChannelAction(activity, option.url, activity.movieName,
                        null, activity.subtitleUrl, activity.subjectId, activity.detailPath, null, null));
                return;
            }
            case 9: {
                SettingsFragment fragment = (SettingsFragment) this.first;
                boolean on = !fragment.prefs.getBoolean("notif_general", false);
                fragment.prefs.edit().putBoolean("notif_general", on).apply();
                ((GradientDrawable) ((View) this.second).getBackground()).setColor(Color.parseColor(on ? "#E50914" : "#444444"));
                View thumb = (View) this.third;
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) thumb.getLayoutParams();
                params.setMarginStart(fragment.dp(on ? 25 : 3));
                thumb.setLayoutParams(params);
                return;
            }
            default:
                ((SeriesDetailActivity) this.first).loadSeason(((Integer) this.third).intValue());
                return;
        }
    }
}
