/*
 * Decides what to show once a connection and version check has finished, using only the values
 * captured at construction. It does nothing once the activity is finishing or destroyed. With no
 * connection it shows a blocking dialog whose buttons are handled by GuardDialogListener. When an
 * update is required, an empty or mismatched official hash leads to SecurityGuard's unofficial
 * dialog. Otherwise, as on the path where no update is required, it either shows SecurityGuard's
 * update dialog or sets SecurityGuard.pendingVerify and runs the worker on a new thread through
 * SwitchRunnable.
 */
package app.core;

import android.app.AlertDialog;
import android.content.SharedPreferences;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ConnectionCheckTask implements Runnable {
    public final BaseActivity activity;
    public final boolean connected;
    public final boolean allowRetry;
    public final int maxAttempts;
    public final String messageEn;
    public final String messageLocalized;
    public final boolean requiresUpdate;
    public final String localHash;
    public final String officialHash;
    public final Function0 worker;

    /**
     * Parameter order differs from field order: requiresUpdate comes before allowRetry and
     * messageLocalized before messageEn, so callers must follow this signature rather than the
     * field list.
     */
    public ConnectionCheckTask(BaseActivity activity, boolean connected, boolean requiresUpdate, boolean allowRetry, int maxAttempts, String messageLocalized, String messageEn, Function0 action, String officialHash, String localHash) {
        this.activity = activity;
        this.connected = connected;
        this.requiresUpdate = requiresUpdate;
        this.allowRetry = allowRetry;
        this.maxAttempts = maxAttempts;
        this.messageLocalized = messageLocalized;
        this.messageEn = messageEn;
        this.worker = action;
        this.officialHash = officialHash;
        this.localHash = localHash;
    }

    @Override // java.lang.Runnable
    public final void run() {
        BaseActivity baseActivity = this.activity;
        boolean connected = this.connected;
        boolean requiresUpdate = this.requiresUpdate;
        boolean allowRetry = this.allowRetry;
        int maxAttempts = this.maxAttempts;
        String messageLocalized = this.messageLocalized;
        String messageEn = this.messageEn;
        Function0 worker = this.worker;
        String officialHash = this.officialHash;
        String localHash = this.localHash;
        // Both messageEn and officialHash must be non-null; the Kotlin check throws before any
        // dialog or thread is started.
        Intrinsics.checkNotNullParameter(messageEn, "$msgEn");
        Intrinsics.checkNotNullParameter(officialHash, "$officialHash");
        // No dialog or thread is started for an activity that is going away.
        if (!baseActivity.isFinishing() && !baseActivity.isDestroyed()) {
            if (!connected) {
                String guardKey = SecurityGuard.cachedKey;
                if (baseActivity.isFinishing() || baseActivity.isDestroyed()) {
                    return;
                }
                // If reading the language preference throws, the flag stays false and the English
                // texts are used.
                boolean arabic = false;
                try {
                    // Mode 0 is Context.MODE_PRIVATE; the stored language defaults to "en" when
                    // unset.
                    SharedPreferences prefs = baseActivity.getSharedPreferences("MoodTVPrefs", 0);
                    String language = prefs.getString("language", "en");
                    arabic = Intrinsics.areEqual(language, "ar");
                } catch (Exception ignored) {
                }
                // Each text has an English form and another form, picked only when the stored
                // language is exactly "ar".
                final String title = arabic ? "\u26a0\ufe0f \u0644\u0627 \u064a\u0648\u062c\u062f \u0627\u062a\u0635\u0627\u0644" : "\u26a0\ufe0f No Connection";
                final String msg = arabic ? "\u062a\u062d\u0642\u0642 \u0645\u0646 \u0627\u062a\u0635\u0627\u0644\u0643 \u0628\u0627\u0644\u0625\u0646\u062a\u0631\u0646\u062a \u0648\u062d\u0627\u0648\u0644 \u0645\u062c\u062f\u062f\u064b\u0627." : "Please check your internet connection and try again.";
                final String retry = arabic ? "\u0625\u0639\u0627\u062f\u0629 \u0627\u0644\u0645\u062d\u0627\u0648\u0644\u0629" : "Retry";
                final String close = arabic ? "\u0625\u063a\u0644\u0627\u0642" : "Close";
                // Not cancelable, so the dialog closes only through a button; GuardDialogListener
                // is built with 0 for the positive button and 1 for the negative one.
                AlertDialog.Builder b = new AlertDialog.Builder(baseActivity)
                        .setTitle(title)
                        .setMessage(msg)
                        .setCancelable(false)
                        .setPositiveButton(retry, new GuardDialogListener(baseActivity, 0))
                        .setNegativeButton(close, new GuardDialogListener(baseActivity, 1));
                b.show();
                return;
            }
            if (requiresUpdate) {
                // An empty official hash counts as a mismatch, so the unofficial dialog is shown
                // when no official hash is known, even if localHash is also empty.
                if (officialHash.length() == 0 || !localHash.equals(officialHash)) {
                    String guardKey = SecurityGuard.cachedKey;
                    SecurityGuard.showUnofficialDialog(baseActivity);
                    return;
                } else {
                    String guardKey = SecurityGuard.cachedKey;
                    boolean arabic = false;
                    int versionCode = SecurityGuard.getVersionCode(baseActivity);
                    try {
                        SharedPreferences prefs = baseActivity.getSharedPreferences("MoodTVPrefs", 0);
                        String language = prefs.getString("language", "en");
                        arabic = Intrinsics.areEqual(language, "ar");
                    } catch (Exception ignored) {
                    }
                    // Example: allowRetry true, version code 5 and maxAttempts 7 shows the update
                    // dialog with the message for the chosen language; version code 7, or
                    // allowRetry false, sets pendingVerify and starts the worker instead.
                    if (allowRetry && versionCode < maxAttempts) {
                        String key = SecurityGuard.cachedKey;
                        SecurityGuard.showUpdateDialog(baseActivity, arabic, arabic ? messageLocalized : messageEn);
                        return;
                    } else {
                        String key = SecurityGuard.cachedKey;
                        // The flag is set before Thread.start, so the worker thread sees it
                        // already set.
                        SecurityGuard.pendingVerify = true;
                        new Thread(new SwitchRunnable(baseActivity, worker)).start();
                        return;
                    }
                }
            }
            // Reached when connected and no update is required; the same choice as in the
            // matching-hash branch applies, with no hash check.
            String guardKey = SecurityGuard.cachedKey;
            boolean arabic = false;
            int versionCode = SecurityGuard.getVersionCode(baseActivity);
            try {
                SharedPreferences prefs = baseActivity.getSharedPreferences("MoodTVPrefs", 0);
                String language = prefs.getString("language", "en");
                arabic = Intrinsics.areEqual(language, "ar");
            } catch (Exception ignored) {
            }
            if (allowRetry && versionCode < maxAttempts) {
                String key = SecurityGuard.cachedKey;
                SecurityGuard.showUpdateDialog(baseActivity, arabic, arabic ? messageLocalized : messageEn);
            } else {
                String key = SecurityGuard.cachedKey;
                SecurityGuard.pendingVerify = true;
                new Thread(new SwitchRunnable(baseActivity, worker)).start();
            }
        }
    }
}
