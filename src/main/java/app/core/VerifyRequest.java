package app.core;

import kotlin.jvm.functions.Function0;

/**
 * One run of SecurityGuard.verify(): holds the activity, the continuation and this build's signing
 * digest; ConnectionCheckTask judges the verify server's answer (or the cached one) on the main
 * thread.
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
        this.activity.runOnUiThread(new ConnectionCheckTask(this.activity, online != null && online, checkEnabled,
                forceUpdate, minVersionCode, noticeAr, noticeEn, this.callback, expectedHash, this.signatureDigest));
    }
}
