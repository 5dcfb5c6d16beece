package app.core;

import android.content.DialogInterface;

/** "Continue" on the VPN-only warning: just closes the dialog. */
public final class ContinueListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
