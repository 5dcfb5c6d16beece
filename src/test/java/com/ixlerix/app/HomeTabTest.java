/*
 * Drives the home tab under Robolectric. Each test opens HomeActivity through homeBehindTheCheck,
 * idles the main looper and waits until the section rows and the slider pager have adapters. It
 * then binds row items through their own adapters and clicks them, reading each started Intent
 * back from the activity's Robolectric shadow, or through started after installPlayer(5).
 * ShadowLooper advances virtual time to reach the slider's five-second turn and the two-minute
 * reload of today's matches. The last two tests call MovieApi.getMovieList and
 * HomeFragment.leagueCategoryId directly.
 */
package com.ixlerix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.core.HomeFragment;
import app.core.MovieApi;
import app.core.MovieBrowseFragment;

import com.ixlerix.app.models.Movie;
import com.ixlerix.app.models.Series;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function1;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/** The home tab behind the integrity check (the test calls initViews, as a pass would), on the stub's data. */
public class HomeTabTest extends AppTestBase {
    /**
     * Set by openHome and read again by started(View), so openHome must run first in each test
     * that clicks a player card.
     */
    private HomeActivity activity;

    private static int count(RecyclerView list) {
        // A missing adapter counts as zero, so openHome's await can poll rows that have not loaded
        // yet without a null check.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Binds row item i through the row's own adapter, as the list would. */
    private static View item(RecyclerView list, int i) {
        // Creating and binding a holder directly gives a bound view for position i even when the
        // list has never been laid out; the returned view is not attached to the list.
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
        adapter.bindViewHolder(holder, i);
        return holder.itemView;
    }

    private HomeFragment openHome() throws InterruptedException {
        activity = homeBehindTheCheck();
        // Runs pending main-looper work so that HomeFragment is in fragmentContainer before the
        // lookup below.
        ShadowLooper.idleMainLooper();
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        // Waits on six section lists and the pager; sectionList3 is not among them, and
        // animatedTitlesJoinTheAnimeRow waits for it on its own.
        await(() -> count(home.sectionList1) > 0 && count(home.sectionList2) > 0 && count(home.sectionList4) > 0
                && count(home.sectionList5) > 0 && count(home.sectionList6) > 0 && count(home.sectionList7) > 0
                && home.pager.getAdapter() != null);
        return home;
    }

    /** Clicks the view and returns the Intent that the click started (the player's, after its version check). */
    private Intent started(View view) throws InterruptedException {
        // Version 5 is installed before the click; MoviesTest shows that version 2 gets an update
        // prompt instead of playback.
        installPlayer(5);
        view.performClick();
        return started(activity);
    }

    @Test
    public void sliderShowsFeaturedPostersOfEveryCategoryAndTurnsEveryFiveSeconds() throws Exception {
        HomeFragment home = openHome();
        // Filled once all categories reported: a random 10 of the 12 posters, from more than one category.
        assertEquals(10, home.pager.getAdapter().getItemCount());
        // Maps each loaded title to its category id, so slider cards can be traced back to their
        // categories; a title found in neither list maps to null, which the assertion below
        // rejects.
        Map<String, String> categoryOf = new HashMap<>();
        for (Object m : MovieApi.movies) categoryOf.put(((Movie) m).getName(), ((Movie) m).getCategoryId());
        for (Object s : MovieApi.series) categoryOf.put(((Series) s).getName(), ((Series) s).getCategoryId());
        Set<String> categories = new HashSet<>();
        for (int i = 0; i < 10; i++) {
            // The pager's first child is cast to RecyclerView, and its adapter binds slider card
            // i.
            categories.add(categoryOf.get(text(item((RecyclerView) home.pager.getChildAt(0), i), R.id.tvSliderTitle)));
        }
        assertTrue(categories.toString(), categories.size() > 1 && !categories.contains(null));
        // Five seconds of virtual time let one automatic turn fire, moving from item 0 to item 1.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(1, home.pager.getCurrentItem());
    }

    @Test
    public void latestMoviesRowOpensMovieDetails() throws Exception {
        HomeFragment home = openHome();
        assertEquals(View.VISIBLE, home.newMoviesSection.getVisibility());
        // movies.php?latest=1: the newest first.
        item(home.sectionList5, 0).performClick();
        // getNextStartedActivity hands out started Intents one at a time, so each click is read
        // straight after it.
        Intent intent = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(MovieDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("mv6", intent.getStringExtra("movie_id"));
        assertEquals("Paper Moon Bakery", intent.getStringExtra("movie_name"));
    }

    @Test
    public void latestEpisodesRowPlaysTheEpisode() throws Exception {
        HomeFragment home = openHome();
        View card = item(home.sectionList4, 0);
        String title = text(card, R.id.tvPosterName);
        // An episode card's title ends in a zero-padded code such as "Show S01E02", and the
        // player's title must start with that text.
        assertTrue(title.matches(".+ S\\d\\dE\\d\\d"));
        Intent intent = started(card);
        assertEquals("com.vividplayer.app", intent.getPackage());
        assertTrue(intent.getStringExtra("resource_title").startsWith(title));
    }

    @Test
    public void channelsAndTodaysMatchesRowsPlay() throws Exception {
        HomeFragment home = openHome();
        // Six channel cards; the first card's click starts an Intent for the external player's
        // package.
        assertEquals(6, count(home.sectionList2));
        assertEquals("com.vividplayer.app", started(item(home.sectionList2, 0)).getPackage());
        // Today's three matches only, Premier League (rank 6) before La Liga (rank 7).
        assertEquals(3, count(home.sectionList1));
        View match = item(home.sectionList1, 0);
        assertEquals("Premier League", text(match, R.id.tvTournament));
        // A live match shows a bullet, LIVE and its score in place of a kick-off time.
        assertEquals("\u25cf LIVE  1 - 0", text(match, R.id.tvMatchTime));
        assertEquals("Riverside United vs Castle Rovers", started(match).getStringExtra("resource_title"));
    }

    @Test
    public void categoryRowsOpenDetailsAndTitlesOpenTheirTab() throws Exception {
        HomeFragment home = openHome();
        // Eight matches the movies tab's full list in MoviesTest, and the series row's four
        // matches the series tab.
        assertEquals(8, count(home.sectionList6));
        item(home.sectionList6, 0).performClick();
        assertEquals(MovieDetailActivity.class.getName(),
                Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(4, count(home.sectionList7));
        item(home.sectionList7, 0).performClick();
        Intent series = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(SeriesDetailActivity.class.getName(), series.getComponent().getClassName());
        assertEquals("s1", series.getStringExtra("series_id"));

        ((ViewGroup) home.moviesSection).getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) instanceof MovieBrowseFragment);
    }

    @Test
    public void animatedTitlesJoinTheAnimeRow() throws Exception {
        HomeFragment home = openHome();
        // The anime row is not part of openHome's wait, so the test waits here for its four cards.
        await(() -> count(home.sectionList3) == 4);
        assertEquals(View.VISIBLE, home.animeSection.getVisibility());
        // A card made from a movie opens the movie's details, a series card the series' (categories report in any order).
        List<String> opened = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            item(home.sectionList3, i).performClick();
            Intent intent = Shadows.shadowOf(activity).getNextStartedActivity();
            opened.add(intent.getComponent().getShortClassName() + " " + intent.getStringExtra(intent.hasExtra("movie_id") ? "movie_id" : "series_id"));
        }
        // A null comparator sorts by natural String order, so the check does not depend on the
        // order in which categories report.
        opened.sort(null);
        assertEquals("[.MovieDetailActivity mv7, .MovieDetailActivity mv8, .SeriesDetailActivity s3, .SeriesDetailActivity s4]", opened.toString());
    }

