package app.core;

import android.view.View;

public interface WindowInsetsListener {
    /**
     * Gets the view, its current insets and the padding it started with, and returns the resulting
     * insets.
     */
    InsetsState onApplyWindowInsets(View view, InsetsState windowInsets, IntRect initialPadding);
}
