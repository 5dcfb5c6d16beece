/*
 * Applies transition-time view changes by calling View's own transition alpha, transition
 * visibility, frame and matrix-conversion methods directly. Transition alpha and visibility are
 * kept apart from the values set through setAlpha and setVisibility.
 */
package app.core;

import android.graphics.Matrix;
import android.view.View;

public final class ViewTransitionProperties extends TransitionPropertiesBase {

    @Override
    public final void setAlpha(View view, float alpha) {
        view.setTransitionAlpha(alpha);
    }

    @Override
    public final float getAlpha(View view) {
        return view.getTransitionAlpha();
    }

    @Override
    public final void setVisibility(View view, int visible) {
        view.setTransitionVisibility(visible);
    }

    @Override
    public final void setBounds(View view, int left, int top, int right, int bottom) {
        view.setLeftTopRightBottom(left, top, right, bottom);
    }

    @Override
    public final void transformToGlobal(View view, Matrix matrix) {
        view.transformMatrixToGlobal(matrix);
    }

    @Override
    public final void transformToLocal(View view, Matrix matrix) {
        view.transformMatrixToLocal(matrix);
    }
}
