/*
 * Checks the movie screens from list to playback: the movies tab (nav tab 2),
 * CategoryContentActivity's grid, and MovieDetailActivity's details, favourites and Watch Now.
 * Static helpers build each screen with Robolectric and wait for its list or for a given text;
 * LiveTest reuses categoryContent. watch taps Watch Now and picks a quality in the dialog, or
 * stops when the "Link not available" toast shows instead. Later tests change the served data or
 * the installed player version to reach the resolver, the update prompt and a missing link.
 */
package com.ixlerix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import app.core.BrowseFragmentAction;
import app.core.Checks;
import app.core.MovieBrowseFragment;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The movies jobs on the catalog stand-in: the movies tab, a category's grid, a movie's details and play. */
public class MoviesTest extends AppTestBase {
    /**
     * Static so that other test classes can open the same screens.
     */
    static MovieBrowseFragment moviesTab() throws Exception {
        MovieBrowseFragment tab = (MovieBrowseFragment) openTab(homeBehindTheCheck(), 2);
        await(() -> tab.contentList.getAdapter() != null);
        return tab;
    }

    static CategoryContentActivity categoryContent(String id, String name, String type) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CategoryContentActivity.class)
                .putExtra("category_id", id).putExtra("category_name", name).putExtra("category_type", type);
        CategoryContentActivity activity = Robolectric.buildActivity(CategoryContentActivity.class, intent).setup().get();
        await(() -> activity.recyclerView.getAdapter() != null);
        return activity;
    }

    static Intent movie(String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MovieDetailActivity.class);
        // Extras come as key and value pairs, so movie("movie_id", "mv1", "movie_name", "Iron
        // Harbor") puts two extras; an odd count throws ArrayIndexOutOfBoundsException on the last
        // key.
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return intent;
    }

    static MovieDetailActivity details(Intent intent, String shown) throws Exception {
        MovieDetailActivity activity = Robolectric.buildActivity(MovieDetailActivity.class, intent).setup().get();
        // Waits until some view shows the given text, which marks the stage of loading a test
        // needs, such as "| Cast" after the lookup.
        await(() -> find(activity.getWindow().getDecorView(), shown) != null);
        return activity;
    }

    /** Taps Watch Now, then the quality labelled label once the dialog shows. */
    static void watch(MovieDetailActivity activity, String label) throws Exception {
        find(activity.getWindow().getDecorView(), "►  Watch Now").performClick();
        // Either a dialog or the missing-link toast ends the wait; when only the toast appears,
        // there is no dialog and nothing is clicked.
        await(() -> ShadowDialog.getLatestDialog() != null || "Link not available".equals(ShadowToast.getTextOfLatestToast()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Quality buttons carry a play sign and two spaces before the label, as in "▶  720p HD".
        if (dialog != null) find(dialog.getWindow().getDecorView(), "▶  " + label).performClick();
    }

    // ---- the jobs ----

    @Test
    public void moviesTabNarrowsByCategoryAndYearAndOpensAMovie() throws Exception {
        MovieBrowseFragment tab = moviesTab();
        // Only the categories of type "movies".
        assertEquals("[ALL, ACTION MOVIES, COMEDY MOVIES, ANIMATED MOVIES]", texts(tab.categoryList).toString());
        // Eight movies are listed under ALL.
        assertEquals(8, tab.contentList.getAdapter().getItemCount());

        // Index 4 follows from the dividers: ALL is child 0, ACTION MOVIES 2 and COMEDY MOVIES 4.
        tab.categoryList.getChildAt(4).performClick(); // COMEDY MOVIES (each row has a divider after it)
        assertEquals("[The Last Laugh Club, Uncle's Inheritance, Paper Moon Bakery]", cards(tab.contentList).toString());

        // pick gets the year's index in MovieBrowseFragment.years, so the order of that list
        // decides which entry is chosen.
        pick(tab.yearButton, MovieBrowseFragment.years.indexOf("2022"));
        assertEquals("2022", tab.yearButton.getText().toString());
        assertEquals("[The Last Laugh Club]", cards(tab.contentList).toString());

        // The only card left after both filters is mv4.
        tab.contentList.getChildAt(0).performClick();
        Intent open = Shadows.shadowOf(tab.requireActivity()).getNextStartedActivity();
        assertEquals(MovieDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("mv4", open.getStringExtra("movie_id"));
        assertEquals("The Last Laugh Club", open.getStringExtra("movie_name"));
    }

    @Test
    public void categoryContentShowsOneCategoryInAGrid() throws Exception {
        CategoryContentActivity activity = categoryContent("m-action", "Action Movies", "movies");
        assertEquals("[Iron Harbor, Night Courier, Desert Run]", cards(activity.recyclerView).toString());
        assertEquals(View.GONE, activity.progressBar.getVisibility());

        // A card plays the movie in the external player, once its installed version passes the check.
        installPlayer(5);
        // Child 1 is the second card, Night Courier, whose id mv2 ends the play address.
        activity.recyclerView.getChildAt(1).performClick();
        Intent play = started(activity);
        assertEquals("com.vividplayer.app/.PlayerActivity", play.getComponent().flattenToShortString());
        // The data URI carries the address under the player's own scheme in place of http.
        assertEquals("vividplayer://127.0.0.1/stub/watch/movie/mv2", play.getDataString());
        assertEquals("Night Courier", play.getStringExtra("resource_title"));
    }

    @Test
    public void movieDetailsShowServerAndTmdbData() throws Exception {
        // With year 2021 the lookup matches, so the cast section is built and the wait ends on "|
        // Cast".
        MovieDetailActivity activity = details(movie("movie_id", "mv1", "movie_name", "Iron Harbor", "movie_year", "2021"), "| Cast");
        List<String> shown = texts(activity.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("A dock worker uncovers a smuggling ring in the port where he grew up."));
        assertTrue(shown.contains("2021  •  1:58:00  •  Every port has a price.  •  EN"));
        // After "| Cast" come four cast names, then "| Crew" and the crew as name and job pairs.
        assertEquals("[Maya Stone, Rita Vale, Idris Kell, Tom Vale, | Crew, Lena Ortiz, Director, Paul Marsh, Screenplay]",
                shown.subList(shown.indexOf("| Cast") + 1, shown.size()).toString());
        // Stream links arrive after the details are shown, so stream1080p is awaited before
        // stream720p is read.
        await(() -> activity.stream1080p.length() > 0);
        assertEquals("http://127.0.0.1/stub/vod/mv1/720p.mp4", activity.stream720p); // the catalog's links for this movie

        // The white heart marks a movie that is not a favourite; clicking it stores the movie and
        // shows the red heart, and clicking that removes it again.
        find(activity.getWindow().getDecorView(), "🤍").performClick();
        assertTrue(Checks.isFavorite(activity, "movies", "mv1"));
        find(activity.getWindow().getDecorView(), "❤").performClick();
        assertFalse(Checks.isFavorite(activity, "movies", "mv1"));
    }

    @Test
    public void playResolvesTheStreamAndStartsThePlayer() throws Exception {
        // No links in the extras: Watch Now asks the resolver, then offers its qualities.
        installPlayer(5);
        // The intent has no movie_id and no links, only a subject_id, so Watch Now must resolve
        // the stream.
        MovieDetailActivity activity = details(movie("movie_name", "Desert Run", "subject_id", "subj-mv3"), "►  Watch Now");
        watch(activity, "720p HD");
        Intent play = started(activity);
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("com.vividplayer.app/.PlayerActivity", play.getComponent().flattenToShortString());
        assertEquals("vividplayer://127.0.0.1/stub/vod/mv3/720p.mp4", play.getDataString());
        assertEquals("Desert Run", play.getStringExtra("resource_title"));
        assertEquals("subj-mv3", play.getStringExtra("subject_id"));
        // The subtitle address also uses the player's scheme, and no quality_labels list is sent.
        assertEquals("vividplayer://127.0.0.1/stub/subs/mv3.en.vtt", play.getStringExtra("subtitle_url"));
        assertNull(play.getStringArrayListExtra("quality_labels"));
    }

    // ---- the rules the jobs rest on ----

    @Test
    public void browseGenreLanguageAndSortRules() throws Exception {
        MovieBrowseFragment tab = moviesTab();
        // A genre keyword matches anywhere in the movie's genres; index 0 turns the filter off.
        new BrowseFragmentAction(tab, 6, false, MovieBrowseFragment.genreLabels).invoke(4); // Thriller
        assertEquals("[Iron Harbor]", cards(tab.contentList).toString());
        assertEquals("Thriller", tab.genreButton.getText().toString());

        // "Asian" stands for ja/ko/zh/th: no Asian thriller, so the empty view shows.
        new BrowseFragmentAction(tab, 8, false, MovieBrowseFragment.languageLabels).invoke(9);
        assertEquals(View.VISIBLE, tab.emptyView.getVisibility());
        assertEquals(View.GONE, tab.contentList.getVisibility());
        // Clearing the genre leaves only the Asian language filter, which Little Robot Bo passes.
        new BrowseFragmentAction(tab, 6, false, MovieBrowseFragment.genreLabels).invoke(0);
        assertEquals("Genre ▾", tab.genreButton.getText().toString());
        assertEquals("[Little Robot Bo]", cards(tab.contentList).toString());
        // Arabic, at index 1, replaces the language filter while the genre stays off.
        new BrowseFragmentAction(tab, 8, false, MovieBrowseFragment.languageLabels).invoke(1); // Arabic
        assertEquals("[Desert Run, Uncle's Inheritance]", cards(tab.contentList).toString());

        // "Recent" turns the catalog order around.
        tab.sortButton.performClick();
        assertEquals("✓ Recent", tab.sortButton.getText().toString());
        assertEquals("[Uncle's Inheritance, Desert Run]", cards(tab.contentList).toString());
    }

    @Test
    public void categoryContentSeriesOpenTheirEpisodes() throws Exception {
        CategoryContentActivity activity = categoryContent("s-drama", "Drama", "series");
        assertEquals("[Harbor Lights, The Quiet Province]", cards(activity.recyclerView).toString());
        // A series card in the grid opens EpisodesActivity rather than the series details.
        activity.recyclerView.getChildAt(1).performClick();
        Intent open = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(EpisodesActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("s2", open.getStringExtra("series_id"));
    }

    @Test
    public void detailsWithoutATmdbMatchShowTheCatalogFields() throws Exception {
        // The lookup sends the year: the same title in another year finds nothing.
        MovieDetailActivity activity = details(movie("movie_id", "mv1", "movie_name", "Iron Harbor", "movie_year", "1999"), "►  Watch Now");
        List<String> shown = texts(activity.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("Iron Harbor"));
        // With no match, neither the synopsis heading nor the cast heading is built.
        assertFalse(shown.contains("| Synopsis"));
        assertFalse(shown.contains("| Cast"));
    }

    @Test
    public void qualityDialogDerivesScdnsPlaylists() throws Exception {
        // Only a movie_url is given, a master playlist on the scdns host, so the quality dialog
        // derives each quality's playlist address from it; the address asserted below is the one
        // expected for 360p SD.
        MovieDetailActivity activity = details(movie("movie_name", "Harbor Live",
                "movie_url", "https://v.scdns.io/hls/99_master_playlist.m3u8"), "►  Watch Now");
        installPlayer(5);
        watch(activity, "360p SD");
        assertEquals("vividplayer://v.scdns.io/hls/140_sd360b_playlist.m3u8", started(activity).getDataString());
    }

    @Test
    public void anOldPlayerAsksForAnUpdateInsteadOfPlayingTheMovie() throws Exception {
        installPlayer(2); // the stub's settings ask for version 3
        MovieDetailActivity activity = details(movie("movie_name", "Iron Harbor", "movie_url", "http://127.0.0.1/stub/vod/mv1/720p.mp4"), "►  Watch Now");
        watch(activity, "720p HD");
        // An update dialog takes the place of playback, and no activity is started.
        await(() -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString().contains("Update Required"));
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theResolverIsAskedWithTheLoadedMoviesIds() throws Exception {
        // The catalog keeps Iron Harbor's ids but no stream links: Watch Now asks the resolver.
        Stub.serveChanged(data -> ((List<Map<String, Object>>) data.get("movies")).get(0)
                .keySet().removeAll(List.of("stream1080p", "stream720p", "stream360p")));
        installPlayer(5);
        MovieDetailActivity activity = details(movie("movie_id", "mv1", "movie_name", "Iron Harbor"), "►  Watch Now");
        // The ids arrive with the loaded movie, so subjectId is awaited before Watch Now;
        // otherwise the resolver would be asked without them.
        await(() -> activity.subjectId.length() > 0);
        watch(activity, "720p HD");
        Intent play = started(activity);
        assertEquals("vividplayer://127.0.0.1/stub/watch/movie/mv1", play.getDataString());
        assertEquals("subj-mv1", play.getStringExtra("subject_id"));
        // The detail path built from the movie's id and name is passed to the player.
        assertEquals("movie/mv1-iron-harbor", play.getStringExtra("detail_path"));
    }

    @Test
    public void playWithoutAResolvableStreamOnlyWarns() throws Exception {
        // The subject "subj-none" resolves to nothing, so watch stops at the toast and the player
        // never starts.
        MovieDetailActivity activity = details(movie("movie_name", "Nowhere", "subject_id", "subj-none"), "►  Watch Now");
        watch(activity, "720p HD");
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
        assertEquals("Link not available", ShadowToast.getTextOfLatestToast());
    }
}
