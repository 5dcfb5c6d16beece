/*
 * Base class for RecyclerView scroll callbacks: state changes are ignored by default, and
 * subclasses must implement onScrolled.
 */
package app.core;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ScrollListener {
    public void onScrollStateChanged(RecyclerView recyclerView, int i2) {
    }

    public abstract void onScrolled(RecyclerView recyclerView, int i2, int i3);
}
