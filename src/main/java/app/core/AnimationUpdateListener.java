package app.core;

import android.animation.ValueAnimator;

import com.ixlerix.app.EntryActivity;

/**
 * Animator updates of the entry screen. Kind 2 moves the poster background grid to the animated
 * offset (0..200 dp and back), which scrolls the posters slowly.
 */
public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final EntryActivity activity;
    public final int kind;

    public AnimationUpdateListener(EntryActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        if (this.activity.backgroundGrid != null) {
            this.activity.backgroundGrid.scrollTo(0, ((Integer) animator.getAnimatedValue()).intValue());
        }
    }
}
