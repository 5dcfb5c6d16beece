/*
 * Covers the series tab (nav tab 3), the animation tab (nav tab 4), SeriesDetailActivity with its
 * season chips and episodes, and EpisodesActivity, checking the titles listed, the filters and the
 * Intents that clicks start. open installs player version 5 first, then builds and sets up the
 * screen with a series id and name, and tests wait for loaded text before clicking. Later tests
 * call CategoryFetchCallback, EpisodeClickListener and ActionLambda directly with hand-made inputs
 * to reach the animation gate's counting, an episode missing from the catalog and an episode that
 * must be resolved first.
 */
package com.ixlerix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import app.core.ActionLambda;
import app.core.BrowseFragment;
import app.core.BrowseFragment2;
import app.core.CategoryFetchCallback;
import app.core.Checks;
import app.core.EpisodeClickListener;
import app.core.MovieApi;
import com.ixlerix.app.models.Episode;
import com.ixlerix.app.models.TmdbEpisode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Ref;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The series and anime jobs on the catalog stand-in: both tabs, a series' details and seasons, its episodes and play. */
public class SeriesTest extends AppTestBase {
    /** The series tab of the home shell behind the check (a TV, so the tab has its category sidebar). */
    static BrowseFragment seriesTab() throws Exception {
        BrowseFragment tab = (BrowseFragment) openTab(homeBehindTheCheck(), 3);
        await(() -> tab.seriesList.getAdapter() != null);
        return tab;
    }

