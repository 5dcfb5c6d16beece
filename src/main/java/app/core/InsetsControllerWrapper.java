/*
 * Picks an insets-control implementation for the running Android version and keeps it in impl. The
 * window-based constructor uses the platform WindowInsetsController from API 30,
 * LightStatusBarController on API 26 to 29, and LegacyInsetsController below that, each given a
 * DecorViewHelper.
 */
package app.core;

import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

public final class InsetsControllerWrapper
{
    public final BaseInsetsController impl;

    public InsetsControllerWrapper(WindowInsetsController controller) {
        this.impl = new WindowInsetsControllerImpl(controller, new DecorViewHelper(controller));
    }

    public InsetsControllerWrapper(Window window, View decorView) {
        DecorViewHelper helper = new DecorViewHelper(decorView);
        if (Build.VERSION.SDK_INT >= 30) {
            WindowInsetsControllerImpl impl = new WindowInsetsControllerImpl(window.getInsetsController(), helper);
            // Only the API 30 path stores the window on the implementation.
            impl.window = window;
            this.impl = impl;
        } else if (Build.VERSION.SDK_INT >= 26) {
            this.impl = new LightStatusBarController(window, helper);
        } else {
            this.impl = new LegacyInsetsController(window, helper);
        }
    }
}
