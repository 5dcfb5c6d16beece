package app.core;

import kotlin.jvm.functions.Function0;

/**
 * One run of SecurityGuard.verify(): holds the activity, the continuation and this build's signing
 * digest, and judges the verify server's answer (or the cached one). The continuation runs only
 * when the check passes; otherwise the unofficial-version or update dialog is shown.
 */
public final class VerifyRequest {
    public final BaseActivity activity;
    public final Function0 callback;
    public final String signatureDigest;

    public VerifyRequest(BaseActivity activity, Function0 callback, String signatureDigest) {
        this.activity = activity;
        this.callback = callback;
        this.signatureDigest = signatureDigest;
    }

    /**
     * Called from the verify thread (fresh answer) or the main thread (cached answer); the verdict
     * is applied on the main thread. online is false when the server could not be reached and no
     * cached answer existed. noticeEn/noticeAr are the update messages.
     */
    public final void handleResult(String expectedHash, boolean checkEnabled, Boolean online, boolean forceUpdate,
                                   int minVersionCode, String noticeEn, String noticeAr) {
        this.activity.runOnUiThread(() -> apply(expectedHash, checkEnabled, online != null && online, forceUpdate,
                minVersionCode, noticeEn, noticeAr));
    }

    private void apply(String expectedHash, boolean checkEnabled, boolean online, boolean forceUpdate,
                       int minVersionCode, String noticeEn, String noticeAr) {
        BaseActivity activity = this.activity;
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // With the check enabled, the build passes only when the server's hash matches its own
        // signing digest; no hash (server unreachable, nothing cached) cannot confirm it.
        if (checkEnabled && (expectedHash == null || expectedHash.length() == 0
                || !expectedHash.equalsIgnoreCase(this.signatureDigest))) {
            SecurityGuard.pendingVerify = false;
            SecurityGuard.showUnofficialDialog(activity);
            return;
        }
        if (forceUpdate && SecurityGuard.getVersionCode(activity) < minVersionCode) {
            boolean isArabic = "ar".equals(activity.getSharedPreferences("MoodTVPrefs", 0).getString("language", "en"));
            SecurityGuard.showUpdateDialog(activity, isArabic, isArabic ? noticeAr : noticeEn);
            return;
        }
        SecurityGuard.pendingVerify = true;
        this.callback.invoke();
    }
}
