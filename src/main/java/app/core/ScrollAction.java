/*
 * Holds a pending request for a RecyclerView. A non-negative target position is passed to the view
 * first. Otherwise a pending request made of startX, startY, duration and interpolator is passed
 * on.
 */
package app.core;

import android.view.animation.BaseInterpolator;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollAction {
    public int startX;
    public int startY;
    public int duration;
    public BaseInterpolator interpolator;
    public boolean pending;
    public int targetPosition;

    public final void runIfNeeded(RecyclerView recyclerView) {
        int jumpPosition = this.targetPosition;
        // A negative position means no position request; it is reset to -1 after use so it applies
        // once.
        if (jumpPosition >= 0) {
            this.targetPosition = -1;
            recyclerView.Q(jumpPosition);
            this.pending = false;
        } else if (this.pending) {
            BaseInterpolator baseInterpolator = this.interpolator;
            // An interpolator with a duration below 1 fails with its own message. Without one, a
            // duration below 1 still fails; for example, duration 0 and no interpolator reports
            // "Scroll duration must be a positive number".
            if (baseInterpolator != null && this.duration < 1) {
                throw new IllegalStateException("If you provide an interpolator, you must set a positive duration");
            }
            int scrollDuration = this.duration;
            if (scrollDuration >= 1) {
                recyclerView.c0.c(this.startX, this.startY, scrollDuration, baseInterpolator);
                this.pending = false;
                return;
            }
            throw new IllegalStateException("Scroll duration must be a positive number");
        }
    }
}
