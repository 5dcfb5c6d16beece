/*
 * Drives an indeterminate linear progress animation by animating the animationFraction property
 * from 0 to 1 over 1800 ms. start builds two ObjectAnimators the first time it runs: one that
 * repeats without end, and a one-shot secondary that finishes from the current fraction. Each
 * animator gets an AnimationEndListener tagged 0 or 1. The four interpolators loaded in the
 * constructor are the head and tail curves of two lines.
 */
package app.core;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

import com.ixlerix.app.R;

import java.util.ArrayList;
import java.util.Iterator;

public final class LinearIndeterminateAnimator extends IndicatorAnimatorBase
{
    public static final int[] LINE1_OFFSETS = new int[]{533, 567, 850, 750};
    public static final int[] LINE2_OFFSETS = new int[]{1267, 1000, 333, 0};
    public static final IndexedProperty ANIMATION_FRACTION = new IndexedProperty(Float.class, "animationFraction", 13);
    public final IndicatorSettings spec;
    public ObjectAnimator firstAnimator;
    public ObjectAnimator secondAnimator;
    public int index = 0;
    public final Interpolator[] interpolators;
    public AnimationCompleteCallback callback = null;
    public boolean restarting;
    public float fraction;

    public LinearIndeterminateAnimator(Context context, IndicatorSettings spec){
        super(2);
        this.spec = spec;
        this.interpolators = new Interpolator[]{
            AnimationUtils.loadInterpolator(context, R.anim.linear_indeterminate_line1_head_interpolator),
            AnimationUtils.loadInterpolator(context, R.anim.linear_indeterminate_line1_tail_interpolator),
            AnimationUtils.loadInterpolator(context, R.anim.linear_indeterminate_line2_head_interpolator),
            AnimationUtils.loadInterpolator(context, R.anim.linear_indeterminate_line2_tail_interpolator)
        };
    }

    /**
     * Sets index back to 0 and gives every indicator the first configured color, so each start
     * begins from one known state.
     */
    public final void resetIndicators(){
        this.index = 0;
        Iterator iterator = ((ArrayList)indicators).iterator();

        while(iterator.hasNext()) {
            ActiveIndicator indicator = (ActiveIndicator)iterator.next();
            indicator.color = this.spec.indicatorColors[0];
        }

    }

    @Override
    public final void cancel() {
        // Only the repeating animator is stopped here; startSecondary calls this before it runs.
        ObjectAnimator animator = this.firstAnimator;
        if (animator != null) {
            animator.cancel();
        }

    }

    @Override
    public final void reset(){
        this.resetIndicators();
    }

    @Override
    public final void setCallback(AnimationCompleteCallback callback){
        this.callback = callback;
    }

    @Override
    public final void startSecondary(){
        ObjectAnimator animator = this.secondAnimator;
        // This does nothing until start has created the animator, and nothing while it is already
        // running, so repeated calls do not restart it.
        if (animator != null && !animator.isRunning()) {
            this.cancel();
            // The main loop is cancelled even when the drawable is hidden; the secondary then
            // starts only if the drawable is visible.
            if (((AnimatedDrawable)this.drawable).isVisible()) {
                this.secondAnimator.setFloatValues(new float[]{this.fraction, 1.0F});
                // The remaining time scales with the distance left: at a fraction of 0.25 it
                // animates from 0.25 to 1 over (1 - 0.25) * 1800 = 1350 ms.
                this.secondAnimator.setDuration((long)((1.0F - this.fraction) * 1800.0F));
                this.secondAnimator.start();
            }
        }

    }

    @Override
    public final void start(){
        if (this.firstAnimator == null) {
            this.firstAnimator = ObjectAnimator.ofFloat(this, ANIMATION_FRACTION, new float[]{0.0F, 1.0F});
            this.firstAnimator.setDuration(1800L);
            // A null interpolator makes ValueAnimator interpolate linearly, so the fraction moves
            // at constant speed and the line curves come from the stored interpolators instead.
            this.firstAnimator.setInterpolator(null);
            // -1 is ValueAnimator.INFINITE, so this animator loops until it is cancelled.
            this.firstAnimator.setRepeatCount(-1);
            this.firstAnimator.addListener(new AnimationEndListener(this, 0));
        }

        if (this.secondAnimator == null) {
            // Only an end value is given, so the fractions are set in startSecondary before each
            // run.
            this.secondAnimator = ObjectAnimator.ofFloat(this, ANIMATION_FRACTION, new float[]{1.0F});
            this.secondAnimator.setDuration(1800L);
            this.secondAnimator.setInterpolator(null);
            this.secondAnimator.addListener(new AnimationEndListener(this, 1));
        }

        // Indicators are reset before the loop starts, so a restart does not carry over the
        // previous colors.
        this.resetIndicators();
        this.firstAnimator.start();
    }

    @Override
    public final void clearCallback(){
        this.callback = null;
    }
}
