/*
 * Mutable record of left, top, right and bottom edges plus the RecyclerView view holder they
 * belong to.
 */
package app.core;

import androidx.recyclerview.widget.RecyclerView;

public final class LayoutBounds {
    public int bottom;
    public int left;
    public int right;
    public RecyclerView.ViewHolder target;
    public int top;
}
