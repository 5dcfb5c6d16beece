package com.ixlerix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.core.HomeFragment;
import app.core.MovieBrowseFragment;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/** The home shell behind the integrity check: the test calls initViews itself, as a pass would. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    @BeforeClass
    public static void server() throws Exception {
        Stub.start();
    }

    @After
    public void settle() throws InterruptedException {
        Stub.settle();
    }

    private static Fragment shown(HomeActivity activity) {
        ShadowLooper.idleMainLooper();
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    @Test
    public void navBarsShowTabsAndBackReturnsHome() {
        // A TV: the path that asks SecurityGuard.verify, which refuses here.
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature("android.software.leanback", true);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        activity.initViews();
        assertTrue(shown(activity) instanceof HomeFragment);

        ViewGroup bottom = activity.findViewById(R.id.bottomNavContainer);
        assertEquals(8, bottom.getChildCount());
        assertEquals(8, ((ViewGroup) activity.findViewById(R.id.sideNavLeft)).getChildCount());
        bottom.getChildAt(2).performClick();
        Fragment movies = shown(activity);
        assertTrue(movies instanceof MovieBrowseFragment);
        assertEquals("movies", movies.getTag());

        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(shown(activity) instanceof HomeFragment);
        assertEquals("home", activity.getCurrentTag());
    }
}
