/*
 * Supplies Drawable instances from a ConstantState whose behaviour depends on kind. Kind 0 wraps
 * another ConstantState: each request builds a WrappedDrawable around a fresh drawable from that
 * state. Kind 1 holds one AppDrawable and returns that same instance every time. Kind 2 creates a
 * ConstantStateDrawable backed by this state.
 */
package app.core;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class DrawableStateWrapper extends Drawable.ConstantState {
    public final int kind;
    public final Object source;

    /**
     * Fixes kind 1, so the AppDrawable passed in is shared by every caller rather than copied.
     */
    public DrawableStateWrapper(AppDrawable appDrawable) {
        this.kind = 1;
        source = appDrawable;
    }

    public DrawableStateWrapper(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public boolean canApplyTheme() {
        switch (kind) {
            case 0:
                // Only kind 0 defers theme support to the wrapped state; every other kind uses the
                // default answer.
                return ((Drawable.ConstantState)source).canApplyTheme();
            default:
                return super.canApplyTheme();
        }
    }

    @Override
    public final int getChangingConfigurations() {
        switch (kind) {
            case 0:
                return ((Drawable.ConstantState)source).getChangingConfigurations();
            case 1:
                return 0;
            default:
                return 0;
        }
    }

    @Override
    public final Drawable newDrawable() {
        switch (kind) {
            case 0:
                // The delegate's callback is set to the wrapper's, so the delegate reports through
                // the wrapper.
                WrappedDrawable wrapper = new WrappedDrawable(null);
                wrapper.delegate = ((Drawable.ConstantState)source).newDrawable();
                wrapper.delegate.setCallback(wrapper.callback);
                return wrapper;
            case 1:
                return (AppDrawable)source;
            default:
                return new ConstantStateDrawable(this);
        }
    }

    @Override
    public Drawable newDrawable(Resources res){
        switch (kind) {
            case 0:
                WrappedDrawable w = new WrappedDrawable(null);
                w.delegate = ((Drawable.ConstantState)source).newDrawable(res);
                w.delegate.setCallback(w.callback);
                return w;
            case 2:
                return new ConstantStateDrawable(this);
            default:
                // For kind 1 the default implementation calls newDrawable(), so it again returns
                // the same AppDrawable.
                return super.newDrawable(res);
        }

    }

    @Override
    public Drawable newDrawable(Resources res, Resources.Theme theme){
        switch (kind) {
            case 0:
                WrappedDrawable w = new WrappedDrawable(null);
                w.delegate = ((Drawable.ConstantState)source).newDrawable(res, theme);
                w.delegate.setCallback(w.callback);
                return w;
            default:
                // The default calls newDrawable(res), so kind 2 still gets a ConstantStateDrawable
                // and kind 1 its AppDrawable.
                return super.newDrawable(res, theme);
        }
    }
}
