package app.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlerix.app.CategoryContentActivity;

/**
 * Work of CategoryContentActivity. Kind 0 is posted to the grid after a new adapter is set and
 * gives the first card focus for D-pad navigation; kind 1 runs on its own thread at start-up and
 * performs the SecurityGuard scan (the same work as GuardRunnable kind 1).
 */
public final class LoadRunnable implements Runnable {
    public final CategoryContentActivity activity;
    public final int kind;

    public LoadRunnable(CategoryContentActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (this.kind == 1) {
            new GuardRunnable(this.activity, 1).run();
            return;
        }
        RecyclerView grid = this.activity.recyclerView;
        if (grid == null) {
            return;
        }
        View first = grid.getChildAt(0);
        if (first != null) {
            first.requestFocus();
        }
    }
}
