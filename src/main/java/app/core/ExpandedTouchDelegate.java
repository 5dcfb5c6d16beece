/*
 * Forwards touches from a parent to one child view: a gesture is taken only when its down event
 * lands in hitRect, and later move, up and cancel events follow it to the child. Events are
 * shifted into the child's coordinates by delegateRect's top-left corner. Touches near
 * delegateRect but outside it are moved to the child's centre.
 */
package app.core;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewConfiguration;

public final class ExpandedTouchDelegate extends TouchDelegate {
    public final Rect delegateRect;
    public final View delegateView;
    public final int touchSlop;
    public final Rect expandedHitRect;
    public final Rect hitRect;
    /**
     * Set by a down event inside hitRect and cleared only by a cancel.
     */
    public boolean touchActive;

    public ExpandedTouchDelegate(View view, Rect hitRectBounds, Rect delegateRectBounds) {
        super(hitRectBounds, view);
        this.touchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
        this.hitRect = new Rect();
        this.expandedHitRect = new Rect();
        this.delegateRect = new Rect();
        this.hitRect.set(hitRectBounds);
        this.expandedHitRect.set(hitRectBounds);
        int negativeSlop = -this.touchSlop;
        // A negative inset grows the rect by the slop on every side; for example, slop 8 turns
        // (100,100,200,200) into (92,92,208,208).
        this.expandedHitRect.inset(negativeSlop, negativeSlop);
        this.delegateRect.set(delegateRectBounds);
        this.delegateView = view;
    }

    @Override
    public final boolean onTouchEvent(final MotionEvent motionEvent) {
        boolean withinSlop;
        final boolean sendToDelegate;
        final int x = (int) motionEvent.getX();
        final int y = (int) motionEvent.getY();
        int action = motionEvent.getAction();
        if (action != 0) {
            // Raw action values are compared, so any action other than down, up, move or cancel is
            // not forwarded, including pointer actions that carry an index.
            if (action != 1 && action != 2) {
                if (action != 3) {
                    withinSlop = true;
                    sendToDelegate = false;
                } else {
                    sendToDelegate = this.touchActive;
                    this.touchActive = false;
                    withinSlop = true;
                }
            } else {
                sendToDelegate = this.touchActive;
                // Marks an active gesture that has left the slop-enlarged area, so its coordinates
                // are shifted rather than pulled to the centre.
                if (!sendToDelegate || this.expandedHitRect.contains(x, y)) {
                    withinSlop = true;
                } else {
                    withinSlop = false;
                }
            }
        } else if (this.hitRect.contains(x, y)) {
            this.touchActive = true;
            withinSlop = true;
            sendToDelegate = true;
        } else {
            withinSlop = true;
            sendToDelegate = false;
        }
        if (!sendToDelegate) {
            return false;
        }
        final Rect rect = this.delegateRect;
        final View view = this.delegateView;
        // Touches inside the slop area but outside the delegate bounds are sent to the view's centre
        if (!withinSlop || rect.contains(x, y)) {
            // Example: with delegateRect at left 100, top 100, a touch at (150,120) reaches the
            // child as (50,20).
            motionEvent.setLocation(x - rect.left, y - rect.top);
        } else {
            motionEvent.setLocation(view.getWidth() / 2, view.getHeight() / 2);
        }
        return view.dispatchTouchEvent(motionEvent);
    }
}
