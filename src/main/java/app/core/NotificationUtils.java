/*
 * Thin wrappers over NotificationManager: whether notifications are enabled, and the app's current
 * notification importance.
 */
package app.core;

import android.app.NotificationManager;

public abstract class NotificationUtils {
    public static boolean areEnabled(NotificationManager notificationManager) {
        return notificationManager.areNotificationsEnabled();
    }

    public static int importance(NotificationManager notificationManager) {
        return notificationManager.getImportance();
    }
}
