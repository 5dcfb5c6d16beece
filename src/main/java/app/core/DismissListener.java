package app.core;

import android.app.Dialog;
import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final androidx.fragment.app.g fragment;

    public DismissListener(androidx.fragment.app.g fragment) {
        this.fragment = fragment;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        androidx.fragment.app.g dialogFragment = this.fragment;
        Dialog dialog = dialogFragment.j;
        // Dismissal is forwarded only when j is non-null; otherwise this listener does nothing.
        if (dialog != null) {
            dialogFragment.onDismiss(dialog);
        }
    }
}
