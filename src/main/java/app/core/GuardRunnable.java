package app.core;

import kotlin.Unit;

/**
 * Work of SecurityGuard.showPendingDialog: kind 0 (main thread) shows the stored update dialog
 * again; kind 1 (own thread) runs the capture-tool / ad-blocker / VPN scan, whose warning
 * SwitchRunnable shows on the main thread.
 */
public final class GuardRunnable implements Runnable {
    public final BaseActivity activity;
    public final int kind;

    public GuardRunnable(BaseActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (this.kind == 0) {
            SecurityGuard.showUpdateDialog(this.activity, SecurityGuard.updateRequired, SecurityGuard.updateMessage);
        } else {
            new SwitchRunnable(this.activity, () -> Unit.INSTANCE).run();
        }
    }
}
