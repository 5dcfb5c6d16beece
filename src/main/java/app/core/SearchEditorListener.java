package app.core;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.ixlerix.app.HomeActivity;
import com.ixlerix.app.SearchActivity;

/** IME "search" action of HomeActivity's search field: opens SearchActivity with the typed text. */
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
            Intent intent = new Intent(this.activity, SearchActivity.class);
            intent.putExtra("query", query);
            this.activity.startActivity(intent);
        }
        this.activity.hideSearch();
        return true;
    }
}
