package app.core;

import android.app.Dialog;
import android.content.DialogInterface;
import androidx.fragment.app.DialogFragment;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final DialogFragment fragment;

    public DismissListener(DialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        DialogFragment dialogFragment = this.fragment;
        Dialog dialog = dialogFragment.getDialog();
        // Dismissal is forwarded only when the fragment has a dialog; otherwise this listener does nothing.
        if (dialog != null) {
            dialogFragment.onDismiss(dialog);
        }
    }
}
