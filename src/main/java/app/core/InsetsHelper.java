package app.core;

import android.view.WindowInsets;
import android.view.WindowInsetsController;

/** API 30+ helpers on a WindowInsetsController (immersive full screen). */
public final class InsetsHelper {

    private InsetsHelper() {
    }

    /** Hidden bars come back on a swipe and hide again by themselves. */
    public static void applyBarsBehavior(WindowInsetsController controller) {
        controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }

    /** Same as applyBarsBehavior. */
    public static void configureBars(WindowInsetsController controller) {
        applyBarsBehavior(controller);
    }

    /** Hides the status and navigation bars. */
    public static void hideBars(WindowInsetsController controller) {
        controller.hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
    }

    /** Hides the bars and sets the swipe behaviour. */
    public static void apply(WindowInsetsController controller) {
        hideBars(controller);
        applyBarsBehavior(controller);
    }
}
