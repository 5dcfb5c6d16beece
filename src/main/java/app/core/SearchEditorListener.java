package app.core;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.ixlerix.app.HomeActivity;
import com.ixlerix.app.R;

/**
 * IME "search" action of HomeActivity's search field: shows SearchResultsFragment for the typed
 * text (its "query" argument) in the home container; a blank query shows nothing.
 */
public final class SearchEditorListener implements TextView.OnEditorActionListener {
    public final HomeActivity activity;

    public SearchEditorListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        String query = view.getText().toString().trim();
        if (query.length() > 0) {
            Bundle args = new Bundle();
            args.putString("query", query);
            SearchResultsFragment fragment = new SearchResultsFragment();
            fragment.setArguments(args);
            // A tag other than "home", so that Back returns to the home tab.
            this.activity.setCurrentTag("search");
            this.activity.getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragmentContainer, fragment, "search").commitAllowingStateLoss();
        }
        this.activity.hideSearch();
        return true;
    }
}
