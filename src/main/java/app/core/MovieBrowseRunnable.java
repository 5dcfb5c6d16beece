package app.core;

import android.view.View;

/**
 * UI-thread step of MovieBrowseFragment's load, run once the movie loads are done (or when there
 * is no movie category): the spinner is hidden, the category sidebar (tablet) or chip row (phone)
 * is built and the filters are applied.
 */
public final class MovieBrowseRunnable implements Runnable {
    public final int kind;
    public final MovieBrowseFragment fragment;

    public MovieBrowseRunnable(MovieBrowseFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        MovieBrowseFragment fragment = this.fragment;
        if (fragment.progressBar != null) {
            fragment.progressBar.setVisibility(View.GONE);
        }
        fragment.populateCategories();
        if (fragment.chipGroup != null) {
            EmptyStateRunnable.fillChips(fragment.chipGroup, fragment, fragment.isArabic(), fragment.categories, fragment.categoryId, 16);
        }
        fragment.applyFilters();
    }
}
