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
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.core.BackgroundTask;
import app.core.Checks;
import app.core.FavoritesFragment;
import app.core.HomeFragment;
import app.core.SearchResultsFragment;
import app.core.SettingsFragment;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Favourites, search and settings, on the stand-in's catalog, behind the integrity check. */
@RunWith(RobolectricTestRunner.class)
public class FavoritesSearchSettingsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void server() throws Exception {
        Stub.start();
    }

    @After
    public void settle() throws InterruptedException {
        Stub.settle();
    }

    @Before
    public void tv() {
        // A TV: the path that asks SecurityGuard.verify, which refuses here.
        Shadows.shadowOf(context.getPackageManager()).setSystemFeature("android.software.leanback", true);
    }

    private static void until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The first TextView under root whose text is text, or null. */
    private static TextView find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static HomeActivity home() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        activity.initViews();
        return activity;
    }

    /** Clicks the bottom nav item at index (tabs: home, channels, movies, series, animation, live, favorites, settings). */
    private static Fragment tab(HomeActivity activity, int index) {
        ((ViewGroup) activity.findViewById(R.id.bottomNavContainer)).getChildAt(index).performClick();
        ShadowLooper.idleMainLooper();
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    /** Lays the list out so that its cards exist, and returns the card at position. */
    private static View card(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getLayoutManager().findViewByPosition(position);
    }

    // Favourites

    @Test
    public void movieLikedOnItsScreenShowsInFavoritesTabOpensAndLongPressRemovesIt() throws Exception {
        Intent open = new Intent(context, MovieDetailActivity.class).putExtra("movie_id", "mv1").putExtra("movie_name", "Iron Harbor");
        MovieDetailActivity detail = Robolectric.buildActivity(MovieDetailActivity.class, open).setup().get();
        until(() -> find(detail.getWindow().getDecorView(), "🤍") != null);
        TextView like = find(detail.getWindow().getDecorView(), "🤍");
        like.performClick();
        assertEquals("❤", like.getText().toString());

        HomeActivity activity = home();
        FavoritesFragment favorites = (FavoritesFragment) tab(activity, 6);
        until(() -> favorites.loadingBar.getVisibility() == View.GONE);
        favorites.moviesTab.performClick();
        assertEquals(View.VISIBLE, favorites.recyclerView.getVisibility());
        View movie = card(favorites.recyclerView, 0);
        assertEquals(1, favorites.recyclerView.getAdapter().getItemCount());
        assertTrue(find(movie, "Iron Harbor") != null);
        movie.performClick();
        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(MovieDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("http://127.0.0.1/stub/watch/movie/mv1", started.getStringExtra("movie_url"));

        movie.performLongClick();
        assertFalse(Checks.isFavorite(context, "movies", "mv1"));
        assertEquals(View.VISIBLE, favorites.emptyView.getVisibility());
        assertEquals("No favorite movies", favorites.emptyView.getText().toString());
    }

    @Test
    public void favoriteChannelIsListedInTheTabAndInFavoritesActivityWhichRemovesIt() throws Exception {
        Checks.toggleFavorite(context, "channels", "ch2");
        FavoritesFragment favorites = (FavoritesFragment) tab(home(), 6);
        until(() -> favorites.loadingBar.getVisibility() == View.GONE);
        assertEquals(1, favorites.recyclerView.getAdapter().getItemCount());
        favorites.seriesTab.performClick();
        assertEquals("No favorite series", favorites.emptyView.getText().toString());

        FavoritesActivity screen = Robolectric.buildActivity(FavoritesActivity.class).setup().get();
        until(() -> screen.favoritesList.getVisibility() == View.VISIBLE);
        assertEquals(1, screen.favoritesList.getAdapter().getItemCount());
        card(screen.favoritesList, 0).performLongClick();
        assertFalse(Checks.isFavorite(context, "channels", "ch2"));
        assertEquals(View.VISIBLE, screen.emptyText.getVisibility());
    }

    @Test
    public void favoritesActivityWithNoFavoritesShowsEmptyAtOnce() {
        FavoritesActivity screen = Robolectric.buildActivity(FavoritesActivity.class).setup().get();
        assertEquals(View.VISIBLE, screen.emptyText.getVisibility());
        assertEquals(View.GONE, screen.loadingBar.getVisibility());
    }

    // Search

    @Test
    public void homeSearchBoxShowsMatchingChannelsMoviesAndSeriesAndOpensOne() throws Exception {
        HomeActivity activity = home();
        EditText box = activity.getSearchEditText();
        box.setText("  harbor ");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ShadowLooper.idleMainLooper();
        SearchResultsFragment results = (SearchResultsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        assertEquals("harbor", results.query);
        assertEquals(View.GONE, box.getVisibility());
        until(() -> results.loadingBar.getVisibility() == View.GONE);
        RecyclerView list = results.resultsList;
        // "Harbor News 24", "Iron Harbor" and "Harbor Lights": one channel, one movie, one series.
        assertEquals(3, list.getAdapter().getItemCount());
        for (int i = 0; i < 3; i++) {
            if (find(card(list, i), "Iron Harbor") != null) {
                card(list, i).performClick();
            }
        }
        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(MovieDetailActivity.class.getName(), started.getComponent().getClassName());

        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowLooper.idleMainLooper();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) instanceof HomeFragment);
    }

    @Test
    public void homeSearchBoxRefusesABlankQuery() {
        HomeActivity activity = home();
        EditText box = activity.getSearchEditText();
        box.setText("   ");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ShadowLooper.idleMainLooper();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) instanceof HomeFragment);
    }

    @Test
    public void searchActivityFiltersEverythingLoadedByNameAndOpensASeries() throws Exception {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        until(() -> search.loaded);
        // An empty query shows nothing.
        assertEquals(View.GONE, search.recyclerView.getVisibility());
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
        HomeActivity activity = home();
        SettingsFragment settings = (SettingsFragment) tab(activity, 7);
        View root = settings.requireView();
        ((View) find(root, "General Notifications").getParent()).performClick();
        assertTrue(context.getSharedPreferences("MoodTVPrefs", 0).getBoolean("notif_general", false));

        ((View) find(root, "Share App").getParent()).performClick();
        Intent chooser = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + context.getPackageName()));
        ((View) find(root, "Contact Us").getParent()).performClick();
        assertEquals(Intent.ACTION_VIEW, Shadows.shadowOf(activity).getNextStartedActivity().getAction());

        find(root, "العربية").performClick();
        assertEquals("ar", context.getSharedPreferences("MoodTVPrefs", 0).getString("language", ""));
    }

    @Test
    public void settingsArrowReturnsToTheHomeTab() {
        HomeActivity activity = home();
        ViewGroup toolbar = (ViewGroup) ((ViewGroup) ((ViewGroup) tab(activity, 7).requireView()).getChildAt(0)).getChildAt(0);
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
        assertEquals(chosen, ((ColorDrawable) dialog.findViewById(R.id.btnEnglish).getBackground()).getColor());
        assertEquals(chosen, ((ColorDrawable) dialog.findViewById(R.id.btnDark).getBackground()).getColor());
        dialog.findViewById(R.id.btnArabic).performClick();
        dialog.findViewById(R.id.btnLight).performClick();
        assertEquals(chosen, ((ColorDrawable) dialog.findViewById(R.id.btnLight).getBackground()).getColor());
        assertEquals(0xFF333333, ((ColorDrawable) dialog.findViewById(R.id.btnDark).getBackground()).getColor());
        SharedPreferences prefs = context.getSharedPreferences("MoodTVPrefs", 0);
        assertEquals("ar", prefs.getString("language", ""));
        assertEquals("light", prefs.getString("theme", ""));
        dialog.findViewById(R.id.btnSave).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }
}
