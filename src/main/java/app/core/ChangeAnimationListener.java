/*
 * Listens to the change animation of one list item. When the animation ends, it returns the view
 * to rest and reports the holder back to its ListItemAnimator. Type 0 tracks the change's old
 * holder, and any other value tracks the new holder.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class ChangeAnimationListener extends AnimatorListenerAdapter {

    public final int type;
    public final ChangeInfo changeInfo;
    public final ListItemAnimator itemAnimator;
    public final ViewPropertyAnimator propertyAnimator;
    public final View view;

    public ChangeAnimationListener(ListItemAnimator itemAnimator, ChangeInfo changeInfo, ViewPropertyAnimator viewPropertyAnimator, View view, int i2) {
        this.type = i2;
        this.itemAnimator = itemAnimator;
        this.changeInfo = changeInfo;
        this.propertyAnimator = viewPropertyAnimator;
        this.view = view;
    }

    /**
     * Clearing the listener first stops this object from getting later events from the same
     * ViewPropertyAnimator. Alpha goes back to 1 and both translations to 0, so the view is not
     * left faded or offset.
     */
    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animation) {
        switch (this.type) {
            case 0:
                this.propertyAnimator.setListener(null);
                View view = this.view;
                view.setAlpha(1.0f);
                view.setTranslationX(0.0f);
                view.setTranslationY(0.0f);
                ChangeInfo info = this.changeInfo;
                RecyclerHolder oldHolder = info.oldHolder;
                ListItemAnimator animator = this.itemAnimator;
                animator.onAnimationDone(oldHolder);
                // The holder is removed from runningHolders before checkAllDone runs, so the check
                // already counts it as finished.
                animator.runningHolders.remove(info.oldHolder);
                animator.checkAllDone();
                return;
            default:
                this.propertyAnimator.setListener(null);
                View view2 = this.view;
                view2.setAlpha(1.0f);
                view2.setTranslationX(0.0f);
                view2.setTranslationY(0.0f);
                ChangeInfo info2 = this.changeInfo;
                RecyclerHolder newHolder = info2.newHolder;
                ListItemAnimator animator2 = this.itemAnimator;
                animator2.onAnimationDone(newHolder);
                // Same order as the type 0 branch, applied to the new holder.
                animator2.runningHolders.remove(info2.newHolder);
                animator2.checkAllDone();
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animation) {
        switch (this.type) {
            case 0:
                RecyclerHolder recyclerHolder = this.changeInfo.oldHolder;
                this.itemAnimator.getClass();
                return;
            default:
                RecyclerHolder recyclerHolder2 = this.changeInfo.newHolder;
                this.itemAnimator.getClass();
                return;
        }
    }
}
