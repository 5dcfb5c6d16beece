/*
 * Static wrapper over shouldShowRequestPermissionRationale that reports whether the platform
 * suggests explaining the given permission.
 */
package app.core;

import android.app.Activity;

public abstract class PermissionUtils {
    public static boolean shouldShowRationale(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}
