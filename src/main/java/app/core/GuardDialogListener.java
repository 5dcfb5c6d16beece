package app.core;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Buttons of SecurityGuard's dialogs. Kind 0 ("Retry" when the verify server can't be reached)
 * starts the screen again. Kind 5 ("Download Official") first opens the download link the verify
 * server gave (SecurityGuard.cachedKey); every other kind then closes the app's task.
 */
public final class GuardDialogListener implements DialogInterface.OnClickListener {
    public final BaseActivity activity;
    public final int kind;

    public GuardDialogListener(BaseActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (this.kind == 0) {
            // Retry: the screen starts again and asks the verify server again.
            this.activity.recreate();
            return;
        }
        if (this.kind == 5 && SecurityGuard.cachedKey.length() > 0) {
            try {
                this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(SecurityGuard.cachedKey)));
            } catch (Exception ignored) {
            }
        }
        this.activity.finishAffinity();
    }
}
