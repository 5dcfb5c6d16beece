/*
 * Passes a PopupWindow's dismiss callback on to the owning PopupController's onDismissed.
 */
package app.core;

import android.widget.PopupWindow;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final PopupController owner;

    public PopupDismissListener(PopupController popupController) {
        this.owner = popupController;
    }

    @Override
    public final void onDismiss() {
        owner.onDismissed();
    }
}
