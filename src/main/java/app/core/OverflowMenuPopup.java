/*
 * Popup controller for an overflow menu attached to an o1 owner. Which constructor ran fixes mode,
 * and dismiss uses mode to clear the matching owner fields before the base dismissal. Both
 * constructors hand owner.x to the popup through h when a popup exists.
 */
package app.core;

import android.content.Context;
import android.view.View;

import app.core.js0;
import app.core.la0;
import app.core.o1;
import app.core.u90;

import com.ixlerix.app.R;

public final class OverflowMenuPopup extends PopupController {
    public final o1 owner;
    /**
     * 0 for the js0 submenu constructor and 1 for the u90 menu constructor; any value other than 0
     * takes the menu branch in dismiss.
     */
    public final int mode;

    public OverflowMenuPopup(o1 owner, Context context, js0 subMenu, View anchorView) {
        super(R.attr.actionOverflowMenuStyle, subMenu, context, anchorView, false);

        mode = 0;
        this.owner = owner;
        if (!subMenu.A.f()) {
            // When subMenu.A.f() is false, owner.j replaces the given anchor view, falling back to
            // owner.h when j is null.
            View overflowAnchor = owner.j;
            this.anchorView = overflowAnchor != null ? overflowAnchor : (View) owner.h;
        }

        ClipDataBuilderApi31 delegate = owner.x;
        this.anchor = delegate;
        la0 popup = this.popup;
        if (popup != null) {
            popup.h(delegate);
        }
    }

    public OverflowMenuPopup(o1 owner, Context context, u90 menu, View anchorView) {
        super(R.attr.actionOverflowMenuStyle, menu, context, anchorView, true);

        mode = 1;
        this.owner = owner;
        super.gravity = 8388613; // Gravity.END

        ClipDataBuilderApi31 delegate = owner.x;
        this.anchor = delegate;
        la0 popup = this.popup;
        if (popup != null) {
            popup.h(delegate);
        }
    }

    @Override
    public final void dismiss() {
        switch (mode) {
            case 0: {
                o1 owner = this.owner;
                owner.u = null;
                owner.y = 0;
                super.dismiss();
                break;
            }
            default: { // case 1
                o1 owner = this.owner;
                u90 menu = owner.c;
                if (menu != null) {
                    menu.c(true);
                }

                owner.t = null;
                super.dismiss();
                break;
            }
        }
    }
}
