/*
 * Cursor state for a recycler-style layout that steps through item positions by itemDirection.
 * When attachedViews is set, findNextView returns the non-removed view at currentPosition, then
 * moves currentPosition to the nearest remaining position ahead. Otherwise it takes the view from
 * the RecyclerPool and advances currentPosition by itemDirection.
 */
package app.core;

import android.view.View;

import java.util.List;

public final class ViewCursor {
    public boolean isPreLayout;
    public boolean recycleEnabled;
    public int itemDirection;
    public int startOffset;
    public int endOffset;
    public int offset;
    public int scrollOffset;
    public int extraSpace;
    public int computeOrbit;
    public int currentPosition;
    public List attachedViews;
    public int visibleCount;

    /**
     * Distance is (position - currentPosition) * itemDirection, so only views ahead in the walking
     * direction count. The given child and removed views are skipped, the smallest distance wins,
     * and a distance of 0 stops the search. If nothing is found, currentPosition becomes -1.
     */
    public final void updateCurrentPosition(View child) {
        int size = this.attachedViews.size();
        View closest = null;
        int distance = Integer.MAX_VALUE;
        for (int i = 0; i < size; i++) {
            View currentChild = ((RecyclerHolder) this.attachedViews.get(i)).itemView;
            MarginParams lp = (MarginParams) currentChild.getLayoutParams();
            if (currentChild == child || lp.holder.isRemoved()) {
                continue;
            }
            int pos2 = lp.holder.getPosition();
            // For example, with current 5 and direction 1, candidates 7 and 9 give distances 2 and
            // 4, so 7 is chosen. With direction -1, candidate 3 gives 2 and candidate 7 gives -2,
            // so 3 is chosen.
            int pos = pos2 - this.currentPosition;
            pos *= this.itemDirection;
            if (pos >= 0 && pos < distance) {
                closest = currentChild;
                if (pos == 0) {
                    break;
                }
                distance = pos;
            }
        }
        if (closest == null) {
            this.currentPosition = -1;
        } else {
            this.currentPosition = ((MarginParams) closest.getLayoutParams()).holder.getPosition();
        }
    }

    public final View findNextView(RecyclerPool recycler) {
        View child;
        if (this.attachedViews != null) {
            int count = this.attachedViews.size();
            child = null;
            for (int i = 0; i < count; i++) {
                View currentChild = ((RecyclerHolder) this.attachedViews.get(i)).itemView;
                MarginParams lp = (MarginParams) currentChild.getLayoutParams();
                if (lp.holder.isRemoved()) {
                    continue;
                }
                int position = lp.holder.getPosition();
                // Only the view whose position matches currentPosition is returned. If none
                // matches, the result is null and currentPosition is left unchanged.
                if (this.currentPosition != position) {
                    continue;
                }
                // The returned child is excluded, so the cursor moves on to the next position
                // actually present in the list.
                updateCurrentPosition(currentChild);
                child = currentChild;
                break;
            }
            return child;
        } else {
            child = recycler.getViewForPosition(this.currentPosition, Long.MAX_VALUE).itemView;
            // In pool mode the cursor advances by a fixed step, for example from 4 to 5 going
            // forward or to 3 going backward.
            this.currentPosition += this.itemDirection;
            return child;
        }
    }
}
