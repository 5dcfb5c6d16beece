package app.core;

import android.view.View;

import com.ixlerix.app.EntryActivity;

/**
 * Clicks on the splash screen, by kind: 3 (root layout) skips the auto-launch wait and opens home
 * through launchHome, which keeps its own SecurityGuard check.
 */
public final class EntryClickListener implements View.OnClickListener {
    public final EntryActivity activity;
    public final int kind;

    public EntryClickListener(EntryActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 3:
                this.activity.launchHome();
                return;
            default:
                return;
        }
    }
}
