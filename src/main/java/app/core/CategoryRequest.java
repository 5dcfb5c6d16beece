package app.core;

import com.ixlerix.app.models.Episode;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Continuation for MovieApi.getMovieList that, once the catalog is loaded, fetches the catalog's
 * episodes (episodes.php) on a background thread and hands the callback those of one series, in
 * the server's order; empty when there are none or the fetch fails.
 */
public final class CategoryRequest extends Lambda implements Function1 {
    public final Function1 callback;
    public final String seriesId;

    public CategoryRequest(Function1 callback, String seriesId) {
        super(1);
        this.callback = callback;
        this.seriesId = seriesId;
    }

    @Override
    public final Object invoke(Object catalog) {
        MovieApi.runInBackground(() -> {
            JSONArray array = MovieApi.fetchJsonArray("episodes.php", MapsKt.emptyMap());
            List<Episode> episodes = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject json = array.optJSONObject(i);
                Episode episode = json != null ? MovieApi.parseEpisode(json) : null;
                if (episode != null && episode.getSeriesId().equals(this.seriesId)) {
                    episodes.add(episode);
                }
            }
            this.callback.invoke(episodes);
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
