/*
 * Handles a full data-set change by marking the RecyclerView's structure as changed, treating
 * every item as changed, and requesting a layout unless adapter updates are already pending.
 */
package app.core;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerDataObserver extends RecyclerView.AdapterDataObserver {
    public final RecyclerView recyclerView;

    public RecyclerDataObserver(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onChanged() {
        RecyclerView recyclerView = RecyclerDataObserver.this.recyclerView;
        // Throws when called during layout or scrolling, where adapter changes are not allowed.
        recyclerView.assertNotInLayoutOrScroll(null);
        RecyclerView.State state = recyclerView.mState;
        state.mStructureChanged = true;
        recyclerView.processDataSetCompletelyChanged(true);
        if (!recyclerView.mAdapterHelper.hasPendingUpdates()) {
            recyclerView.requestLayout();
        }
    }
}
