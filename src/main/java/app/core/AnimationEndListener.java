/*
 * One listener class with two roles, chosen by kind. Kind 1 handles the end of the animation: it
 * resets the owning indeterminate animator and then notifies the owner's callback. Kind 0 handles
 * each repeat by moving to the next color. For any other event or kind, only the adapter default
 * runs.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimationEndListener extends AnimatorListenerAdapter {
    public final LinearIndeterminateAnimator owner;
    public final int kind;

    public AnimationEndListener(LinearIndeterminateAnimator linearIndeterminateAnimator, int i) {
        this.kind = i;
        this.owner = linearIndeterminateAnimator;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        switch (kind) {
            case 1:
                super.onAnimationEnd(animator);
                LinearIndeterminateAnimator owner = this.owner;
                // State is reset before the callback runs, so the callback sees the animator
                // already reset.
                owner.resetState();
                AnimationCallback animationCallback = owner.callback;
                if (animationCallback != null) {
                    // The target is cast to ProgressDrawable; nothing is reported when no callback
                    // is set.
                    animationCallback.onAnimationEnd((ProgressDrawable) owner.target);
                }
                return;
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        switch (kind) {
            case 0:
                super.onAnimationRepeat(animator);
                LinearIndeterminateAnimator owner = this.owner;
                // The index wraps by the color count, so with 3 colors it goes 0, 1, 2, 0. The
                // restarting flag is set on each repeat.
                owner.index = (owner.index + 1) % owner.spec.colors.length;
                owner.restarting = true;
                return;
            default:
                super.onAnimationRepeat(animator);
                return;
        }
    }
}
