/*
 * Moves a side sheet to a fixed state whenever test is called, ignoring the view passed in and
 * always returning true, so any view it is tested against triggers the same change.
 */
package app.core;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetStateClickListener implements ViewPredicate {
    public final SideSheetBehavior behavior;
    public final int targetState;

    public SideSheetStateClickListener(SideSheetBehavior sideSheetBehavior, int targetState) {
        this.behavior = sideSheetBehavior;
        this.targetState = targetState;
    }

    @Override // app.core.ViewPredicate
    public final boolean test(View view) {
        this.behavior.setState(this.targetState);
        return true;
    }
}
