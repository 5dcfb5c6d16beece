/*
 * Runnable that starts a vertical slide on the overlay layout. Kind 0 animates translationY back
 * to 0. Any other kind animates it to minus the view's own height, moving it one full height
 * upward. The layout's d() runs before each animation, and the new animator is stored back on the
 * layout with the layout's listener attached.
 */
package app.core;

import androidx.appcompat.widget.ActionBarOverlayLayout;

public final class OverlayAnimRunnable implements Runnable {
    public final ActionBarOverlayLayout layout;
    public final int kind;

    public OverlayAnimRunnable(ActionBarOverlayLayout actionBarOverlayLayout, int i) {
        this.kind = i;
        this.layout = actionBarOverlayLayout;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                layout.d();
                layout.w = layout.d.animate().translationY(0.0f).setListener(layout.x);
                return;
            default:
                layout.d();
                layout.w = layout.d.animate().translationY(-layout.d.getHeight()).setListener(layout.x);
                return;
        }
    }
}
