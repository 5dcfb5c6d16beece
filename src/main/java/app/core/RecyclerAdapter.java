/*
 * Base adapter that subclasses extend to report an item count, create holders per view type, and
 * bind data at a position. Item ids default to -1, and every item has view type 0 unless a
 * subclass overrides this.
 */
package app.core;

import android.view.ViewGroup;

public abstract class RecyclerAdapter {
    public final DataObservable dataObservable = new DataObservable();
    public boolean hasStableIds = false;
    public final int version;

    public RecyclerAdapter() {
        version = 1;
    }

    public abstract int getItemCount();

    public long getItemId(int position) {
        return -1L;
    }

    public int getItemViewType(int position) {
        return 0;
    }

    public abstract void onBindViewHolder(RecyclerHolder holder, int position);

    public abstract RecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType);

    public void onViewRecycled(RecyclerHolder holder) {
    }
}
