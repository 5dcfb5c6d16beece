/*
 * One Kotlin single-argument function whose behaviour is picked by an index, serving as each of
 * HomeFragment's list, item and view-binding callbacks. Index 0 takes the full category list and
 * splits it by type. It then starts per-category movie and series fetches, a channel fetch whose
 * result comes back into index 3 of this same class, a fetch for today's date and a delayed
 * refresh kept on the fragment. Index 1 starts per-category fetches whose callbacks share counters
 * and a completion check. The other indices open a player or detail screen for the item passed in,
 * post a fetched list to the UI thread, or store a RecyclerView on the fragment, and every branch
 * returns Unit.
 */
package app.core;

import kotlin.jvm.internal.Ref;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlerix.app.MovieDetailActivity;
import com.ixlerix.app.SeriesDetailActivity;
import com.ixlerix.app.models.Category;
import com.ixlerix.app.models.Channel;
import com.ixlerix.app.models.LatestEpisode;
import com.ixlerix.app.models.LiveEvent;
import com.ixlerix.app.models.Movie;
import com.ixlerix.app.models.Series;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

/**
 * Extends Kotlin's Lambda with arity 1, so an instance can be passed wherever a Kotlin
 * one-argument function returning Unit is expected.
 */
public final class HomeFragmentCallback extends Lambda implements Function1 {
    /**
     * Cases 0 to 16 each have their own branch, and any other value falls to the default, which
     * stores sectionList7.
     */
    public final int caseIndex;
    public final HomeFragment fragment;