    @Test
    public void dailyRefreshReloadsTodaysMatchesEveryTwoMinutes() throws Exception {
        HomeFragment home = openHome();
        // Keeps the current adapter, because a reload shows up as a new adapter instance rather
        // than as a changed count.
        RecyclerView.Adapter before = home.sectionList1.getAdapter();
        // 120 seconds of virtual time reach the two-minute refresh.
        ShadowLooper.idleMainLooper(120, TimeUnit.SECONDS);
        await(() -> home.sectionList1.getAdapter() != before);
        assertEquals(3, count(home.sectionList1));
    }

    @Test
    public void metaVersionsAreFetchedCachedAndReused() throws Exception {
        // Clearing the cache makes the first call fetch rather than reuse a value left by earlier
        // tests.
        MovieApi.movieCache = null;
        Recorder first = new Recorder();
        // Recorder is cast to Kotlin's Function1 so it can be the callback, and its value field is
        // polled until a result arrives.
        MovieApi.getMovieList((Function1) first);
        await(() -> first.value != null);
        assertSame(MovieApi.movieCache, first.value);
        // The categories version read from the fetched map is 2.
        assertEquals(2, ((Map) first.value).get("categoriesV"));
        // Within five minutes the cached versions are handed over at once, on the caller's thread.
        Recorder second = new Recorder();
        MovieApi.getMovieList((Function1) second);
        // There is no await here: the second result must already be set when getMovieList returns.
        assertSame(first.value, second.value);
    }

    @Test
    public void leagueRanksPutBigCompetitionsFirst() {
        // A null HomeFragment is passed, showing that the rank comes from the league name alone.
        HomeFragment home = null;
        assertEquals(1, HomeFragment.leagueCategoryId(home, "World Cup Qualifiers"));
        assertEquals(2, HomeFragment.leagueCategoryId(home, "UEFA Champions League"));
        assertEquals(15, HomeFragment.leagueCategoryId(home, "Club World Series"));
        assertEquals(16, HomeFragment.leagueCategoryId(home, "AFC Qualifiers"));
        // Lower numbers sort first; a name that is not matched gets 30, while International
        // Friendly gets 50 and so sorts after it.
        assertEquals(50, HomeFragment.leagueCategoryId(home, "International Friendly"));
        assertEquals(30, HomeFragment.leagueCategoryId(home, "Local Cup"));
    }
}
