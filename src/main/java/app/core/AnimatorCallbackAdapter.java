/*
 * One animator listener class serves many unrelated targets, and kind picks the cast and reaction
 * each callback applies to target. Kinds without a matching case fall through to the
 * AnimatorListenerAdapter defaults, which do nothing. Most kinds react only on end. Kinds 0, 6 and
 * 14 also react on cancel, kinds 1, 6 and 14 on start, and kind 8 only on repeat. Target must have
 * the type its kind expects, or the cast throws ClassCastException.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewOverlay;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.transformation.ExpandableTransformationBehavior;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Iterator;

public final class AnimatorCallbackAdapter extends AnimatorListenerAdapter {
    /**
     * Selects the branch in every callback, so the number must match the type of target.
     */
    public final int kind;
    public final Object target;

    public AnimatorCallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Fixes kind 14 for a ViewAnimationHandler target.
     */
    public AnimatorCallbackAdapter(ViewAnimationHandler handler, View view) {
        this.kind = 14;
        this.target = handler;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            // Cancel resets the overlay layout the same way end does, so w and j are cleared
            // whichever way the animation stops.
            case 0:
                ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) obj;
                actionBarOverlayLayout.w = null;
                actionBarOverlayLayout.j = false;
                return;
            case 6:
                ((AnimatorStateCallback) obj).onCancel();
                return;
            case 14:
                ((ViewAnimationHandler) obj).onCancel();
                return;
        }
        super.onAnimationCancel(animator);
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) obj;
                actionBarOverlayLayout.w = null;
                actionBarOverlayLayout.j = false;
                return;
            case 1:
                // The callbacks are copied first, so a listener that adds or removes callbacks
                // from inside onEnd does not disturb this loop.
                AnimatableDrawable drawable = (AnimatableDrawable) obj;
                ArrayList arrayList = new ArrayList(drawable.callbacks);
                int size = arrayList.size();
                for (int i2 = 0; i2 < size; i2++) {
                    ((DrawableAnimationListener) arrayList.get(i2)).onEnd(drawable);
                }
                return;
            case 2:
                super.onAnimationEnd(animator);
                SliderView sliderView = (SliderView) obj;
                // Each label held by the slider is removed from the content overlay once the
                // animation ends.
                DecorViewHelper overlay = Checks.contentOverlay(sliderView);
                Iterator it = sliderView.labels.iterator();
                while (it.hasNext()) {
                    ((ViewOverlay) overlay.value).remove((OverlayLabel) it.next());
                }
                return;
            case 3:
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) obj;
                // After J(5), the view held in U is re-laid out only if the reference is set and
                // its referent still exists.
                bottomSheetBehavior.J(5);
                Reference reference = bottomSheetBehavior.U;
                if (reference != null && reference.get() != null) {
                    ((View) bottomSheetBehavior.U.get()).requestLayout();
                    return;
                }
                return;
            case 4:
                // Resets the target and starts its animator again, so each end begins a new run.
                TouchTarget touchTarget = (TouchTarget) obj;
                touchTarget.resetState();
                touchTarget.animator.start();
                return;
            case 5:
                ((ExpandableTransformationBehavior) obj).b = null;
                return;
            case 6:
                ((AnimatorStateCallback) obj).onEnd();
                return;
            case 7:
                ((HideBottomViewOnScrollBehavior) obj).i = null;
                return;
            case 9:
                // Returns the sheet to rest by zeroing both the view's translation and the
                // helper's own offset.
                SheetOffsetHelper offsetHelper = (SheetOffsetHelper) obj;
                offsetHelper.view.setTranslationY(0.0f);
                offsetHelper.setOffset(0.0f);
                return;
            case 10:
                View view = (View) obj;
                if (view != null) {
                    // 0 is View.VISIBLE. A null target is ignored.
                    view.setVisibility(0);
                    return;
                }
                return;
            case 11:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) obj;
                // Same pattern as kind 3, using x(5) and the reference p.
                sideSheetBehavior.x(5);
                Reference reference2 = sideSheetBehavior.p;
                if (reference2 != null && reference2.get() != null) {
                    ((View) sideSheetBehavior.p.get()).requestLayout();
                    return;
                }
                return;
            case 12:
                Priority priority = (Priority) obj;
                // The field is cleared only while it still holds this animator, so an animator
                // assigned after this one started is kept.
                if (((ValueAnimator) priority.animator) == animator) {
                    priority.animator = null;
                    return;
                }
                return;
            case 13:
                ((TransitionCoordinator) obj).finishTransition();
                // The listener detaches itself so a later run of the same animator does not finish
                // the transition again.
                animator.removeListener(this);
                return;
            case 14:
                ((ViewAnimationHandler) obj).onEnd();
                return;
        }
        super.onAnimationEnd(animator);
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
        if (this.kind != 8) {
            super.onAnimationRepeat(animator);
            return;
        }
        super.onAnimationRepeat(animator);
        LoadingDotsAnimator loadingDotsAnimator = (LoadingDotsAnimator) this.target;
        // Phase advances one step per repeat and wraps around, so with 3 steps phase 2 becomes 0.
        // restartPending is then set for the target to act on.
        loadingDotsAnimator.phase = (loadingDotsAnimator.phase + 1) % loadingDotsAnimator.config.steps.length;
        loadingDotsAnimator.restartPending = true;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 1:
                AnimatableDrawable drawable = (AnimatableDrawable) obj;
                ArrayList arrayList = new ArrayList(drawable.callbacks);
                int size = arrayList.size();
                for (int i2 = 0; i2 < size; i2++) {
                    ((DrawableAnimationListener) arrayList.get(i2)).onStart(drawable);
                }
                return;
            case 6:
                ((AnimatorStateCallback) obj).onStart(animator);
                return;
            case 14:
                ((ViewAnimationHandler) obj).onStart();
                return;
        }
        super.onAnimationStart(animator);
    }
}
