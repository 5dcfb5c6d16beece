/*
 * Robolectric tests of the home shell. It opens on the home fragment, and its bottom and left bars
 * each hold eight entries. A tab swaps in its fragment under a tag, and back returns home with the
 * tag reset to "home". An Arabic language setting lays the top bar out right to left.
 */
package com.ixlerix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.core.HomeFragment;
import app.core.MovieBrowseFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The home shell behind the integrity check: the test calls initViews itself, as a pass would. */
public class HomeActivityTest extends AppTestBase {
    private static Fragment shown(HomeActivity activity) {
        // Fragment transactions run on the main looper, so it is idled before the container is
        // read.
        ShadowLooper.idleMainLooper();
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    @Test
    public void navBarsShowTabsAndBackReturnsHome() {
        HomeActivity activity = homeBehindTheCheck();
        assertTrue(shown(activity) instanceof HomeFragment);

        ViewGroup bottom = activity.findViewById(R.id.bottomNavContainer);
        // The bottom bar and the left side bar carry the same eight entries.
        assertEquals(8, bottom.getChildCount());
        assertEquals(8, ((ViewGroup) activity.findViewById(R.id.sideNavLeft)).getChildCount());
        Fragment movies = openTab(activity, 2);
        assertTrue(movies instanceof MovieBrowseFragment);
        assertEquals("movies", movies.getTag());

        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(shown(activity) instanceof HomeFragment);
        assertEquals("home", activity.getCurrentTag());
    }

    @Test
    public void arabicLaysTheTopBarOutRightToLeft() {
        RuntimeEnvironment.getApplication().getSharedPreferences("MoodTVPrefs", 0).edit().putString("language", "ar").commit();
        HomeActivity activity = homeBehindTheCheck();
        assertEquals(View.LAYOUT_DIRECTION_RTL, activity.findViewById(R.id.topBar).getLayoutDirection());
    }
}
