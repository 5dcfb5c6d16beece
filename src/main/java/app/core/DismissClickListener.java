package app.core;

import android.app.Dialog;
import android.view.View;

/**
 * Cancel buttons of the player and settings dialogs: closes the dialog. kind only records which
 * dialog built the button (0 main-screen settings, 1 download, 2 update).
 */
public final class DismissClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;

    public DismissClickListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
