package app.core;

import kotlin.jvm.functions.Function1;

/**
 * Version half of SecurityGuard.checkAsync: reports TRUE on the main thread when no update is
 * forced or the installed version code reaches the server's minimum (SecurityGuard.retryCount).
 */
public final class VersionCheckRunnable implements Runnable {
    public final int versionCode;
    public final BaseActivity activity;
    public final Function1 callback;

    public VersionCheckRunnable(int versionCode, BaseActivity activity, Function1 callback) {
        this.versionCode = versionCode;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void run() {
        boolean upToDate = !SecurityGuard.forceCheck || this.versionCode >= SecurityGuard.retryCount;
        this.activity.runOnUiThread(() -> this.callback.invoke(Boolean.valueOf(upToDate)));
    }
}
