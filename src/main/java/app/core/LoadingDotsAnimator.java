/*
 * Animates a loading indicator by driving the animationFraction property from 0 to 1 every 333 ms,
 * repeating without end, through one ObjectAnimator that start creates once and then reuses. reset
 * returns every dot to the first configured centre with half the dot size as radius and sets phase
 * to 1. start and onRestart both call reset, while cancel stops the animator without resetting.
 */
package app.core;

import android.animation.ObjectAnimator;

import java.util.ArrayList;

public final class LoadingDotsAnimator extends AnimatorBase {
    public static final AnimationProperty FRACTION_PROPERTY = new AnimationProperty(Float.class, "animationFraction", 12);
    public ObjectAnimator animator;
    public final IndicatorSettings config;
    public float fraction;
    public final AnimationCurve curve;
    public int phase = 1;
    public boolean restartPending;

    public LoadingDotsAnimator(IndicatorSettings indicatorSettings) {
        super(3);
        this.config = indicatorSettings;
        this.curve = new AnimationCurve(1);
    }

    public final void reset() {
        this.restartPending = true;
        this.phase = 1;
        for (Dot dot : (ArrayList<Dot>) this.indicators) {
            dot.x = this.config.centers[0];
            dot.radius = this.config.dotSize / 2;
        }
    }

    @Override
    public final void cancel() {
        ObjectAnimator current = this.animator;
        if (current != null) {
            current.cancel();
        }
    }

    @Override
    public final void onBind(BindingHost bindingHost) {
    }

    @Override
    public final void onRestart() {
        reset();
    }

    @Override
    public final void onUnbind() {
    }

    @Override
    public final void start() {
        if (this.animator == null) {
            ObjectAnimator fractionAnimator = ObjectAnimator.ofFloat(this, FRACTION_PROPERTY, 0.0f, 1.0f);
            fractionAnimator.setDuration(333L);
            // A null interpolator makes ObjectAnimator run linearly, so the fraction advances
            // evenly through each cycle.
            fractionAnimator.setInterpolator(null);
            fractionAnimator.setRepeatCount(-1);
            fractionAnimator.addListener(new AnimatorCallbackAdapter(this, 8));
            this.animator = fractionAnimator;
        }
        reset();
        this.animator.start();
    }

    @Override
    public final void onStop() {
    }
}
