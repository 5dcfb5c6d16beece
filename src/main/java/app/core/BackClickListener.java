package app.core;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * The "←" buttons drawn in code: goes back from the activity, or from the fragment's activity
 * (SettingsFragment). kind only records which screen built the button.
 */
public final class BackClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public BackClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.target instanceof Fragment
                ? ((Fragment) this.target).requireActivity() : (Activity) this.target;
        activity.onBackPressed();
    }
}
