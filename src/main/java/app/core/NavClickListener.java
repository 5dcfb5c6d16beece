package app.core;

import android.view.View;

import com.ixlerix.app.HomeActivity;

/**
 * Click handler for HomeActivity's top bar: 0 opens the search field, 1 closes it, 2 reloads the
 * current section and 3 shows the exit dialog.
 */
public final class NavClickListener implements View.OnClickListener {
    public final HomeActivity activity;
    public final int kind;

    public NavClickListener(HomeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        HomeActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                if (activity.searchEditText != null) {
                    activity.searchEditText.setVisibility(View.VISIBLE);
                    activity.searchEditText.requestFocus();
                    // Kind 11 of TaskRunnable shows the soft keyboard for the search field.
                    activity.searchEditText.post(new TaskRunnable(activity, 11));
                }
                if (activity.closeSearchButton != null) activity.closeSearchButton.setVisibility(View.VISIBLE);
                if (activity.topLogo != null) activity.topLogo.setVisibility(View.GONE);
                if (activity.searchButton != null) activity.searchButton.setVisibility(View.GONE);
                return;
            case 1:
                activity.hideSearch();
                return;
            case 2:
                activity.showFragment(activity.getCurrentTag());
                return;
            default:
                activity.showExitDialog();
                return;
        }
    }
}
