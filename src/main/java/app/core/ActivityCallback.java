/*
 * Takes a background result for SeriesDetailActivity and moves its handling to the UI thread. Kind
 * 1 forwards the raw result to SwitchRunnable 17; every other kind treats the result as a List,
 * groups its Episode entries off the UI thread, then stores the grouping and redraws the seasons
 * in one UI-thread task.
 */
package app.core;

import com.ixlerix.app.SeriesDetailActivity;
import com.ixlerix.app.models.Episode;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Results for SeriesDetailActivity: kind 0 the series' episodes, grouped into cachedSeasons
 * (season number to episode number to Episode) before the seasons are drawn (TaskRunnable 19);
 * kind 1 the TMDB details or null (SwitchRunnable 17).
 */
public final class ActivityCallback extends Lambda implements Function1 {
    public final SeriesDetailActivity activity;
    public final int kind;

    public ActivityCallback(SeriesDetailActivity activity, int kind) {
        super(1);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object result) {
        SeriesDetailActivity activity = this.activity;
        if (this.kind == 1) {
            activity.runOnUiThread(new SwitchRunnable(result, activity, 17));
            return Unit.INSTANCE;
        }
        // LinkedHashMaps keep seasons and episodes in first-seen order, e.g. S2E1, S1E1, S2E2
        // gives season 2 before season 1; a repeated season and episode number replaces the
        // earlier Episode but keeps its position.
        Map<Integer, Map<Integer, Episode>> seasons = new LinkedHashMap<>();
        for (Object each : (List) result) {
            // Entries that are not Episode objects are skipped silently.
            if (each instanceof Episode) {
                Episode episode = (Episode) each;
                Map<Integer, Episode> season = seasons.get(episode.getSeason());
                if (season == null) {
                    season = new LinkedHashMap<>();
                    seasons.put(episode.getSeason(), season);
                }
                season.put(episode.getEpisode(), episode);
            }
        }
        // cachedSeasons is assigned in the same task, before TaskRunnable 19 runs, so the drawing
        // code reads the new grouping.
        activity.runOnUiThread(() -> {
            activity.cachedSeasons = seasons;
            new TaskRunnable(activity, 19).run();
        });
        return Unit.INSTANCE;
    }
}
