package app.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.ixlerix.app.EpisodesActivity;

/**
 * Season button on the episodes screen: selects that season, redraws the season buttons so only
 * the chosen one is active, and shows its episodes.
 */
public final class SeasonClickListener implements View.OnClickListener {
    public final EpisodesActivity activity;
    public final int season;

    public SeasonClickListener(EpisodesActivity activity, int season) {
        this.activity = activity;
        this.season = season;
    }

    @Override
    public final void onClick(View view) {
        EpisodesActivity activity = this.activity;
        activity.selectedSeason = this.season;
        ViewGroup buttons = activity.seasonsButtonsLayout;
        if (buttons != null) {
            // The buttons were added in season order, so child i is season i + 1.
            for (int i = 0; i < buttons.getChildCount(); i++) {
                View child = buttons.getChildAt(i);
                if (child instanceof Button) {
                    EpisodesActivity.styleSeasonButton((Button) child, i + 1 == this.season);
                }
            }
        }
        activity.showSeasonEpisodes();
    }
}
