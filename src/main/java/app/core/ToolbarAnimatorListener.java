/*
 * Finishes a DecorActionBar animation. Mode 0 completes hiding the container and settles pending
 * state, while any other mode only clears the animation and re-lays out the container.
 */
package app.core;

import android.view.View;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import java.util.WeakHashMap;

public final class ToolbarAnimatorListener extends AnimatorEndListener {
    public final int mode;
    public final DecorActionBar host;

    public ToolbarAnimatorListener(DecorActionBar actionBar, int i) {
        super(0);
        this.mode = i;
        this.host = actionBar;
    }

    @Override
    public final void onEnd() {
        DecorActionBar actionBar = this.host;
        switch (this.mode) {
            case 0:
                // Translations are reset only when content animations are on and contentView
                // exists. The container is then hidden either way (8 is View.GONE).
                if (actionBar.contentAnimationsEnabled) {
                    View view = actionBar.contentView;
                    if (view != null) {
                        view.setTranslationY(0.0f);
                        actionBar.container.setTranslationY(0.0f);
                    }
                }
                actionBar.container.setVisibility(8);
                actionBar.container.setTransitioning(false);
                actionBar.currentAnimation = null;
                Callback4 callback4 = actionBar.pendingCallback;
                if (callback4 != null) {
                    // finishMode receives pendingMode before both fields are cleared, so the
                    // callback runs once with its matching mode.
                    callback4.finishMode(actionBar.pendingMode);
                    actionBar.pendingMode = null;
                    actionBar.pendingCallback = null;
                }
                ActionBarOverlayLayout actionBarOverlayLayout = actionBar.overlayLayout;
                if (actionBarOverlayLayout != null) {
                    WeakHashMap weakHashMap = ContentInfoHelper.viewRegistry;
                    // Insets are requested again on the overlay layout once the container is gone.
                    InsetsRequester.requestApplyInsets(actionBarOverlayLayout);
                    return;
                }
                return;
            default:
                actionBar.currentAnimation = null;
                actionBar.container.requestLayout();
                return;
        }
    }
}
