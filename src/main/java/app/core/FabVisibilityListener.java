/*
 * Tracks one hide animation of a floating action button on its host. On start it makes the view
 * visible and records the running animator; on end it clears that record and, unless the run was
 * cancelled, hides the view and notifies the optional callback.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FabVisibilityListener extends AnimatorListenerAdapter {
    public final Host host;
    public final boolean extended;
    public final Callback4 callback;
    /**
     * Reset at each start and set by a cancel; an animator still reports end after a cancel, so
     * this flag stops a cancelled run from hiding the view.
     */
    public boolean cancelled;

    public FabVisibilityListener(Host component, boolean extended, Callback4 callback) {
        this.host = component;
        this.extended = extended;
        this.callback = callback;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        this.cancelled = true;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Host state is cleared before the cancel check, so it resets on both normal and cancelled
        // ends.
        this.host.animState = 0;
        this.host.currentAnimator = null;
        if (this.cancelled) {
            return;
        }
        boolean extended = this.extended;
        // 8 = View.GONE, 4 = View.INVISIBLE
        this.host.view.setInternalVisibility(extended ? 8 : 4, extended);
        Callback4 callback = this.callback;
        if (callback != null) {
            ((FabVisibilityCallback) callback.listener).onHidden((FloatingActionButton) callback.button);
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        this.host.view.setInternalVisibility(0, this.extended);
        this.host.animState = 1;
        this.host.currentAnimator = animator;
        this.cancelled = false;
    }
}
