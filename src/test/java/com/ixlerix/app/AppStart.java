package com.ixlerix.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start command (not a test): mvn -B test -Dtest=AppStart. Starts the servers' stand-in, launches
 * EntryActivity under Robolectric and prints what its screen shows; then, behind the integrity check
 * (which refuses here), calls HomeActivity.initViews as a pass would and prints the home shell.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        System.out.println("Server: " + Stub.start());
        Activity entry = Robolectric.buildActivity(EntryActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        print("EntryActivity", entry.getWindow().getDecorView());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null) {
            System.out.println("  dialog: " + Shadows.shadowOf(dialog).getTitle() + " / " + Shadows.shadowOf(dialog).getMessage());
        }
        HomeActivity home = AppTestBase.homeBehindTheCheck();
        Thread.sleep(1500);
        ShadowLooper.idleMainLooper();
        print("HomeActivity (behind the check), tab " + home.getCurrentTag(), home.getWindow().getDecorView());
    }

    private static void print(String title, View root) {
        System.out.println(title + ":");
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println(texts);
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  [").append(((TextView) view).getText()).append("]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
