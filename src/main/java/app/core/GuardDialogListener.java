package app.core;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Buttons of SecurityGuard's dialogs. Kind 5 ("Download Official") first opens the download link
 * the verify server gave (SecurityGuard.cachedKey); every kind then closes the app's task.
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
        if (this.kind == 5 && SecurityGuard.cachedKey.length() > 0) {
            try {
                this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(SecurityGuard.cachedKey)));
            } catch (Exception ignored) {
            }
        }
        this.activity.finishAffinity();
    }
}
