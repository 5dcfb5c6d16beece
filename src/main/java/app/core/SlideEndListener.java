/*
 * Animator listener that finishes a slide for its owner. When the animation ends, it returns the
 * owner's view to its resting horizontal position and then applies the final state.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class SlideEndListener extends AnimatorListenerAdapter {
    public final SlideController owner;
    public final boolean hideOnEnd;
    public final int visibility;

    public SlideEndListener(final SlideController owner,
                     final boolean hideOnEnd,
                     final int visibility) {
        this.owner = owner;
        this.hideOnEnd = hideOnEnd;
        this.visibility = visibility;
    }

    @Override
    public final void onAnimationEnd(final Animator animation) {
        final android.view.View child = owner.view;

        // The translation is cleared before applySlide, so the closing slide update runs with the
        // view back at zero offset. Because this runs on animation end, it also runs after a
        // cancel.
        child.setTranslationX(0f);
        owner.applySlide(0f, visibility, hideOnEnd);
    }
}
