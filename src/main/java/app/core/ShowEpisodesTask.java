/*
 * Runs on the UI thread after a season's TMDB episodes arrive and rebuilds the given list layout
 * from scratch. It first compares the activity's selectedSeason with the season it was built for,
 * then clears the layout and adds either one message or one clickable card per episode. Each
 * card's sizes come from activity.dp and its texts from the TmdbEpisode getters.
 */
package app.core;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixlerix.app.R;
import com.ixlerix.app.SeriesDetailActivity;
import com.ixlerix.app.models.TmdbEpisode;

import java.util.List;
import java.util.Locale;

/**
 * UI-thread step of SeriesDetailActivity.loadSeason: replaces the spinner in the season's list
 * layout with one row per TMDB episode (still, "E<n>  name", air date and rating). A row's
 * EpisodeClickListener plays the
 * catalog episode with the same season and episode number from cachedSeasons, or shows "Link not
 * available" when there is none. A season change made meanwhile leaves the layout untouched.
 */
public final class ShowEpisodesTask implements Runnable {
    public final LinearLayout layout;
    public final SeriesDetailActivity activity;
    public final int season;
    /**
     * Raw list whose elements must all be TmdbEpisode; any other element type throws
     * ClassCastException in the loop below.
     */
    public final List episodes;

    public ShowEpisodesTask(LinearLayout layout, SeriesDetailActivity activity, int season, List episodes) {
        this.layout = layout;
        this.activity = activity;
        this.season = season;
        this.episodes = episodes;
    }

    @Override
    public final void run() {
        SeriesDetailActivity activity = this.activity;
        // A null selection also returns, so a task that finishes late never overwrites the layout
        // of a newer choice; for example, season 2 arriving while season 3 is selected is dropped.
        Integer selected = activity.selectedSeason;
        if (selected == null || selected.intValue() != this.season) {
            return;
        }
        LinearLayout layout = this.layout;
        // Clears the spinner and any earlier rows, so a second run for the same season does not
        // duplicate cards.
        layout.removeAllViews();
        if (this.episodes.isEmpty()) {
            TextView empty = new TextView(activity);
            empty.setText(activity.isArabic ? "لا توجد حلقات" : "No episodes");
            empty.setTextColor(Color.parseColor("#888888"));
            empty.setPadding(activity.dp(4), activity.dp(12), activity.dp(4), activity.dp(12));
            layout.addView(empty);
            return;
        }
        for (Object each : this.episodes) {
            TmdbEpisode episode = (TmdbEpisode) each;
            LinearLayout row = new LinearLayout(activity);
            row.setOrientation(LinearLayout.HORIZONTAL);
            // 16 is Gravity.CENTER_VERTICAL, which centres the still and the text column in the
            // row.
            row.setGravity(16);
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
            LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(-1, -2);
            rowParams.bottomMargin = activity.dp(8);
            row.setLayoutParams(rowParams);
            row.setPadding(activity.dp(8), activity.dp(8), activity.dp(8), activity.dp(8));
            GradientDrawable background = new GradientDrawable();
            background.setCornerRadius(activity.dp(8));
            background.setColor(Color.parseColor("#1E1E1E"));
            row.setBackground(background);
            // Focusable and clickable so D-pad navigation can reach and press the row.
            row.setFocusable(true);
            row.setClickable(true);
            row.setOnFocusChangeListener(new FocusEffectListener(3));

            ImageView still = new ImageView(activity);
            still.setLayoutParams(new LinearLayout.LayoutParams(activity.dp(120), activity.dp(68)));
            still.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Without a still the series poster is shown.
            String image = episode.getStillPath().length() > 0 ? episode.getStillPath() : activity.seriesPoster;
            // A failed load shows the launcher icon instead.
            Glide.with(activity).load(image).error(R.mipmap.ic_launcher).into(still);
            row.addView(still);

            LinearLayout text = new LinearLayout(activity);
            text.setOrientation(LinearLayout.VERTICAL);
            // Width 0 with weight 1 gives the text column all the width left after the 120 dp
            // still.
            text.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1.0f));
            text.setPadding(activity.dp(12), 0, activity.dp(12), 0);
            TextView title = new TextView(activity);
            // For example, episode 3 named "Pilot" gives "E3  Pilot".
            title.setText("E" + episode.getEpisodeNumber() + "  " + episode.getName());
            title.setTextColor(-1);
            title.setTextSize(14.0f);
            title.setMaxLines(2);
            text.addView(title);
            String info = episode.getAirDate();
            if (episode.getRating() > 0.0f) {
                // Locale.US keeps a dot as the decimal separator; a rating of 8.46 with no air
                // date gives "⭐ 8.5", and with a date the date comes first, then two spaces.
                info = (info.length() > 0 ? info + "  " : "") + "\u2b50 " + String.format(Locale.US, "%.1f", episode.getRating());
            }
            // No details line is added when there is neither an air date nor a positive rating.
            if (info.length() > 0) {
                TextView details = new TextView(activity);
                details.setText(info);
                details.setTextColor(Color.parseColor("#AAAAAA"));
                details.setTextSize(12.0f);
                text.addView(details);
            }
            row.addView(text);
            // The listener gets this.season, the season the task was built for.
            row.setOnClickListener(new EpisodeClickListener(activity, this.season, episode));
            layout.addView(row);
        }
    }
}
