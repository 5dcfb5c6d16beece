/*
 * Exercises the live matches tab, opened as nav tab 5 of HomeActivity. rows measures and lays out
 * the list at 1080x4000 so its children exist, then reads each child as a league header or an
 * event card. Day chips, clicks and long clicks are checked against the rows shown and against the
 * Intent that playerStarted polls for. Two tests change the served data to drop the meta or live
 * answer, and the last calls LiveStatusCallback directly to check MovieApi's lastUpdate and
 * liveFetchedAt.
 */
package com.ixlerix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.LiveStatusCallback;
import app.core.MovieApi;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The live matches tab behind the integrity check, on the stand-in's live.php (dated from today). */
public class LiveTest extends AppTestBase {
    /**
     * Assigned when the tab is opened and read by playerStarted, so a tab must be opened before
     * any player Intent is awaited.
     */
    private HomeActivity activity;

    /** Opens the live tab through the nav bar and waits for its list; gives the fragment's root. */
    private ViewGroup openLiveTab() throws InterruptedException {
        activity = homeBehindTheCheck();
        ViewGroup root = (ViewGroup) openTab(activity, 5).requireView();
        await(() -> list(root).getAdapter() != null);
        return root;
    }

    private static RecyclerView list(ViewGroup root) {
        // The list is the root's fifth child, the chips its second and the spinner its fourth;
        // these helpers depend on that child order.
        return (RecyclerView) root.getChildAt(4);
    }

    private static ViewGroup chips(ViewGroup root) {
        return (ViewGroup) root.getChildAt(1);
    }

