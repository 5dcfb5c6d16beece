package app.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Update button of the player update dialog: opens the update link, falling back to the player's
 * store page when none is configured, then closes the dialog. kind only records the caller.
 */
public final class UpdateClickListener implements View.OnClickListener {
    public final Activity activity;
    public final String updateLink;
    public final Dialog dialog;
    public final int kind;

    public UpdateClickListener(Activity activity, String updateLink, Dialog dialog, int kind) {
        this.activity = activity;
        this.updateLink = updateLink;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // A failure to open the link, for example no app handling VIEW, is ignored.
        try {
            Uri uri = Uri.parse(this.updateLink == null || this.updateLink.length() == 0
                    ? "https://play.google.com/store/apps/details?id=com.vividplayer.app" : this.updateLink);
            this.activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (Exception e) {
        }
        this.dialog.dismiss();
    }
}