    public HomeFragmentCallback(HomeFragment fragment, int caseIndex) {
        super(1);
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        HomeFragment fragment = this.fragment;
        Unit unit = Unit.INSTANCE;
        // caseIndex selects which of the fragment's callbacks this instance is
        switch (this.caseIndex) {
            case 0: {
                // The cast is unchecked, so a list holding other element types only fails with
                // ClassCastException when the loop reads an element.
                List<Category> cats = (List<Category>) obj;
                ArrayList<Category> movieCategories = new ArrayList<>();
                for (Category category : cats) {
                    // Intrinsics.areEqual is null-safe, so a category whose type is null is simply
                    // left out.
                    if (Intrinsics.areEqual(category.getType(), "movies")) {
                        movieCategories.add(category);
                    }
                }
                // One fetch per category. All of them share one list and one Ref.IntRef, so every
                // category's results gather in a single place. An empty list starts no fetch.
                if (!movieCategories.isEmpty()) {
                    ArrayList loadedMovies = new ArrayList<>();
                    Ref.IntRef accumulator = new Ref.IntRef();
                    for (Category category : movieCategories) {
                        String id = category.getId();
                        // Movie callbacks get kind 0 and the movie list and counter, while the
                        // series loop below passes kind 1 with its own list and counter, so the
                        // two groups share nothing.
                        MovieApi.getMoviesByCategory(new MediaLoadCallback(loadedMovies, accumulator, movieCategories, fragment, 0), id);
                    }
                }
                ArrayList<Category> seriesCategories = new ArrayList<>();
                for (Category category : cats) {
                    if (Intrinsics.areEqual(category.getType(), "series")) {
                        seriesCategories.add(category);
                    }
                }
                if (!seriesCategories.isEmpty()) {
                    ArrayList loadedSeries = new ArrayList<>();
                    Ref.IntRef accumulator2 = new Ref.IntRef();
                    for (Category category : seriesCategories) {
                        String id = category.getId();
                        MovieApi.getSeriesByCategory(new MediaLoadCallback(loadedSeries, accumulator2, seriesCategories, fragment, 1), id);
                    }
                }
                // A new instance with index 3 receives the channel list; that branch posts the
                // list to the UI thread.
                HomeFragmentCallback channelsCallback = new HomeFragmentCallback(fragment, 3);
                MovieApi.getMovieList(new LoadTask(0, channelsCallback));
                Calendar today = Calendar.getInstance();
                String[] months = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
                // Calendar.MONTH is zero-based, so it indexes the array directly: day 5 with month
                // index 2 gives "5 Mar", and the day has no leading zero.
                String todayDate = today.get(Calendar.DAY_OF_MONTH) + " " + months[today.get(Calendar.MONTH)];
                // The same date string goes to ActionLambda kind 9 here and to the delayed task
                // below, so both use the date as it was when this branch ran.
                MovieApi.fetchTodayContent(new ActionLambda(fragment, todayDate, 9));
                DailyRefreshTask runnable = fragment.delayedTask;
                Handler delayedHandler = fragment.delayedHandler;
                // Removing the stored task first keeps at most one refresh queued on this handler
                // however often this branch runs; when nothing was stored yet there is nothing to
                // remove.
                if (runnable != null) {
                    delayedHandler.removeCallbacks(runnable);
                }
                // Refresh again in two minutes
                DailyRefreshTask delayedTask2 = new DailyRefreshTask(fragment, todayDate, 10);
                // Keeping the new task on the fragment is what lets the next run of this branch
                // find and cancel it.
                fragment.delayedTask = delayedTask2;
                delayedHandler.postDelayed(delayedTask2, 120000L);
                return unit;
            }
            case 1: {
                List<Category> allCats = (List<Category>) obj;
                androidx.fragment.app.Fragment hostFragment = this.fragment;
                // When the fragment is not attached the whole branch is skipped and no fetch
                // starts.
                if (hostFragment.isAdded()) {
                    ArrayList<Category> movieCats = new ArrayList<>();
                    for (Category category : allCats) {
                        if (Intrinsics.areEqual(category.getType(), "movies")) {
                            movieCats.add(category);
                        }
                    }
                    ArrayList<Category> seriesCats = new ArrayList<>();
                    for (Category category : allCats) {
                        if (Intrinsics.areEqual(category.getType(), "series")) {
                            seriesCats.add(category);
                        }
                    }
                    ArrayList<Category> animationCats = new ArrayList<>();
                    for (Category category : allCats) {
                        if (Intrinsics.areEqual(category.getType(), "animation")) {
                            animationCats.add(category);
                        }
                    }
                    // collectionSizeOrDefault only presizes the list, here to the size of
                    // animationCats.
                    ArrayList<String> animCategoryIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(animationCats, 10));
                    for (Category category : animationCats) {
                        animCategoryIds.add(category.getId());
                    }
                    // The animation ids become a set handed to every series callback, and
                    // duplicate ids collapse to one entry.
                    Set animCatIds = CollectionsKt.toSet(animCategoryIds);
                    ArrayList featuredCategoryIds = new ArrayList<>();
                    LinkedHashMap lastWatched = new LinkedHashMap<>();
                    // The movie callbacks share the first counter and the series callbacks the
                    // second; allReported reads both.
                    Ref.IntRef accumulator = new Ref.IntRef();
                    Ref.IntRef accumulator2 = new Ref.IntRef();
                    int len = movieCats.size();
                    int len2 = seriesCats.size();
                    // The slider waits until every movie and series category fetched here has
                    // reported (UiUpdateTask kind 4).
                    Function0 allReported = () -> accumulator.element >= len && accumulator2.element >= len2;
                    for (Category category : movieCats) {
                        String id = category.getId();
                        // featuredCategoryIds and lastWatched are the same objects for the movie
                        // and series callbacks, so both groups get one shared list and map.
                        MovieCategoryCallback movieCallback = new MovieCategoryCallback(featuredCategoryIds, accumulator, hostFragment, lastWatched, 2, allReported);
                        MovieApi.getMoviesByCategory(movieCallback, id);
                    }
                    for (Category category : seriesCats) {
                        String id = category.getId();
                        // Unlike the movie callbacks, the series callbacks also receive the set of
                        // animation category ids.
                        MovieApi.getSeriesByCategory(new SeriesCategoryCallback(featuredCategoryIds, accumulator2, this.fragment, animCatIds, lastWatched, allReported), id);
                    }
                }
                return unit;
            }
            case 2: {
                Channel ch = (Channel) obj;
                Context context = fragment.requireContext();
                PlayerLauncher.launchChannel(context, ch);
                return unit;
            }
            case 3: {
                List channels = (List) obj;
                // isAdded is checked before requireActivity, which throws IllegalStateException
                // when the fragment has no activity; UiUpdateTask kind 0 then runs on the UI
                // thread.
                if (fragment.isAdded()) {
                    fragment.requireActivity().runOnUiThread(new UiUpdateTask(fragment, channels, 0));
                }
                return unit;
            }
            case 4: {
                LatestEpisode ep = (LatestEpisode) obj;
                // An empty URL plays nothing, and the title is built only when there is a URL.
                if (ep.getUrl().length() > 0) {
                    // %02d pads to two digits: season 1, episode 5 appends " S01E05", leading
                    // space included, to the series name.
                    String title = TextStyler.concat(ep.getSeriesName(), String.format(" S%02dE%02d", ep.getSeason(), ep.getEpisode()));
                    Context context = fragment.requireContext();
                    PlayerLauncher.openStreamSimple(context, ep.getUrl(), title, null, 248);
                }
                return unit;
            }
            case 5: {
                List list = (List) obj;
                if (fragment.isAdded()) {
                    // Same guard as index 3, posting UiUpdateTask kind 1 instead.
                    fragment.requireActivity().runOnUiThread(new UiUpdateTask(list, fragment, 1));
                }
                return unit;
            }
            case 6: {
                Movie m = (Movie) obj;
                // Index 6 and index 9 build the same intent, passing id, name, URL, year and
                // poster to MovieDetailActivity under these extra keys.
                Intent intent14 = new Intent(fragment.requireContext(), MovieDetailActivity.class);
                intent14.putExtra("movie_id", m.getId());
                intent14.putExtra("movie_name", m.getName());
                intent14.putExtra("movie_url", m.getUrl());
                intent14.putExtra("movie_year", m.getYear());
                intent14.putExtra("movie_poster", m.getPosterUrl());
                fragment.startActivity(intent14);
                return unit;
            }
            case 7: {
                List movies = (List) obj;
                if (fragment.isAdded()) {
                    fragment.requireActivity().runOnUiThread(new UiUpdateTask(movies, fragment, 2));
                }
                return unit;
            }
            case 8: {
                LiveEvent e = (LiveEvent) obj;
                // Nothing is played when the stream URL is empty; otherwise the title is the two
                // team names joined by " vs ".
                if (e.getStreamUrl().length() > 0) {
                    Context context = fragment.requireContext();
                    PlayerLauncher.playUrl(context, e.getStreamUrl(), e.getTeamA() + " vs " + e.getTeamB(), null, null, null, null, null, null, 504);
                }
                return unit;
            }
            case 9: {
                Movie movie = (Movie) obj;
                Intent intent19 = new Intent(fragment.requireContext(), MovieDetailActivity.class);
                intent19.putExtra("movie_id", movie.getId());
                intent19.putExtra("movie_name", movie.getName());
                intent19.putExtra("movie_url", movie.getUrl());
                intent19.putExtra("movie_year", movie.getYear());
                intent19.putExtra("movie_poster", movie.getPosterUrl());
                fragment.startActivity(intent19);
                return unit;
            }
            case 10: {
                Series series = (Series) obj;
                // A series gets fewer extras than a movie: only id, name and poster.
                Intent intent21 = new Intent(fragment.requireContext(), SeriesDetailActivity.class);
                intent21.putExtra("series_id", series.getId());
                intent21.putExtra("series_name", series.getName());
                intent21.putExtra("series_poster", series.getPosterUrl());
                fragment.startActivity(intent21);
                return unit;
            }
            case 11: {
                RecyclerView rv = (RecyclerView) obj;
                // Indices 11 to 16 and the default each assign the RecyclerView passed in to one
                // fragment field; any other argument type fails the cast.
                fragment.sectionList1 = rv;
                return unit;
            }
            case 12: {
                RecyclerView rv = (RecyclerView) obj;
                fragment.sectionList2 = rv;
                return unit;
            }
            case 13: {
                RecyclerView rv = (RecyclerView) obj;
                fragment.sectionList3 = rv;
                return unit;
            }
            case 14: {
                RecyclerView rv = (RecyclerView) obj;
                fragment.sectionList4 = rv;
                return unit;
            }
            case 15: {
                RecyclerView rv = (RecyclerView) obj;
                fragment.sectionList5 = rv;
                return unit;
            }
            case 16: {
                RecyclerView rv = (RecyclerView) obj;
                fragment.sectionList6 = rv;
                return unit;
            }
            // Catches 17 and every index not listed above, negatives included.
            default: {
                RecyclerView rv = (RecyclerView) obj;
                fragment.sectionList7 = rv;
                return unit;
            }
        }
    }
}
