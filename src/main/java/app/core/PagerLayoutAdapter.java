/*
 * Snap helper for a ViewPager2 that returns no view while the pager is being fake-dragged.
 * Otherwise it uses the base class's createView.
 */
package app.core;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public final class PagerLayoutAdapter extends SnapHelperBase {
    public final ViewPager2 pager;

    public PagerLayoutAdapter(ViewPager2 viewPager2) {
        this.pager = viewPager2;
    }

    @Override
    public final View createView(LayoutManagerBase layoutManager) {
        Object state = pager.n.b;
        // During a fake drag, null is returned instead of the base result.
        if (pager.isFakeDragging()) {
            return null;
        }
        return super.createView(layoutManager);
    }
}
