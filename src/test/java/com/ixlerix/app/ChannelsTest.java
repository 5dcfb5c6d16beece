/*
 * Robolectric tests of the channel screens: the main screen's channel list, narrowed by category
 * chips and a genre popup; the home shell's channels tab; the quality screen that hands a chosen
 * stream to the external player; and the verify request's refusal dialogs. Screens behind the
 * integrity check are reached by running what a pass runs, then waiting for the loading bar to
 * hide before counting cards. Rows and cards are found by walking the view tree and matching the
 * click listener that Robolectric's shadow reports, not by layout ids.
 */
package com.ixlerix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.BackgroundTask;
import app.core.ChannelCard;
import app.core.ChannelClickListener;
import app.core.ChannelListFragment;
import app.core.Checks;
import app.core.ClickHandler;
import app.core.VerifyRequest;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import org.junit.Test;
import kotlin.Unit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/** The channel screens behind the integrity check, on the stub's catalog; the player app is a host. */
public class ChannelsTest extends AppTestBase {
    /**
     * Base of the served live URLs; an expected quality URL is this plus the channel id and label,
     * e.g. LIVE + "ch1/720p.m3u8".
     */
    private static final String LIVE = "http://127.0.0.1/stub/live/";

    /**
     * Pre-order depth-first walk: a view is tested before its children, so matches keep
     * top-to-bottom tree order and rows.get(0) is the first quality. The given list is filled and
     * returned, so callers pass a fresh one.
     */
    private static List<View> views(View view, Predicate<View> wanted, List<View> found) {
        if (wanted.test(view)) found.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) views(((ViewGroup) view).getChildAt(i), wanted, found);
        }
        return found;
    }

    private static List<View> qualityRows(ChannelQualityActivity screen) {
        // Quality rows are the views whose click listener is a ChannelClickListener of kind 2, so
        // views with other listener kinds are skipped. The listener is read through the shadow
        // because View has no public getter for it. The result is empty when the screen built no
        // rows.
        return views(screen.getWindow().getDecorView(), v -> shadowOf(v).getOnClickListener() instanceof ChannelClickListener
                && ((ChannelClickListener) shadowOf(v).getOnClickListener()).kind == 2, new ArrayList<>());
    }

    /** The related-channel card of that channel id, or null before the related row has loaded. */
    private static View relatedCard(ChannelQualityActivity screen, String id) {
        // Each instanceof check comes before its cast, so ClickHandlers with other payloads are
        // skipped instead of throwing ClassCastException. When several cards match the id, the
        // first in tree order wins.
        List<View> cards = views(screen.getWindow().getDecorView(), v -> shadowOf(v).getOnClickListener() instanceof ClickHandler
                && ((ClickHandler) shadowOf(v).getOnClickListener()).payload instanceof ChannelCard
                && ((ChannelCard) ((ClickHandler) shadowOf(v).getOnClickListener()).payload).id.equals(id), new ArrayList<>());
        return cards.isEmpty() ? null : cards.get(0);
    }

    /** MainActivity, with what SecurityGuard.verify runs on a pass (BackgroundTask kind 6) called by the test. */
    private static MainActivity mainScreen() throws InterruptedException {
        // setup() only takes the activity through create, start and resume. The content a passing
        // check sets up comes from the next line.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        new BackgroundTask(activity, 6).invoke();
        await(() -> activity.loadingBar.getVisibility() == View.GONE);
        return activity;
    }

    private static int shown(RecyclerView list) {
        // A hidden list counts as zero even if its adapter still holds items, so an empty genre,
        // which hides the list, reads as 0.
        return list.getVisibility() == View.VISIBLE ? list.getAdapter().getItemCount() : 0;
    }

    /**
     * The popup's item listener is called directly with the item at the key's position in
     * ChannelListFragment.categories, so the menu must follow that list's order. An unknown key
     * gives index -1 and fails.
     */
    private static void pickGenre(View filterButton, String key) {
        filterButton.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener()
                .onMenuItemClick(menu.getMenu().getItem(ChannelListFragment.categories.indexOf(key)));
    }

    private static ChannelQualityActivity qualityScreen(String id, List<String> labels, List<String> urls) {
        // Name and category are fixed to the news channel's, so the id should be a c-news channel
        // for category loads to match. The lists pair by index and are copied because the extra
        // takes an ArrayList.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChannelQualityActivity.class)
                .putExtra("channel_id", id).putExtra("channel_name", "Harbor News 24").putExtra("category_id", "c-news")
                .putStringArrayListExtra("quality_labels", new ArrayList<>(labels))
                .putStringArrayListExtra("quality_urls", new ArrayList<>(urls));
        return Robolectric.buildActivity(ChannelQualityActivity.class, intent).setup().get();
    }

    // ---- one test per job -------------------------------------------------------------------------

    @Test
    public void categoryContentListsOneCategorysChannels() throws Exception {
        CategoryContentActivity activity = MoviesTest.categoryContent("c-news", "News", "channels");
        assertEquals("[Harbor News 24, World Report, Nature Docs]", cards(activity.recyclerView).toString());
    }

    @Test
    public void mainScreenNarrowsByCategoryChipAndGenreAndOpensAChannelsQualities() throws Exception {
        MainActivity activity = mainScreen();
        // Six channels in three categories; chip 2 is Sports, after All and News, and holds two of
        // them.
        assertEquals(6, shown(activity.channelsList));
        assertEquals(4, activity.chipGroup.getChildCount()); // All, News, Sports, Kids
        activity.chipGroup.getChildAt(2).performClick();
        assertEquals(2, shown(activity.channelsList));

        // Picking news keeps only the categories that still hold a news-genre channel, and the
        // title names the filter.
        pickGenre(activity.headerLogo, "news");
        assertEquals("Filter: News", activity.titleView.getText().toString());
        assertEquals(2, activity.chipGroup.getChildCount()); // All, News
        assertEquals(2, shown(activity.channelsList)); // the documentary channel of News is left out

        // The first card is ch1. Its labels and URLs travel as two lists in catalog order, along
        // with its category id.
        card(activity.channelsList, 0).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChannelQualityActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("ch1", open.getStringExtra("channel_id"));
        assertEquals("c-news", open.getStringExtra("category_id"));
        assertEquals(List.of("1080p", "720p"), open.getStringArrayListExtra("quality_labels"));
        assertEquals(List.of(LIVE + "ch1/1080p.m3u8", LIVE + "ch1/720p.m3u8"), open.getStringArrayListExtra("quality_urls"));
    }

    @Test
    public void channelsTabNarrowsByCategoryAndGenreAndPlaysAChannel() throws Exception {
        // Registers the external player package, so playback starts instead of stopping at the
        // player gate dialogs tested below.
        installPlayer(10);
        HomeActivity home = homeBehindTheCheck();
        ChannelListFragment tab = (ChannelListFragment) openTab(home, 1);
        await(() -> tab.loadingBar.getVisibility() == View.GONE);
        assertEquals(6, shown(tab.channelGrid));
        assertEquals(4, tab.categoryContainer.getChildCount()); // the TV's sidebar: All, News, Sports, Kids
        tab.categoryContainer.getChildAt(2).performClick();
        assertEquals(2, shown(tab.channelGrid));

        // On this tab the genre popup hangs off the filter label, which then shows the genre. With
        // kids picked, one channel is left.
        pickGenre(tab.filterLabel, "kids");
        assertEquals("Kids", tab.filterLabel.getText().toString());
        assertEquals(2, tab.categoryContainer.getChildCount());
        assertEquals(1, shown(tab.channelGrid));

        // On this tab a card plays at once instead of opening the quality screen. The player's
        // activity gets ACTION_VIEW with data pointing at the channel's index.m3u8 under the
        // player's scheme in place of http, plus the qualities as extras.
        card(tab.channelGrid, 0).performClick();
        Intent play = started(home);
        assertEquals("com.vividplayer.app.PlayerActivity", play.getComponent().getClassName());
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("vividplayer://127.0.0.1/stub/live/ch5/index.m3u8", play.getDataString());
        assertEquals("Cartoon Corner", play.getStringExtra("resource_title"));
        assertEquals(List.of("720p"), play.getStringArrayListExtra("quality_labels"));
        assertEquals(List.of(LIVE + "ch5/720p.m3u8"), play.getStringArrayListExtra("quality_urls"));
    }

    @Test
    public void qualityScreenPlaysTheChosenQuality() throws Exception {
        installPlayer(10);
        MainActivity main = mainScreen();
        card(main.channelsList, 2).performClick(); // Goal Sports 1: 1080p, 720p, 360p
        // Built from the intent the main screen actually started, so the extras are exactly what
        // the app sends.
        ChannelQualityActivity screen = Robolectric.buildActivity(ChannelQualityActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        List<View> rows = qualityRows(screen);
        assertEquals(3, rows.size());
        // Row text comes from the label: 1080p gives "Full HD Quality" and 360p "Low Quality".
        assertTrue(texts(rows.get(0)).toString().contains("Full HD Quality"));
        assertTrue(texts(rows.get(2)).toString().contains("Low Quality"));

        rows.get(2).performClick();
        Intent play = started(screen);
        assertEquals("com.vividplayer.app.PlayerActivity", play.getComponent().getClassName());
        assertEquals("vividplayer://127.0.0.1/stub/live/ch3/360p.m3u8", play.getStringExtra("resource_uri"));
        assertEquals("Goal Sports 1", play.getStringExtra("resource_title"));
        assertEquals("ch3", play.getStringExtra("current_channel_id"));
    }

    @Test
    public void channelScreenLoadsItsCategorysChannelsForThePlayer() throws Exception {
        installPlayer(10);
        // The screen fetches the rest of its category in the background and sets channelsLoaded.
        // Playing passes that list on as channels_json, with each id under "i"; the assert message
        // prints the JSON.
        ChannelQualityActivity screen = qualityScreen("ch1", List.of("720p"), List.of(LIVE + "ch1/720p.m3u8"));
        await(() -> screen.channelsLoaded);
        assertEquals(3, screen.channelItems.size()); // Harbor News 24, World Report, Nature Docs
        qualityRows(screen).get(0).performClick();
        String playlist = started(screen).getStringExtra("channels_json");
        assertTrue(playlist, playlist.contains("\"i\":\"ch2\"") && playlist.contains("\"i\":\"ch6\""));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void relatedChannelWithoutQualitiesOpensWithOneHdRowPlayingItsUrl() throws Exception {
        // World Report, related to Harbor News 24 (same genre and category), loses its quality list.
        Stub.serveChanged(data -> ((List<Map<String, Object>>) data.get("channels")).get(1).put("qualities", List.of()));
        installPlayer(10);
        ChannelQualityActivity screen = qualityScreen("ch1", List.of("720p"), List.of(LIVE + "ch1/720p.m3u8"));
        // The related row loads after the screen opens, hence the wait for the ch2 card.
        await(() -> relatedCard(screen, "ch2") != null);
        relatedCard(screen, "ch2").performClick();
        Intent next = started(screen);
        // A channel with no qualities opens with one "HD" row, and that row plays the channel's
        // index.m3u8.
        assertEquals(List.of("HD"), next.getStringArrayListExtra("quality_labels"));
        ChannelQualityActivity opened = Robolectric.buildActivity(ChannelQualityActivity.class, next).setup().get();
        List<View> rows = qualityRows(opened);
        assertEquals(1, rows.size());
        rows.get(0).performClick();
        assertEquals("vividplayer://127.0.0.1/stub/live/ch2/index.m3u8", started(opened).getStringExtra("resource_uri"));
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeChannelScreenOpensItsHeartTogglesTheChannelAndItsBackButtonGoesBack() {
        // The land qualifier selects the landscape layout. Tapping 🤍 stores ch2 as a favourite and
        // shows ❤; tapping ❤ removes it and 🤍 returns.
        ChannelQualityActivity screen = qualityScreen("ch2", List.of("720p"), List.of(LIVE + "ch2/720p.m3u8"));
        find(screen.getWindow().getDecorView(), "🤍").performClick();
        assertTrue(Checks.isFavorite(screen, "channels", "ch2"));
        find(screen.getWindow().getDecorView(), "❤").performClick();
        assertFalse(Checks.isFavorite(screen, "channels", "ch2"));
        assertNotNull(find(screen.getWindow().getDecorView(), "🤍"));
        find(screen.getWindow().getDecorView(), "←").performClick();
        assertTrue(screen.isFinishing());
    }

    // ---- rules, branches and error paths -------------------------------------------------------

    @Test
    public void mainScreenEmptyGenreArabicAllChipAndBackClosesTheTask() throws Exception {
        // The language is committed before the screen is built, so the screen already sees it
        // during setup.
        RuntimeEnvironment.getApplication().getSharedPreferences("MoodTVPrefs", 0).edit().putString("language", "ar").commit();
        MainActivity activity = mainScreen();
        assertEquals("الكل", ((TextView) activity.chipGroup.getChildAt(0)).getText().toString());
        // No channel has the religious genre, so the list hides, the empty layout shows and only
        // All remains.
        pickGenre(activity.headerLogo, "religious");
        assertEquals(View.GONE, activity.channelsList.getVisibility());
        assertEquals(View.VISIBLE, activity.emptyLayout.getVisibility());
        assertEquals(1, activity.chipGroup.getChildCount());

        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void qualityRowsNeedPairedUrlsAndAnEmptyUrlOnlyWarns() throws Exception {
        installPlayer(10);
        // Two labels with one URL give no rows: labels and URLs must pair one to one.
        assertEquals(0, qualityRows(qualityScreen("ch1", List.of("1080p", "720p"), List.of(LIVE + "ch1/1080p.m3u8"))).size());

        ChannelQualityActivity screen = qualityScreen("ch1", List.of("HD"), List.of(""));
        qualityRows(screen).get(0).performClick();
        assertEquals("الرابط غير متوفر حالياً", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void playerGateAsksForAnUpdateOrAnInstallInsteadOfPlaying() throws Exception {
        installPlayer(2); // the stub's settings ask for version 3 and force the update
        ChannelQualityActivity screen = qualityScreen("ch2", List.of("720p"), List.of(LIVE + "ch2/720p.m3u8"));
        qualityRows(screen).get(0).performClick();
        // The required version arrives in background-fetched settings, so the test waits for the
        // dialog; nothing starts meanwhile.
        await(() -> ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString().contains("Update Required"));
        assertNull(shadowOf(screen).getNextStartedActivity());

        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).deletePackage("com.vividplayer.app");
        qualityRows(screen).get(0).performClick();
        await(() -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString().contains("Player Required"));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void verifyAnswerWithoutTheServerOffersRetryAndAForeignSignatureIsRefused() {
        ChannelQualityActivity host = qualityScreen("ch2", List.of("720p"), List.of(LIVE + "ch2/720p.m3u8"));
        AtomicBoolean passed = new AtomicBoolean();
        // The callback returns Unit.INSTANCE because VerifyRequest takes a Kotlin function; it
        // only flips passed.
        VerifyRequest request = new VerifyRequest(host, () -> {
            passed.set(true);
            return Unit.INSTANCE;
        }, "ab12");
        // An empty answer brings the retry dialog and the refusal answer the Unofficial Version
        // dialog. Neither runs the callback.
        request.handleResult("", true, false, false, 1, "", "");
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString().contains("No Connection"));
        request.handleResult("REFUSED-BY-STUB", true, true, false, 1, "", "");
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString().contains("Unofficial Version"));
        assertFalse(passed.get());
    }
}
