/*
 * Activity lifecycle helpers: one forwards an event to the activity's lifecycle registry. The
 * other attaches a headless report fragment once per activity and, on API 29+, also registers
 * activity lifecycle callbacks.
 */
package app.core;

import android.app.Activity;
import android.app.FragmentManager;
import android.os.Build;

public abstract class LifecycleDispatch {
    public static void dispatchLifecycleEvent(Activity activity, LifecycleEvent event) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(event, "event");
        // Activities whose lifecycle is not a LifecycleStateRegistry are ignored without error.
        if (activity instanceof LifecycleHolder) {
            StateCallback lifecycle = ((LifecycleHolder) activity).getLifecycle();
            if (lifecycle instanceof LifecycleStateRegistry) {
                ((LifecycleStateRegistry) lifecycle).handleEvent(event);
            }
        }
    }

    public static void attachLifecycleFragment(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (Build.VERSION.SDK_INT >= 29) {
            LifecycleReportFragment.ActivityCallbacks.Companion.getClass();
            activity.registerActivityLifecycleCallbacks(new LifecycleReportFragment.ActivityCallbacks());
        }
        FragmentManager fragmentManager = activity.getFragmentManager();
        // The tag lookup keeps the fragment from being added twice, and executePendingTransactions
        // attaches it before the method returns.
        if (fragmentManager.findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag") == null) {
            fragmentManager.beginTransaction().add(new LifecycleReportFragment(0), "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag").commit();
            fragmentManager.executePendingTransactions();
        }
    }
}
