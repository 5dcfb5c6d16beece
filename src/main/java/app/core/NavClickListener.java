package app.core;

import android.view.View;
import android.widget.EditText;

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
            case 0: {
                EditText search = activity.getSearchEditText();
                if (search != null) {
                    search.setVisibility(View.VISIBLE);
                    search.requestFocus();
                    // Kind 11 of TaskRunnable shows the soft keyboard for the search field.
                    search.post(new TaskRunnable(activity, 11));
                }
                if (activity.getCloseSearchButton() != null) activity.getCloseSearchButton().setVisibility(View.VISIBLE);
                if (activity.getTopLogo() != null) activity.getTopLogo().setVisibility(View.GONE);
                if (activity.getSearchButton() != null) activity.getSearchButton().setVisibility(View.GONE);
                return;
            }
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
