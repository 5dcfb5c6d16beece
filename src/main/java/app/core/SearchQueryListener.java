/*
 * Sends every query change and every submission to SearchActivity.applyFilter, so typing and
 * pressing search filter the same way.
 */
package app.core;

import androidx.appcompat.widget.SearchView;

import com.ixlerix.app.SearchActivity;

/** Filters SearchActivity's loaded results as the query is typed or submitted (trimmed). */
public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final SearchActivity activity;

    public SearchQueryListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        // A null query becomes an empty string before filtering; returning true marks the event
        // handled, so the SearchView takes no default action.
        this.activity.applyFilter(query == null ? "" : query.trim());
        return true;
    }

    @Override
    public final boolean onQueryTextChange(String newText) {
        this.activity.applyFilter(newText == null ? "" : newText.trim());
        return true;
    }
}
