package app.core;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * Superclass of the app's activities: an AppCompatActivity plus the two toolbar helper names the
 * activities call.
 */
public class BaseActivity extends AppCompatActivity {

    /** Same as setSupportActionBar. */
    public void setSupportToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    /** Same as setSupportActionBar. */
    public void setToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    /** Same as getSupportActionBar; null when no action bar is set. */
    public ActionBar getActionBarCompat() {
        return getSupportActionBar();
    }
}
