/*
 * Supplies drag-helper callbacks for one edge of a DrawerLayout: which child may be captured, how
 * far it moves and where it settles on release. Horizontal motion is clamped between fully hidden
 * and fully shown, and the vertical position stays at the current top. Each move becomes a
 * fraction of the view's width that is passed to the layout, and the view goes invisible at
 * exactly zero.
 */
package app.core;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

public final class DrawerDragCallback extends Checks {

    public final int edgeGravity;
    public final PeekRunnable peekRunnable;

    public final DrawerLayout drawerLayout;

    /**
     * Assigned from outside after construction; onEdgeDragStarted, onViewDragStateChanged and
     * onViewReleased all dereference it.
     */
    public ViewDragger dragHelper;

    public DrawerDragCallback(DrawerLayout drawerLayout, int gravity) {
        this.drawerLayout = drawerLayout;
        this.peekRunnable = new PeekRunnable(this, 9);
        this.edgeGravity = gravity;
    }

    @Override
    public final int getViewHorizontalDragRange(View view) {
        drawerLayout.getClass();
        // Only views accepted by DrawerLayout.l get a drag range, equal to their full width;
        // returning 0 for the rest rules out dragging them horizontally.
        if (DrawerLayout.l(view)) {
            return view.getWidth();
        }
        return 0;
    }

    @Override
    public final void onEdgeDragStarted(int edgeFlags, int pointerId) {
        DrawerLayout drawerLayout = this.drawerLayout;
        View drawerView;
        // Bit 1 of the edge flags selects the child looked up with 3; any other flag value selects
        // the one looked up with 5.
        if ((edgeFlags & 1) == 1) {
            drawerView = drawerLayout.d(3);
        } else {
            drawerView = drawerLayout.d(5);
        }
        if (drawerView != null && drawerLayout.g(drawerView) == 0) {
            this.dragHelper.b(drawerView, pointerId);
        }
    }

    @Override
    public final void scheduleIdleCheck() {
        PeekRunnable peekRunnable = this.peekRunnable;
        // Each call posts the runnable again after 160 ms, and postDelayed does not drop an
        // earlier posting that is still pending.
        drawerLayout.postDelayed(peekRunnable, 160L);
    }

    @Override
    public final void onViewCaptured(View view, int activePointerId) {
        ((DrawerLayoutParams) view.getLayoutParams()).c = false;
        int otherGravity;
        // Picks the opposite value (3 becomes 5, anything else becomes 3) so that child, if
        // present, can be handed to DrawerLayout.b.
        if (this.edgeGravity == 3) {
            otherGravity = 5;
        } else {
            otherGravity = 3;
        }
        DrawerLayout drawerLayout = this.drawerLayout;
        View otherDrawer = drawerLayout.d(otherGravity);
        if (otherDrawer != null) {
            drawerLayout.b(otherDrawer, true);
        }
    }

    @Override
    public final void onViewDragStateChanged(int state) {
        View capturedView = this.dragHelper.t;
        this.drawerLayout.r(capturedView, state);
    }

    @Override
    public final void onViewPositionChanged(View view, int left, int top) {
        float width = (float) view.getWidth();
        float visiblePx;
        DrawerLayout drawerLayout = this.drawerLayout;
        if (drawerLayout.a(view, 3)) {
            visiblePx = (float) (width + left);
        } else {
            visiblePx = (float) (drawerLayout.getWidth() - left);
        }
        // Example: a 300 px view at left -120 shows 180 px, giving offset 0.6. On the other side,
        // a 1080 px layout with left 900 also shows 180 px, giving 0.6.
        float offset = visiblePx / width;
        drawerLayout.o(view, offset);
        int visibility = 0;
        if (offset == 0.0) {
            visibility = 4;
        }
        view.setVisibility(visibility);
        drawerLayout.invalidate();
    }

    @Override
    public final void onViewReleased(View view, float xvel, float yvel) {
        int left;
        DrawerLayout drawerLayout = this.drawerLayout;
        drawerLayout.getClass();
        float onScreen = ((DrawerLayoutParams) view.getLayoutParams()).b;
        int childWidth = view.getWidth();
        if (drawerLayout.a(view, 3)) {
            // Settles at 0 on a rightward fling, or with no velocity when the fraction from the
            // params exceeds 0.5. Otherwise it settles at -width; for example, xvel 0 and fraction
            // 0.4 give -300 for a 300 px view.
            if (!(xvel > 0.0F) && (xvel != 0.0F || onScreen <= 0.5f)) {
                left = -childWidth;
            } else {
                left = 0;
            }
        } else {
            left = drawerLayout.getWidth();
            // Mirror rule: a leftward fling, or zero velocity with a fraction above 0.5, ends at
            // layoutWidth - childWidth, e.g. 1080 - 300 = 780. Otherwise it ends at layoutWidth,
            // fully off-screen.
            if (xvel < 0.0F || (xvel == 0.0F && onScreen > 0.5f)) {
                left -= childWidth;
            }
        }
        this.dragHelper.p(left, view.getTop());
        drawerLayout.invalidate();
    }

    @Override
    public final int clampViewPositionHorizontal(View view, int left) {
        DrawerLayout drawerLayout = this.drawerLayout;
        if (drawerLayout.a(view, 3)) {
            // Keeps left within [-width, 0]: for width 300, 50 becomes 0 and -400 becomes -300.
            return Math.max(-view.getWidth(), Math.min(left, 0));
        }
        int width = drawerLayout.getWidth();
        // Keeps left within [layoutWidth - width, layoutWidth], e.g. 780 to 1080 for a 300 px view
        // in a 1080 px layout.
        return Math.max(width - view.getWidth(), Math.min(left, width));
    }

    @Override
    public final int clampViewPositionVertical(View view, int top) {
        return view.getTop();
    }

    @Override
    public final boolean tryCaptureView(View view, int pointerId) {
        DrawerLayout drawerLayout = this.drawerLayout;
        drawerLayout.getClass();
        if (DrawerLayout.l(view) && drawerLayout.a(view, this.edgeGravity) && drawerLayout.g(view) == 0) {
            return true;
        }
        return false;
    }
}