    /** The rows as shown: a header's title, or an event card's "teamA|score|indicator". */
    private static List<String> rows(ViewGroup root) {
        RecyclerView rv = list(root);
        // Without an explicit measure and layout the RecyclerView has no child views; 4000 pixels
        // of height holds the five rows asserted here.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            // A row that has tvLeagueName is a header, and any other row is read as a card; an
            // empty indicator leaves nothing after the last bar, as in "Sierra FC|19:45|".
            TextView league = row.findViewById(R.id.tvLeagueName);
            out.add(league != null ? league.getText().toString()
                    : text(row, R.id.tvTeamA) + "|" + text(row, R.id.tvScore) + "|" + text(row, R.id.tvLiveIndicator));
        }
        return out;
    }

    private Intent playerStarted() throws InterruptedException {
        AtomicReference<Intent> started = new AtomicReference<>();
        // Started Intents are taken one at a time and those for other packages are skipped;
        // polling goes on until one names the player package.
        await(() -> {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && "com.vividplayer.app".equals(next.getPackage())) started.set(next);
            return started.get() != null;
        });
        return started.get();
    }

    @Test
    public void liveTabShowsTodaysEventsUnderTheirLeagues() throws Exception {
        ViewGroup root = openLiveTab();
        // Leagues alphabetically, events by kick-off; a live event keeps its score.
        assertEquals(List.of("🏆 La Liga", "Sierra FC|19:45|", "Bayview|20:00|",
                "🏆 Premier League", "Riverside United|1 - 0|🔴 LIVE"), rows(root));
    }

    @Test
    public void dayChipsChangeTheList() throws Exception {
        ViewGroup root = openLiveTab();
        // Chip 0 lists yesterday's events, as the title checked below confirms.
        chips(root).getChildAt(0).performClick();
        // Yesterday's events are all shown finished, a goalless draw with its "0 - 0".
        assertEquals(List.of("🏆 La Liga", "Castle Rovers|0 - 0|FT", "🏆 Premier League", "North City|2 - 1|FT"),
                rows(root));
        assertEquals("Yesterday's Matches", ((TextView) root.findViewWithTag("title_tv")).getText().toString());
        // Chip 2 lists another day: a single Premier League event that shows only a kick-off time.
        chips(root).getChildAt(2).performClick();
        assertEquals(List.of("🏆 Premier League", "North City|17:30|"), rows(root));
    }

    @Test
    public void clickingAnEventPlaysItsStream() throws Exception {
        installPlayer(100);
        ViewGroup root = openLiveTab();
        // Called only to lay the list out, so that child 1, the first card under La Liga, exists
        // to be clicked.
        rows(root);
        list(root).getChildAt(1).performClick();
        Intent intent = playerStarted();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("vividplayer://127.0.0.1/stub/live/ch3/1080p.m3u8", intent.getDataString());
    }

    @Test
    public void longClickShowsMatchStatsWhoseWatchButtonPlays() throws Exception {
        installPlayer(100);
        ViewGroup root = openLiveTab();
        rows(root);
        // Child 4 is the live Premier League card, the fifth row listed in the first test.
        list(root).getChildAt(4).performLongClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        View watch = find(dialog.getWindow().getDecorView(), "▶  Watch Live");
        watch.performClick();
        assertEquals("vividplayer://127.0.0.1/stub/live/ch3/1080p.m3u8", playerStarted().getDataString());
    }

    @Test
    public void withoutAMetaAnswerTheLiveTabAndAChannelCategoryStillLoad() throws Exception {
        // With no meta answer, no versions are known, yet the tab and a channel category still
        // load.
        Stub.serveChanged(data -> data.remove("meta"));
        ViewGroup root = openLiveTab();
        assertEquals(View.GONE, root.getChildAt(3).getVisibility()); // the spinner
        assertEquals("Riverside United|1 - 0|🔴 LIVE", rows(root).get(4));
        CategoryContentActivity screen = MoviesTest.categoryContent("c-news", "News", "channels");
        assertEquals("[Harbor News 24, World Report, Nature Docs]", cards(screen.recyclerView).toString());
    }

    @Test
    public void twoMinutesAfterAnEmptyAnswerTheLiveTabLoadsAgain() throws Exception {
        // With live removed, the first answer is empty: the spinner hides and no adapter is set.
        Stub.serveChanged(data -> data.remove("live"));
        activity = homeBehindTheCheck();
        ViewGroup root = (ViewGroup) openTab(activity, 5).requireView();
        await(() -> root.getChildAt(3).getVisibility() == View.GONE); // the spinner
        assertNull(list(root).getAdapter());
        // Restores the unchanged data before the retry, so the second load finds events.
        Stub.serveChanged(data -> { });
        // Two minutes of virtual time run the scheduled reload.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        await(() -> list(root).getAdapter() != null);
        assertEquals("Riverside United|1 - 0|🔴 LIVE", rows(root).get(4));
    }

    @Test
    public void liveStatusServesTheHeldEventsOnlyForTheSameVersion() throws Exception {
        // A new version fetches live.php and records the version; the same one serves that list.
        Recorder fetched = new Recorder();
        // The first argument becomes the fetch time and 77 is the live version; since this version
        // is new, live.php is fetched and 77 is stored in lastUpdate.
        new LiveStatusCallback(41L, fetched).invoke(Map.of("liveV", 77L));
        await(() -> fetched.value != null);
        assertEquals(77L, MovieApi.lastUpdate);
        Recorder same = new Recorder();
        new LiveStatusCallback(42L, same).invoke(Map.of("liveV", 77L));
        await(() -> same.value != null);
        // The second call gets the held list as the same instance, while liveFetchedAt moves on to
        // 42.
        assertSame(fetched.value, same.value);
        assertEquals(42L, MovieApi.liveFetchedAt);

        // A map without a version fetches again, with -1.
        Recorder none = new Recorder();
        new LiveStatusCallback(43L, none).invoke(null);
        await(() -> none.value != null);
        // The refetched list is a new instance with the same size as the first.
        assertTrue(none.value != fetched.value && ((List<?>) none.value).size() == ((List<?>) fetched.value).size());
        assertEquals(-1L, MovieApi.lastUpdate);
    }
}
