/*
 * Passes a tap on a dialog's list row to the configured click listener, using the row position as
 * the item index, and closes the dialog unless the list is single-choice.
 */
package app.core;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

public final class DialogItemClickListener implements AdapterView.OnItemClickListener
{
    public final DialogListParams params;
    public final AlertDialogController dialogHolder;

    public DialogItemClickListener(DialogListParams params, AlertDialogController dialogHolder) {
        this.params = params;
        this.dialogHolder = dialogHolder;
    }


    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        DialogListParams params = this.params;
        DialogInterface.OnClickListener listener = params.onClickListener;
        AlertDialogController controller = this.dialogHolder;
        DialogInterface dialog = controller.dialogInterface;
        listener.onClick(dialog, position);
        // Dismissal comes after the listener call, so the listener still gets the open dialog;
        // single-choice lists stay open.
        if (!params.isSingleChoice) {
            controller.dialogInterface.dismiss();
        }
    }
}
