/*
 * Toggles system UI flag 16 through the inherited helpers, and when enabling adjusts window flags
 * first.
 */
package app.core;

import android.view.Window;

public final class LightStatusBarController extends LegacyInsetsController {
    public LightStatusBarController(Window window, DecorViewHelper decorViewHelper) {
        super(window, decorViewHelper);
    }

    @Override
    public final void setLightStatusBar(boolean z) {
        if (z) {
            Window window = this.window;
            // Drop translucent navigation and let the window draw the system bar backgrounds
            window.clearFlags(134217728);
            window.addFlags(Integer.MIN_VALUE);
            setSystemUiFlag(16);
            return;
        }
        // Disabling clears only flag 16. Window flags changed while enabling stay as they are.
        clearSystemUiFlag(16);
    }
}
