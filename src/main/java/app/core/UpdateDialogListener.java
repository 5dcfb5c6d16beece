/*
 * Serves both buttons of the update dialog; each button gets its own instance, and kind picks the
 * behaviour.
 */
package app.core;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/** Buttons of the update dialog: 0 opens the download link, 1 closes the app's task. */
public final class UpdateDialogListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final int kind;

    public UpdateDialogListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Only kind 0 opens cachedKey as a VIEW link, and only when it is non-empty; a failure to
        // start it is ignored.
        if (this.kind == 0 && SecurityGuard.cachedKey.length() > 0) {
            try {
                this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(SecurityGuard.cachedKey)));
            } catch (Exception ignored) {
            }
        }
        // Runs for every kind and whether or not the link opened, so the app's activities close
        // either way.
        this.activity.finishAffinity();
    }
}
