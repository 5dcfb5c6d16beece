/*
 * Checks that the manifest declares exactly one launcher activity, EntryActivity, and that
 * starting it on the Robolectric host ends at the refusal dialog with launched still false.
 */
package com.ixlerix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** The launcher entry starts and hands over to SecurityGuard.verify, which refuses on this host. */
public class EntryActivityTest extends AppTestBase {
    @Test
    public void launcherStartsAndTheIntegrityCheckRefuses() {
        // The manifest's one launcher entry.
        Context context = RuntimeEnvironment.getApplication();
        // Restricting the query to the app's own package leaves other installed launchers out of
        // the count.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(main, 0);
        assertEquals(1, found.size());
        assertEquals(EntryActivity.class.getName(), found.get(0).activityInfo.name);

        EntryActivity activity = Robolectric.buildActivity(EntryActivity.class).setup().get();
        // Runs the work posted to the main looper, so the check's dialog is shown before it is
        // read.
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertEquals("⛔ Unofficial Version", Shadows.shadowOf(dialog).getTitle().toString());
        assertTrue(!activity.launched);
    }
}
