/*
 * Reports the size, padding and layout parameters of an ExtendedFloatingActionButton in one of two
 * states, fixed by the mode given at construction. The collapsed figures come from the button's
 * collapsed size and padding. The others come from its measured size and its z and A paddings.
 */
package app.core;

import android.view.ViewGroup;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class ExtendedFabSizeSpec implements FabSizeSpec {
    // 0 = collapsed size, otherwise extended size
    public final int mode;
    public final ExtendedFloatingActionButton button;

    public ExtendedFabSizeSpec(ExtendedFloatingActionButton extendedFloatingActionButton, int i) {
        this.mode = i;
        this.button = extendedFloatingActionButton;
    }

    @Override
    public final ViewGroup.LayoutParams createLayoutParams() {
        switch (this.mode) {
            case 0:
                return new ViewGroup.LayoutParams(this.button.getCollapsedSize(), this.button.getCollapsedSize());
            default:
                // -2 is WRAP_CONTENT in both directions, so the extended button sizes itself.
                return new ViewGroup.LayoutParams(-2, -2);
        }
    }

    @Override
    public final int getEndPadding() {
        switch (this.mode) {
            case 0:
                return this.button.getCollapsedPadding();
            default:
                return this.button.z;
        }
    }

    @Override
    public final int getHeight() {
        switch (this.mode) {
            case 0:
                return this.button.getCollapsedSize();
            default:
                return this.button.getMeasuredHeight();
        }
    }

    @Override
    public final int getStartPadding() {
        switch (this.mode) {
            case 0:
                return this.button.getCollapsedPadding();
            default:
                return this.button.A;
        }
    }

    @Override
    public final int getWidth() {
        switch (this.mode) {
            case 0:
                return this.button.getCollapsedSize();
            default:
                ExtendedFloatingActionButton extendedFloatingActionButton = this.button;
                // Removes the collapsed padding from both sides and adds the z and A paddings
                // instead: measured 200, collapsed padding 16, z 20 and A 24 give 200 - 32 + 44 =
                // 212.
                return extendedFloatingActionButton.getMeasuredWidth() - (extendedFloatingActionButton.getCollapsedPadding() * 2) + extendedFloatingActionButton.z + extendedFloatingActionButton.A;
        }
    }
}
