/*
 * Runs a RecyclerView smooth scroll toward targetPosition one frame at a time through onAnimation.
 * While targetView is null it keeps queuing long linear search scrolls along the direction from
 * computeScrollVectorForPosition. Once targetView's holder reports targetPosition, updateAction
 * plans a decelerating scroll into the padded visible area and stop ends the run. Every step goes
 * into the one ScrollAction and is carried out by runIfNeeded.
 */
package app.core;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import app.core.aj0;

import androidx.recyclerview.widget.RecyclerView;

public class SmoothScroller {
    public final ScrollAction action;
    public final DecelerateInterpolator decelerateInterpolator;
    public final DisplayMetrics displayMetrics;
    /**
     * Milliseconds per pixel, valid only once initialized is true; it is set by the first
     * calculateTimeForDistance call.
     */
    public float distancePerPixel;
    public final LinearInterpolator linearInterpolator;
    public LayoutHelper layoutManager;
    public boolean pendingStart;
    public RecyclerView recyclerView;
    public boolean running;
    public PointF targetVector;
    public View targetView;
    /**
     * -1 means no target, and onAnimation calls stop when it sees it.
     */
    public int targetPosition = -1;
    public boolean initialized = false;
    /**
     * Distance left in the current search scroll; when both axes reach 0, a new search scroll is
     * queued.
     */
    public int remainingDx = 0;
    public int remainingDy = 0;

    public SmoothScroller(Context context) {
        ScrollAction action = new ScrollAction();
        action.targetPosition = -1;
        action.pending = false;
        action.startX = 0;
        action.startY = 0;
        action.duration = Integer.MIN_VALUE;
        action.interpolator = null;
        this.action = action;
        this.linearInterpolator = new LinearInterpolator();
        this.decelerateInterpolator = new DecelerateInterpolator();
        this.displayMetrics = context.getResources().getDisplayMetrics();
    }

    /**
     * Returns how far the content must move: -1 aligns starts, 1 aligns ends, and 0 moves only as
     * much as needed or returns 0 if the view fits. Example for 0: view 50..250 in box 0..200
     * returns 200 - 250 = -50; view -30..70 returns 30.
     */
    public static int calculateSnapDistance(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        if (snapPreference == -1) {
            return boxStart - viewStart;
        }
        if (snapPreference != 0) {
            if (snapPreference != 1) {
                throw new IllegalArgumentException("snap preference should be one of the constants defined in SmoothScroller, starting with SNAP_");
            }
            return boxEnd - viewEnd;
        }
        int startOffset = boxStart - viewStart;
        if (startOffset > 0) {
            return startOffset;
        }
        int endOffset = boxEnd - viewEnd;
        if (endOffset < 0) {
            return endOffset;
        }
        return 0;
    }

    public int calculateDxToMakeVisible(View view, int i) {
        LayoutHelper layoutManager = this.layoutManager;
        if (layoutManager == null || !layoutManager.canScrollHorizontally()) {
            return 0;
        }
        MarginParams marginParams = (MarginParams) view.getLayoutParams();
        // The view's extent includes its decor insets and margins, and the box is the layout width
        // minus padding; 0 is returned when there is no layout manager or it cannot scroll
        // horizontally.
        return calculateSnapDistance(view.getLeft() - ((MarginParams) view.getLayoutParams()).decorInsets.left - ((ViewGroup.MarginLayoutParams) marginParams).leftMargin, view.getRight() + ((MarginParams) view.getLayoutParams()).decorInsets.right + ((ViewGroup.MarginLayoutParams) marginParams).rightMargin, layoutManager.getPaddingLeft(), layoutManager.width - layoutManager.getPaddingRight(), i);
    }