    static <T extends android.app.Activity> T open(Class<T> screen, String id, String name) throws Exception {
        // The player is installed before the screen is built, so every screen opened here can
        // start playback.
        installPlayer(5);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("series_id", id).putExtra("series_name", name);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    // ---- the jobs ----

    @Test
    public void seriesTabListsSeriesByCategoryAndOpensOne() throws Exception {
        BrowseFragment tab = seriesTab();
        assertEquals("[ALL, DRAMA SERIES, ANIME SERIES]", texts(tab.categoryContainer).toString());
        // Under ALL, all four series are listed in catalog order.
        assertEquals("[Harbor Lights, The Quiet Province, Blade of Sakura, Pixel Pals]", cards(tab.seriesList).toString());
        tab.seriesList.getChildAt(1).performClick();
        Intent open = Shadows.shadowOf(tab.requireActivity()).getNextStartedActivity();
        assertEquals(SeriesDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("s2", open.getStringExtra("series_id"));
        assertEquals("The Quiet Province", open.getStringExtra("series_name"));
        assertEquals("http://127.0.0.1/stub/img/s2.jpg", open.getStringExtra("series_poster"));
    }

    @Test
    public void animationTabListsOnlyAnime() throws Exception {
        HomeActivity home = homeBehindTheCheck();
        BrowseFragment2 tab = (BrowseFragment2) openTab(home, 4);
        // It loads every movie and series category and keeps the animated titles.
        await(() -> tab.recyclerView.getAdapter() != null);
        // Series and movies share the list: child 0 opens series s3 and child 2 opens movie mv7.
        assertEquals("[Blade of Sakura, Pixel Pals, Sky Foxes, Little Robot Bo]", cards(tab.recyclerView).toString());
        tab.recyclerView.getChildAt(0).performClick();
        assertEquals("s3", Shadows.shadowOf(home).getNextStartedActivity().getStringExtra("series_id"));
        tab.recyclerView.getChildAt(2).performClick();
        assertEquals("mv7", Shadows.shadowOf(home).getNextStartedActivity().getStringExtra("movie_id"));
    }

    @Test
    public void seriesDetailsShowTmdbInfoSeasonsAndPlayAnEpisode() throws Exception {
        SeriesDetailActivity activity = open(SeriesDetailActivity.class, "s1", "Harbor Lights");
        View root = activity.getWindow().getDecorView();
        // The first episode's title appears only after the details, seasons and season 1's
        // episodes have loaded.
        await(() -> find(root, "E1  The Keeper") != null);
        List<String> shown = texts(root);
        // Items 2 to 8 of the shown texts run from the title to the synopsis heading.
        assertEquals("[Harbor Lights, 2020  •  IE  •  EN, Drama, Mystery, ⭐ 8.2, 2 Seasons  •  4 Episodes, | Synopsis]",
                shown.subList(2, 9).toString());
        assertTrue(shown.toString(), shown.containsAll(List.of("| Cast", "Aoife Ryan", "Nora Keane", "| Crew", "Ciaran Doyle", "Creator")));
        // TMDB's specials (season 0) have no chip; each chip counts that season's episodes.
        assertEquals("[| Seasons, Season 1 (2 Ep), Season 2 (2 Ep), E1  The Keeper, 2020-09-01  ⭐ 8.0, E2  Low Tide, 2020-09-08  ⭐ 8.1]",
                shown.subList(shown.indexOf("| Seasons"), shown.size()).toString());

        find(root, "Season 2 (2 Ep)").performClick();
        await(() -> find(root, "E1  Return") != null);
        ((View) find(root, "E1  Return").getParent().getParent()).performClick();
        Intent play = started(activity);
        assertEquals("com.vividplayer.app/.PlayerActivity", play.getComponent().flattenToShortString());
        assertEquals("vividplayer://127.0.0.1/stub/watch/episode/s1-s2e1", play.getDataString());
        // The title is the series name plus a zero-padded code, S02E01 for season 2, episode 1.
        assertEquals("Harbor Lights S02E01", play.getStringExtra("resource_title"));

        find(root, "🤍").performClick();
        assertTrue(Checks.isFavorite(activity, "series", "s1"));
        find(root, "❤").performClick();
        assertFalse(Checks.isFavorite(activity, "series", "s1"));
    }

    @Test
    public void episodesListASeasonAndPlayTheChosenEpisode() throws Exception {
        EpisodesActivity activity = open(EpisodesActivity.class, "s3", "Blade of Sakura");
        // All three conditions must hold: the series id is known, the adapter is set and season
        // 1's first episode is shown.
        await(() -> activity.seriesTmdbId > 0 && activity.episodesList.getAdapter() != null
                && texts(activity.episodesList).contains("The First Petal"));
        assertEquals("Seasons: 2", activity.seasonsCountView.getText().toString());
        assertEquals("[Season 1, Season 2]", texts(activity.seasonsButtonsLayout).toString());
        // Button 1 is Season 2.
        activity.seasonsButtonsLayout.getChildAt(1).performClick();
        await(() -> texts(activity.episodesList).contains("The Old War"));
        assertEquals("Season 2 Episodes", activity.seasonLabelView.getText().toString());
        // Child 1 is the second episode, hence s2e2 in both the address and the detail path.
        activity.episodesList.getChildAt(1).performClick();
        Intent play = started(activity);
        assertEquals("vividplayer://127.0.0.1/stub/watch/episode/s3-s2e2", play.getDataString());
        assertEquals("Blade of Sakura - S02E02 Blade of Sakura S02E02", play.getStringExtra("resource_title"));
        assertEquals("tv/s3/s2/e2", play.getStringExtra("detail_path"));
    }

    // ---- the rules the jobs rest on ----

    @Test
    public void seriesTabFiltersByCategoryGenreYearAndLanguageAndSortsByRecent() throws Exception {
        BrowseFragment tab = seriesTab();
        // As on the movies tab, Recent reverses the catalog order.
        tab.recentSortView.performClick();
        assertEquals("✓ Recent", tab.recentSortView.getText().toString());
        assertEquals("[Pixel Pals, Blade of Sakura, The Quiet Province, Harbor Lights]", cards(tab.seriesList).toString());
        pick(tab.genreSortView, BrowseFragment.GENRE_NAMES.indexOf("Drama"));
        assertEquals("Drama", tab.genreSortView.getText().toString());
        // Drama and 2020 together leave only Harbor Lights.
        pick(tab.yearSortView, BrowseFragment.YEARS.indexOf("2020"));
        assertEquals("[Harbor Lights]", cards(tab.seriesList).toString());
        // Adding Arabic leaves nothing, so the empty view shows.
        pick(tab.languageSortView, BrowseFragment.LANGUAGE_NAMES.indexOf("Arabic"));
        assertEquals(View.VISIBLE, tab.emptyView.getVisibility());
        // Index 0 turns a filter off again.
        pick(tab.yearSortView, 0);
        assertEquals("Year ▾", tab.yearSortView.getText().toString());
        // Drama and Arabic without the year keep The Quiet Province.
        assertEquals("[The Quiet Province]", cards(tab.seriesList).toString());
        // ALL is child 0 and DRAMA SERIES child 2, because a divider follows each row.
        tab.categoryContainer.getChildAt(0).performClick(); // ALL
        assertNull(tab.selectedCategoryId);
        tab.categoryContainer.getChildAt(2).performClick(); // DRAMA SERIES
        assertEquals("s-drama", tab.selectedCategoryId);
        assertEquals("[The Quiet Province]", cards(tab.seriesList).toString());
    }

    @Test
    public void animationGateWaitsForEveryCategoryAndTakesSeriesOfAnimationCategories() throws Exception {
        BrowseFragment2 tab = (BrowseFragment2) openTab(homeBehindTheCheck(), 4);
        await(() -> tab.recyclerView.getAdapter() != null);
        List<Object> dramas = new ArrayList<>();
        // Only series without an animation genre go in, so only the category rule can let them
        // into the anime list.
        for (Object s : MovieApi.series) if (!Checks.hasAnimationGenre(((com.ixlerix.app.models.Series) s).getTmdbGenres())) dramas.add(s);
        ArrayList movies = new ArrayList(), series = new ArrayList();
        // The same lists and counters are passed to both calls below, so the second call sees the
        // first one's report; the 2 matches the two series categories to wait for.
        Ref.IntRef moviesIn = new Ref.IntRef(), seriesIn = new Ref.IntRef();
        // Two series categories: nothing shows until both have reported.
        new CategoryFetchCallback(series, seriesIn, moviesIn, 0, 2, tab, movies, Set.of("s-drama")).invoke(dramas);
        ShadowLooper.idleMainLooper();
        assertEquals(4, tab.recyclerView.getAdapter().getItemCount()); // still the real load's anime
        // The second report completes the count, and the list is replaced by the dramas, each
        // shown once although both calls sent them.
        new CategoryFetchCallback(series, seriesIn, moviesIn, 0, 2, tab, movies, Set.of("s-drama")).invoke(dramas);
        ShadowLooper.idleMainLooper();
        // Series of an animation category count without an animated genre; a repeated id shows once.
        assertEquals("[Harbor Lights, The Quiet Province]", cards(tab.recyclerView).toString());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aSeriesNameWithAPercentSignStaysTextInTheEpisodeTitle() throws Exception {
        // Renames the first tv result so that its name has a percent sign, which the episode title
        // must keep as plain text.
        Stub.serveChanged(data -> ((List<Map<String, Object>>) ((Map<String, Object>) data.get("tmdb")).get("tv")).get(0)
                .put("name", "Harbor Lights 100%"));
        SeriesDetailActivity activity = open(SeriesDetailActivity.class, "s1", "Harbor Lights 100%");
        View root = activity.getWindow().getDecorView();
        await(() -> find(root, "E1  The Keeper") != null);
        ((View) find(root, "E1  The Keeper").getParent().getParent()).performClick();
        assertEquals("Harbor Lights 100% S01E01", started(activity).getStringExtra("resource_title"));
    }

    @Test
    public void episodesWithoutALinkWarnOrAreResolvedFirst() throws Exception {
        SeriesDetailActivity details = open(SeriesDetailActivity.class, "s1", "Harbor Lights");
        await(() -> find(details.getWindow().getDecorView(), "E1  The Keeper") != null);
        // TMDB lists an episode the catalog lacks: only a warning.
        new EpisodeClickListener(details, 1, new TmdbEpisode(9, "Lost", "", 0f, "")).onClick(null);
        assertEquals("Link not available", ShadowToast.getTextOfLatestToast());
        assertNull(Shadows.shadowOf(details).getNextStartedActivity());

        // A catalog episode without a url is resolved by its subject first, then played.
        EpisodesActivity episodes = open(EpisodesActivity.class, "s1", "Harbor Lights");
        // The episode has empty link fields and the subject "subj-s1", which the resolver uses to
        // find its stream.
        Episode unlinked = new Episode("s1-s1e2", "Low Tide", "", "s1", 1, 2, 2, "", "subj-s1", "tv/s1/s1/e2", "", "moviebox", "", "", "");
        // Invoked directly with a one-item list, so the unlinked episode is the one resolved and
        // played.
        new ActionLambda(new ArrayList(List.of(unlinked)), episodes, 5).invoke("");
        assertEquals("Resolving episode stream...", ShadowToast.getTextOfLatestToast());
        // The resolved address points to the episode's 1080p file, under the player's scheme.
        assertEquals("vividplayer://127.0.0.1/stub/vod/s1-s1e2/1080p.mp4", started(episodes).getDataString());
    }
}
