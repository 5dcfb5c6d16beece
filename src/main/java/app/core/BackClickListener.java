package app.core;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * The "←" buttons drawn in code: goes back from the activity, or sends Back to the fragment's
 * activity (SettingsFragment). kind only records which screen built the button.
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
        if (this.target instanceof Fragment) {
            // A tab's arrow does what the Back key does in its host (HomeActivity: the home tab).
            ((Fragment) this.target).requireActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        } else {
            ((Activity) this.target).onBackPressed();
        }
    }
}