    public int calculateDyToMakeVisible(View view, int i) {
        LayoutHelper layoutManager = this.layoutManager;
        if (layoutManager == null || !layoutManager.canScrollVertically()) {
            return 0;
        }
        MarginParams marginParams = (MarginParams) view.getLayoutParams();
        return calculateSnapDistance(view.getTop() - ((MarginParams) view.getLayoutParams()).decorInsets.top - ((ViewGroup.MarginLayoutParams) marginParams).topMargin, view.getBottom() + ((MarginParams) view.getLayoutParams()).decorInsets.bottom + ((ViewGroup.MarginLayoutParams) marginParams).bottomMargin, layoutManager.getPaddingTop(), layoutManager.height - layoutManager.getPaddingBottom(), i);
    }

    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // At 160 dpi this gives 25 / 160 = 0.15625 ms per pixel, so 1000 px takes ceil(156.25) =
        // 157 ms in calculateTimeForDistance.
        return 25.0f / displayMetrics.densityDpi;
    }

    public int calculateTimeForDistance(int i) {
        float abs = Math.abs(i);
        if (!this.initialized) {
            this.distancePerPixel = calculateSpeedPerPixel(this.displayMetrics);
            this.initialized = true;
        }
        return (int) Math.ceil(abs * this.distancePerPixel);
    }

    public PointF computeScrollVectorForPosition(int i) {
        LayoutHelper layoutManager = this.layoutManager;
        if (layoutManager instanceof VectorProvider) {
            return ((VectorProvider) layoutManager).computeScrollVectorForPosition(i);
        }
        return null;
    }

    public final void onAnimation(int dx, int dy) {
        RecyclerView recyclerView = this.recyclerView;
        if (this.targetPosition == -1 || recyclerView == null) {
            stop();
        }
        // Right after a jump, before targetView is set, recyclerView.e0 receives the sign of each
        // direction component.
        if (this.pendingStart && this.targetView == null && this.layoutManager != null) {
            PointF computeScrollVectorForPosition = computeScrollVectorForPosition(this.targetPosition);
            if (computeScrollVectorForPosition != null) {
                float f = computeScrollVectorForPosition.x;
                if (f != 0.0f || computeScrollVectorForPosition.y != 0.0f) {
                    recyclerView.e0((int) Math.signum(f), (int) Math.signum(computeScrollVectorForPosition.y), null);
                }
            }
        }
        this.pendingStart = false;
        View view = this.targetView;
        ScrollAction scrollAction = this.action;
        if (view != null) {
            this.recyclerView.getClass();
            RecyclerHolder holder = RecyclerView.M(view);
            // The view counts as the target only while its holder still reports targetPosition;
            // otherwise it is forgotten and searching continues.
            if ((holder != null ? holder.getPosition() : -1) == this.targetPosition) {
                View view2 = this.targetView;
                aj0 scrollState = recyclerView.f0;
                updateAction(view2, scrollAction);
                scrollAction.runIfNeeded(recyclerView);
                stop();
            } else {
                this.targetView = null;
            }
        }
        if (this.running) {
            aj0 scrollState2 = recyclerView.f0;
            if (this.recyclerView.m.v() == 0) {
                stop();
            } else {
                int i = this.remainingDx;
                int i2 = i - dx;
                // A product of 0 or less means the remainder hit zero or changed sign, so it is
                // clamped to 0: remainingDx 100 with dx 30 leaves 70, while dx 120 gives -20,
                // which becomes 0.
                if (i * i2 <= 0) {
                    i2 = 0;
                }
                this.remainingDx = i2;
                int i3 = this.remainingDy;
                int i4 = i3 - dy;
                if (i3 * i4 <= 0) {
                    i4 = 0;
                }
                this.remainingDy = i4;
                if (i2 == 0 && i4 == 0) {
                    PointF computeScrollVectorForPosition2 = computeScrollVectorForPosition(this.targetPosition);
                    if (computeScrollVectorForPosition2 != null) {
                        float f2 = computeScrollVectorForPosition2.x;
                        if (f2 != 0.0f || computeScrollVectorForPosition2.y != 0.0f) {
                            // The direction is normalised and scaled to 10000 px, and the action
                            // gets 1.2 times both the distance and the time. Example at 160 dpi
                            // with vector (0, 3): remainingDy 10000, startY 12000, time
                            // ceil(1562.5) = 1563 ms, duration 1875.
                            float sqrt = (float) Math.sqrt((computeScrollVectorForPosition2.y * computeScrollVectorForPosition2.y) + (f2 * f2));
                            computeScrollVectorForPosition2.x /= sqrt;
                            computeScrollVectorForPosition2.y /= sqrt;
                            this.targetVector = computeScrollVectorForPosition2;
                            this.remainingDx = (int) (computeScrollVectorForPosition2.x * 10000.0f);
                            this.remainingDy = (int) (computeScrollVectorForPosition2.y * 10000.0f);
                            int calculateTimeForDistance = calculateTimeForDistance(10000);
                            LinearInterpolator linearInterpolator = this.linearInterpolator;
                            scrollAction.startX = (int) (this.remainingDx * 1.2f);
                            scrollAction.startY = (int) (this.remainingDy * 1.2f);
                            scrollAction.duration = (int) (calculateTimeForDistance * 1.2f);
                            scrollAction.interpolator = linearInterpolator;
                            scrollAction.pending = true;
                        } else {
                            // With no usable direction, the target position goes onto the action
                            // and the scroll stops.
                            scrollAction.targetPosition = this.targetPosition;
                            stop();
                        }
                    } else {
                        scrollAction.targetPosition = this.targetPosition;
                        stop();
                    }
                }
            }
            // Whether the action carries a target position is read before runIfNeeded runs; if it
            // does and the scroll is still running, pendingStart makes the next frame nudge toward
            // the target.
            boolean z = scrollAction.targetPosition >= 0;
            scrollAction.runIfNeeded(recyclerView);
            if (z && this.running) {
                this.pendingStart = true;
                recyclerView.c0.b();
            }
        }
    }

    public void updateAction(View view, ScrollAction action) {
        PointF pointF = this.targetVector;
        int i3 = 1;
        // Each axis snaps by the sign of targetVector: positive aligns the end (1), negative the
        // start (-1), and zero or no vector moves only as needed (0).
        int i4 = (pointF == null || pointF.x == 0.0f) ? 0 : pointF.x > 0.0f ? 1 : -1;
        int calculateDxToMakeVisible = calculateDxToMakeVisible(view, i4);
        PointF pointF2 = this.targetVector;
        if (pointF2 == null || pointF2.y == 0.0f) {
            i3 = 0;
        } else if (pointF2.y <= 0.0f) {
            i3 = -1;
        }
        int calculateDyToMakeVisible = calculateDyToMakeVisible(view, i3);
        // Time is taken for the straight-line distance, divided by 0.3356 and rounded up: dx -300,
        // dy 0 at 160 dpi gives ceil(46.875) = 47, then ceil(140.05) = 141 ms.
        int calculateTimeForDistance = (int) Math.ceil(calculateTimeForDistance((int) Math.sqrt((calculateDyToMakeVisible * calculateDyToMakeVisible) + (calculateDxToMakeVisible * calculateDxToMakeVisible))) / 0.3356);
        if (calculateTimeForDistance > 0) {
            DecelerateInterpolator decelerateInterpolator = this.decelerateInterpolator;
            // Snap distances move the content, so the scroll runs the opposite way; a zero time
            // leaves the action untouched.
            action.startX = -calculateDxToMakeVisible;
            action.startY = -calculateDyToMakeVisible;
            action.duration = calculateTimeForDistance;
            action.interpolator = decelerateInterpolator;
            action.pending = true;
        }
    }

    public final void stop() {
        // A second call has no effect because this only acts while running. While running,
        // layoutManager and recyclerView must both be set, since both are dereferenced. The layout
        // manager's smoothScroller is cleared only if it still points here.
        if (this.running) {
            this.running = false;
            this.remainingDy = 0;
            this.remainingDx = 0;
            this.targetVector = null;
            this.recyclerView.f0.a = -1;
            this.targetView = null;
            this.targetPosition = -1;
            this.pendingStart = false;
            LayoutHelper layoutHelper = this.layoutManager;
            if (layoutHelper.smoothScroller == this) {
                layoutHelper.smoothScroller = null;
            }
            this.layoutManager = null;
            this.recyclerView = null;
        }
    }
}
