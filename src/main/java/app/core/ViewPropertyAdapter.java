/*
 * An animatable Property with two behaviors, picked by the constructor and switched on kind in get
 * and set. One reads and writes an ImageView's image matrix through a reused Matrix held in
 * target. The other turns an extended floating action button's text alpha into a label opacity
 * from 0 to 1, using the FabLabelAnimation held in target.
 */
package app.core;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Matrix;
import android.util.Property;
import android.widget.ImageView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class ViewPropertyAdapter extends Property {
    public final int kind;
    public final Object target;

    public ViewPropertyAdapter() {
        super(Matrix.class, "imageMatrixProperty");
        this.kind = 1;
        this.target = new Matrix();
    }

    @Override // android.util.Property
    public final Object get(Object obj) {
        switch (this.kind) {
            case 0:
                ExtendedFloatingActionButton extendedFloatingActionButton = (ExtendedFloatingActionButton) obj;
                // Alpha of the color that the button's F list gives for its current drawable
                // state, with the default color of the animated button's F as fallback.
                int alpha = Color.alpha(extendedFloatingActionButton.F.getColorForState(extendedFloatingActionButton.getDrawableState(), ((FabLabelAnimation) this.target).button.F.getDefaultColor()));
                // Ratio of the current text alpha to that state alpha, both scaled to 0–1, passed
                // to AnimationMath.lerp from 0 to 1; text alpha 102 over state alpha 204 gives a
                // ratio of 0.5.
                return Float.valueOf(AnimationMath.lerp(0.0f, 1.0f, (Color.alpha(extendedFloatingActionButton.getCurrentTextColor()) / 255.0f) / (alpha / 255.0f)));
            default:
                Matrix matrix = (Matrix) this.target;
                // Copies into the one shared Matrix, so the next get overwrites the object
                // returned here.
                matrix.set(((ImageView) obj).getImageMatrix());
                return matrix;
        }
    }

    @Override // android.util.Property
    public final void set(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ExtendedFloatingActionButton extendedFloatingActionButton = (ExtendedFloatingActionButton) obj;
                Float f = (Float) obj2;
                int colorForState = extendedFloatingActionButton.F.getColorForState(extendedFloatingActionButton.getDrawableState(), ((FabLabelAnimation) this.target).button.F.getDefaultColor());
                // Builds a single-color list with the state color's RGB and an alpha of lerp(0,
                // stateAlpha/255, f) × 255.
                ColorStateList valueOf = ColorStateList.valueOf(Color.argb((int) (AnimationMath.lerp(0.0f, Color.alpha(colorForState) / 255.0f, f.floatValue()) * 255.0f), Color.red(colorForState), Color.green(colorForState), Color.blue(colorForState)));
                // At exactly 1 the button's F list is passed back to g in place of the
                // single-color copy, so its per-state colors return.
                if (f.floatValue() == 1.0f) {
                    extendedFloatingActionButton.g(extendedFloatingActionButton.F);
                    return;
                } else {
                    extendedFloatingActionButton.g(valueOf);
                    return;
                }
            default:
                ((ImageView) obj).setImageMatrix((Matrix) obj2);
                return;
        }
    }

    public ViewPropertyAdapter(FabLabelAnimation labelAnimation) {
        super(Float.class, "LABEL_OPACITY_PROPERTY");
        this.kind = 0;
        this.target = labelAnimation;
    }
}
