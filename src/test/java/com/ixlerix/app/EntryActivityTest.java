package com.ixlerix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** The launcher starts and hands over to SecurityGuard.verify, which refuses on this host. */
@RunWith(RobolectricTestRunner.class)
public class EntryActivityTest {
    @Test
    public void launcherStartsAndTheIntegrityCheckRefuses() {
        EntryActivity activity = Robolectric.buildActivity(EntryActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertEquals("⛔ Unofficial Version", Shadows.shadowOf(dialog).getTitle().toString());
        assertTrue(!activity.launched);
    }
}
