/*
 * Sizes a constraint widget to its first child plus padding, never below its minimum size, and
 * settles each axis against that axis's measure mode. applyConstraints then ties the child's four
 * anchors to this widget with zero margin and 0.5 bias on both axes, which centres the child.
 */
package app.core;

import android.view.View.MeasureSpec;

public final class WrapContentLayout extends ConstraintBase {
    @Override
    public final void onMeasure(int widthSpec, int desiredWidth, int heightSpec, int desiredHeight) {
        // Only children[0] counts; other children never affect the size. For example, left and
        // right padding of 8 each, a child 100 wide and minWidth 50 give width 116.
        int contentWidth = paddingLeft + paddingRight;
        int contentHeight = paddingTop + paddingBottom;
        if (childCount > 0) {
            contentWidth += children[0].getWidth();
            contentHeight += children[0].getHeight();
        }
        int width = Math.max(minWidth, contentWidth);
        int height = Math.max(minHeight, contentHeight);
        int measuredWidth;
        // EXACTLY takes the requested size. AT_MOST caps the content size at it: desired 80 with
        // width 116 gives 80. UNSPECIFIED uses the content size, and an unknown mode yields 0.
        switch (widthSpec) {
            case MeasureSpec.EXACTLY:
                measuredWidth = desiredWidth;
                break;
            case MeasureSpec.AT_MOST:
                measuredWidth = Math.min(width, desiredWidth);
                break;
            case MeasureSpec.UNSPECIFIED:
                measuredWidth = width;
                break;
            default:
                measuredWidth = 0;
                break;
        }

        int measuredHeight;
        switch (heightSpec) {
            case MeasureSpec.EXACTLY:
                measuredHeight = desiredHeight;
                break;
            case MeasureSpec.AT_MOST:
                measuredHeight = Math.min(height, desiredHeight);
                break;
            case MeasureSpec.UNSPECIFIED:
                measuredHeight = height;
                break;
            default:
                measuredHeight = 0;
                break;
        }
        this.measuredWidth = measuredWidth;
        this.measuredHeight = measuredHeight;
        setWidth(measuredWidth);
        setHeight(measuredHeight);
        needsChildLayout = childCount > 0;
    }

    @Override
    public final void applyConstraints(ConstraintSystem system, boolean removeConstraint) {
        super.applyConstraints(system, removeConstraint);
        if (childCount > 0) {
            ConstraintWidget child = children[0];
            child.reset();
            // With both opposite anchors tied to this widget, the 0.5 biases split any leftover or
            // overflowing space equally on each side.
            child.horizontalBias = 0.5f;
            child.verticalBias = 0.5f;
            child.connect(2, this, 2, 0);
            child.connect(4, this, 4, 0);
            child.connect(3, this, 3, 0);
            child.connect(5, this, 5, 0);
        }
    }
}
