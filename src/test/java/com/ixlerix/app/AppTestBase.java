package com.ixlerix.app;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * What the screen tests share: Robolectric, the servers' stand-in (started once, each test's work settled
 * after it), and the helpers that drive and read the app's screens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    @BeforeClass
    public static void server() throws Exception {
        Stub.start();
    }

    @After
    public void settle() throws InterruptedException {
        Stub.settle();
    }

    /** Runs the main looper every 50 ms until the condition holds (the app fetches on other threads); fails after ~10 s. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return;
            Thread.sleep(50);
        }
        fail("timed out");
    }

    /** A TV: the path that asks SecurityGuard.verify, which refuses here. */
    static void setTvFeature() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature("android.software.leanback", true);
    }

    /** The home shell behind the integrity check, on a TV: the test calls initViews itself, as a pass would. */
    static HomeActivity homeBehindTheCheck() {
        setTvFeature();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        activity.initViews();
        return activity;
    }

    /** Clicks the bottom nav item at index (home, channels, movies, series, animation, live, favorites, settings); the tab shown. */
    static Fragment openTab(HomeActivity activity, int index) {
        ((ViewGroup) activity.findViewById(R.id.bottomNavContainer)).getChildAt(index).performClick();
        ShadowLooper.idleMainLooper();
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    /** Installs the external player app (a host, not rebuilt) at the given version. */
    static void installPlayer(long versionCode) {
        PackageInfo player = new PackageInfo();
        player.packageName = "com.vividplayer.app";
        player.setLongVersionCode(versionCode);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(player);
    }

    /** Waits until the activity starts another one and returns that Intent. */
    static Intent started(Activity activity) throws InterruptedException {
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The first TextView under root whose text is text, or null. */
    static TextView find(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) return (TextView) root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView hit = find(((ViewGroup) root).getChildAt(i), text);
            if (hit != null) return hit;
        }
        return null;
    }

    /** Every text under view, in order. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /** The text of the TextView with that id under parent, or "" while it is hidden. */
    static String text(View parent, int id) {
        TextView view = parent.findViewById(id);
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : "";
    }

    /** Lays the list out on a phone's screen so that its cards exist, and returns the card at position. */
    static View card(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** The first text of each card the grid lays out. */
    static List<String> cards(RecyclerView grid) {
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 3000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) names.add(texts(grid.getChildAt(i)).get(0));
        return names;
    }

    /** Clicks the button, then the item at index of the popup list it opens. */
    static void pick(View button, int index) {
        button.performClick();
        ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        list.performItemClick(null, index, 0);
    }

    /** A callback as the app's own code passes them: a Lambda that records what it is handed. */
    static final class Recorder extends Lambda<Unit> implements Function1<Object, Unit> {
        Object value;

        Recorder() {
            super(1);
        }

        @Override
        public Unit invoke(Object value) {
            this.value = value;
            return Unit.INSTANCE;
        }
    }
}
