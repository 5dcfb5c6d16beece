/*
 * Robolectric tests of favourites, search and settings, each run with the TV feature set.
 * Favourites are written through Checks or a detail screen's heart, then read back by the
 * favourites tab and FavoritesActivity; a long press in either removes the entry. Search covers
 * the home box and SearchActivity. Settings are checked through the values stored in the app's
 * preferences file and the night mode applied.
 */
package com.ixlerix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import app.core.BackgroundTask;
import app.core.Checks;
import app.core.FavoritesFragment;
import app.core.HomeFragment;
import app.core.SearchResultsFragment;
import app.core.SettingsFragment;


import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Favourites, search and settings, on the stand-in's catalog, behind the integrity check. */
public class FavoritesSearchSettingsTest extends AppTestBase {
    /**
     * The same application context the screens use, so preferences and favourites written here are
     * the ones they read.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void tv() {
        setTvFeature();
    }

    // Favourites

    @Test
    public void movieLikedOnItsScreenShowsInFavoritesTabOpensAndLongPressRemovesIt() throws Exception {
        Intent open = new Intent(context, MovieDetailActivity.class).putExtra("movie_id", "mv1").putExtra("movie_name", "Iron Harbor");
        MovieDetailActivity detail = Robolectric.buildActivity(MovieDetailActivity.class, open).setup().get();
        // The heart appears only once the movie has loaded in the background, hence the wait
        // before looking it up.
        await(() -> find(detail.getWindow().getDecorView(), "🤍") != null);
        TextView like = find(detail.getWindow().getDecorView(), "🤍");
        like.performClick();
        assertEquals("❤", like.getText().toString());

        HomeActivity activity = homeBehindTheCheck();
        FavoritesFragment favorites = (FavoritesFragment) openTab(activity, 6);
        await(() -> favorites.loadingBar.getVisibility() == View.GONE);
        // Tab 6 is favourites; the movies tab switches the list to stored movies. A click opens
        // the detail screen with a watch URL built from the id.
        favorites.moviesTab.performClick();
        assertEquals(View.VISIBLE, favorites.recyclerView.getVisibility());
        View movie = card(favorites.recyclerView, 0);
        assertEquals(1, favorites.recyclerView.getAdapter().getItemCount());
        assertTrue(find(movie, "Iron Harbor") != null);
        movie.performClick();
        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(MovieDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("http://127.0.0.1/stub/watch/movie/mv1", started.getStringExtra("movie_url"));

        // A long press removes the favourite at once and the list falls back to the movies empty
        // text.
        movie.performLongClick();
        assertFalse(Checks.isFavorite(context, "movies", "mv1"));
        assertEquals(View.VISIBLE, favorites.emptyView.getVisibility());
        assertEquals("No favorite movies", favorites.emptyView.getText().toString());
    }

    @Test
    public void favoriteChannelIsListedInTheTabAndInFavoritesActivityWhichRemovesIt() throws Exception {
        // Toggling a channel that is not yet a favourite adds it.
        Checks.toggleFavorite(context, "channels", "ch2");
        FavoritesFragment favorites = (FavoritesFragment) openTab(homeBehindTheCheck(), 6);
        await(() -> favorites.loadingBar.getVisibility() == View.GONE);
        assertEquals(1, favorites.recyclerView.getAdapter().getItemCount());
        favorites.seriesTab.performClick();
        assertEquals("No favorite series", favorites.emptyView.getText().toString());

        // FavoritesActivity reads the same stored entry, and its long press removes it from Checks
        // too.
        FavoritesActivity screen = Robolectric.buildActivity(FavoritesActivity.class).setup().get();
        await(() -> screen.favoritesList.getVisibility() == View.VISIBLE);
        assertEquals(1, screen.favoritesList.getAdapter().getItemCount());
        card(screen.favoritesList, 0).performLongClick();
        assertFalse(Checks.isFavorite(context, "channels", "ch2"));
        assertEquals(View.VISIBLE, screen.emptyText.getVisibility());
    }

    @Test
    public void favoritesActivityWithNoFavoritesShowsEmptyAtOnce() {
        // With nothing stored there is nothing to load, so the empty text shows at once and no
        // wait is needed.
        FavoritesActivity screen = Robolectric.buildActivity(FavoritesActivity.class).setup().get();
        assertEquals(View.VISIBLE, screen.emptyText.getVisibility());
        assertEquals(View.GONE, screen.loadingBar.getVisibility());
    }

    // Search

    @Test
    public void homeSearchBoxShowsMatchingChannelsMoviesAndSeriesAndOpensOne() throws Exception {
        HomeActivity activity = homeBehindTheCheck();
        EditText box = activity.getSearchEditText();
        // Surrounding spaces are trimmed before the query is stored. The match ignores case, as
        // lowercase "harbor" finds the capitalised titles.
        box.setText("  harbor ");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ShadowLooper.idleMainLooper();
        SearchResultsFragment results = (SearchResultsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        assertEquals("harbor", results.query);
        assertEquals(View.GONE, box.getVisibility());
        await(() -> results.loadingBar.getVisibility() == View.GONE);
        RecyclerView list = results.resultsList;
        // "Harbor News 24", "Iron Harbor" and "Harbor Lights": one channel, one movie, one series.
        assertEquals(3, list.getAdapter().getItemCount());
        // The result order is not fixed here, so the movie card is found by its title.
        for (int i = 0; i < 3; i++) {
            if (find(card(list, i), "Iron Harbor") != null) {
                card(list, i).performClick();
            }
        }
        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(MovieDetailActivity.class.getName(), started.getComponent().getClassName());

        // Back drops the results fragment and restores the home fragment.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowLooper.idleMainLooper();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) instanceof HomeFragment);
    }

    @Test
    public void homeSearchBoxRefusesABlankQuery() {
        HomeActivity activity = homeBehindTheCheck();
        EditText box = activity.getSearchEditText();
        // A blank query after trimming leaves the home fragment in place.
        box.setText("   ");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ShadowLooper.idleMainLooper();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) instanceof HomeFragment);
    }

    @Test
    public void searchActivityFiltersEverythingLoadedByNameAndOpensASeries() throws Exception {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // SearchActivity loads the whole catalog first, then filters locally by name on each query
        // change.
        await(() -> search.loaded);
        // An empty query shows nothing.
        assertEquals(View.GONE, search.recyclerView.getVisibility());
        // setQuery with submit false still filters, so results follow typing without a submit.
        search.searchView.setQuery("lights", false);
        assertEquals(View.VISIBLE, search.recyclerView.getVisibility());
        assertTrue(search.tvResultCount.getText().toString().endsWith(" results"));
        View first = card(search.recyclerView, 0);
        assertTrue(find(first, "Harbor Lights") != null);
        first.performClick();
        Intent started = Shadows.shadowOf(search).getNextStartedActivity();
        assertEquals(EpisodesActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("s1", started.getStringExtra("series_id"));

        search.searchView.setQuery("no such title", false);
        assertEquals(View.VISIBLE, search.tvEmpty.getVisibility());
        assertEquals("0 results", search.tvResultCount.getText().toString());
    }

    // Settings

    @Test
    public void settingsTabStoresNotificationsStartsShareAndContactThenLanguageRecreates() {
        HomeActivity activity = homeBehindTheCheck();
        SettingsFragment settings = (SettingsFragment) openTab(activity, 7);
        // Each setting's label sits in a row that carries the click listener, so the tests click
        // the label's parent.
        View root = settings.requireView();
        ((View) find(root, "General Notifications").getParent()).performClick();
        assertTrue(context.getSharedPreferences("MoodTVPrefs", 0).getBoolean("notif_general", false));

        ((View) find(root, "Share App").getParent()).performClick();
        Intent chooser = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the share intent, whose text ends with the store-style id of this
        // package.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + context.getPackageName()));
        ((View) find(root, "Contact Us").getParent()).performClick();
        assertEquals(Intent.ACTION_VIEW, Shadows.shadowOf(activity).getNextStartedActivity().getAction());

        // The Arabic button stores "ar" at once, with no separate save step.
        find(root, "العربية").performClick();
        assertEquals("ar", context.getSharedPreferences("MoodTVPrefs", 0).getString("language", ""));
    }

    @Test
    public void settingsArrowReturnsToTheHomeTab() {
        HomeActivity activity = homeBehindTheCheck();
        // The back arrow is the first child of the toolbar, two levels inside the fragment's root,
        // so this lookup depends on that nesting.
        ViewGroup toolbar = (ViewGroup) ((ViewGroup) ((ViewGroup) openTab(activity, 7).requireView()).getChildAt(0)).getChildAt(0);
        toolbar.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(activity.isFinishing());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) instanceof HomeFragment);
    }

    @Test
    public void settingsDialogHighlightsAndStoresLanguageAndThemeAndSaveAppliesTheTheme() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // What a pass of the check runs: the screen's own setup, which wires the header buttons.
        new BackgroundTask(main, 6).invoke();
        main.findViewById(R.id.ivSettings).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The stored choices (none yet: English, dark) are highlighted; a tap moves the highlight.
        int chosen = 0xFF6200EE;
        // The stored defaults, English and dark, start highlighted in the chosen colour; other
        // buttons use the plain one.
        assertEquals(chosen, ((ColorDrawable) dialog.findViewById(R.id.btnEnglish).getBackground()).getColor());
        assertEquals(chosen, ((ColorDrawable) dialog.findViewById(R.id.btnDark).getBackground()).getColor());
        dialog.findViewById(R.id.btnArabic).performClick();
        dialog.findViewById(R.id.btnLight).performClick();
        assertEquals(chosen, ((ColorDrawable) dialog.findViewById(R.id.btnLight).getBackground()).getColor());
        assertEquals(0xFF333333, ((ColorDrawable) dialog.findViewById(R.id.btnDark).getBackground()).getColor());
        SharedPreferences prefs = context.getSharedPreferences("MoodTVPrefs", 0);
        // Each tap is written to preferences at once, before Save.
        assertEquals("ar", prefs.getString("language", ""));
        assertEquals("light", prefs.getString("theme", ""));
        // Save closes the dialog and applies the stored light theme as the default night mode.
        dialog.findViewById(R.id.btnSave).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }
}
