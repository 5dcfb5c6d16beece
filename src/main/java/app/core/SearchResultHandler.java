/*
 * Single callback class whose id picks one of six behaviours for a search screen. Id 0 handles a
 * tapped search result: series and categories open their own screens, movies, episodes and
 * channels start playback of the result's URL, and any other collection does nothing. Ids 1 to 4
 * and every other id receive a list of categories, channels, movies, series or episodes. Each
 * entry is converted to a SearchResult appended to the activity's results list, and onLoadFinished
 * is then called once per list. Every branch returns Unit.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.content.Intent;

import com.ixlerix.app.CategoryContentActivity;
import com.ixlerix.app.EpisodesActivity;
import com.ixlerix.app.SearchActivity;
import com.ixlerix.app.models.Category;
import com.ixlerix.app.models.Channel;
import com.ixlerix.app.models.Episode;
import com.ixlerix.app.models.Movie;
import com.ixlerix.app.models.SearchResult;
import com.ixlerix.app.models.Series;

import java.util.Iterator;
import java.util.List;

public final class SearchResultHandler extends Lambda implements Function1 {
    /**
     * Fixed at construction; invoke switches on it on every call, and any value other than 0 to 4
     * takes the episode branch.
     */
    public final int id;
    public final SearchActivity activity;

    public SearchResultHandler(SearchActivity searchActivity, int i) {
        super(1);
        this.id = i;
        this.activity = searchActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        SearchActivity searchActivity = this.activity;
        switch (this.id) {
            case 0:
                SearchResult result = (SearchResult) obj;
                Intrinsics.checkNotNullParameter(result, "result");
                int i = SearchActivity.DEFAULT_STATE;
                searchActivity.getClass();
                // Movies, episodes and channels break out of the switch to the shared playback
                // call below; series and categories return after starting their screen.
                switch (result.getCollection()) {
                    case "movies":
                        break;
                    case "series": {
                        Intent intent = new Intent(searchActivity, EpisodesActivity.class);
                        // The series screen gets the id, name and image, not a playable URL.
                        intent.putExtra("series_id", result.getId());
                        intent.putExtra("series_name", result.getName());
                        intent.putExtra("series_poster", result.getImageUrl());
                        searchActivity.startActivity(intent);
                        return unit;
                    }
                    case "episodes":
                        break;
                    case "categories": {
                        Intent intent = new Intent(searchActivity, CategoryContentActivity.class);
                        intent.putExtra("category_id", result.getId());
                        intent.putExtra("category_name", result.getName());
                        intent.putExtra("category_type", result.getCatType());
                        searchActivity.startActivity(intent);
                        return unit;
                    }
                    case "channels":
                        break;
                    default:
                        return unit;
                }
                // Playback is given only the result's URL and name; the other arguments are null.
                PlayerLauncher.playUrl(searchActivity, result.getUrl(), result.getName(), null, null, null, null, null, null, 504);
                return unit;
            case 1:
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(list, "list");
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    Category category = (Category) it.next();
                    // Categories get an empty URL and pass their type last; the fourth argument is
                    // the same collection string case 0 switches on, so tapping one opens the
                    // category screen.
                    searchActivity.results.add(new SearchResult(category.getId(), category.getName(), "Category", "categories", category.getImageUrl(), "", "", "", category.getType()));
                }
                SearchActivity.onLoadFinished(searchActivity);
                return unit;
            case 2:
                List list2 = (List) obj;
                Intrinsics.checkNotNullParameter(list2, "list");
                Iterator it2 = list2.iterator();
                while (it2.hasNext()) {
                    Channel channel = (Channel) it2.next();
                    // Channels carry their own stream URL and category id, so tapping one goes
                    // straight to playback.
                    searchActivity.results.add(new SearchResult(channel.getId(), channel.getName(), "Channel", "channels", channel.getLogoUrl(), channel.getUrl(), channel.getCategoryId(), "", ""));
                }
                SearchActivity.onLoadFinished(searchActivity);
                return unit;
            case 3:
                List list3 = (List) obj;
                Intrinsics.checkNotNullParameter(list3, "list");
                Iterator it3 = list3.iterator();
                while (it3.hasNext()) {
                    Movie movie = (Movie) it3.next();
                    // Movies keep their poster as the image and their URL for playback.
                    searchActivity.results.add(new SearchResult(movie.getId(), movie.getName(), "Movie", "movies", movie.getPosterUrl(), movie.getUrl(), movie.getCategoryId(), "", ""));
                }
                SearchActivity.onLoadFinished(searchActivity);
                return unit;
            case 4:
                List list4 = (List) obj;
                Intrinsics.checkNotNullParameter(list4, "list");
                Iterator it4 = list4.iterator();
                while (it4.hasNext()) {
                    Series series = (Series) it4.next();
                    // Series have an empty URL because tapping one opens the episodes screen by id
                    // rather than playing.
                    searchActivity.results.add(new SearchResult(series.getId(), series.getName(), "Series", "series", series.getPosterUrl(), "", series.getCategoryId(), "", ""));
                }
                SearchActivity.onLoadFinished(searchActivity);
                return unit;
            default:
                List list5 = (List) obj;
                Intrinsics.checkNotNullParameter(list5, "list");
                Iterator it5 = list5.iterator();
                while (it5.hasNext()) {
                    Episode episode = (Episode) it5.next();
                    // Episodes have no image and no category; the series id goes in the eighth
                    // argument.
                    searchActivity.results.add(new SearchResult(episode.getId(), episode.getName(), "Episode", "episodes", "", episode.getUrl(), "", episode.getSeriesId(), ""));
                }
                // Each list signals completion separately, so onLoadFinished runs once for each of
                // the five list types delivered.
                SearchActivity.onLoadFinished(searchActivity);
                return unit;
        }
    }
}
