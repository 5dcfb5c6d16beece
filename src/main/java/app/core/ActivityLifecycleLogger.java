/*
 * Checks that the created activity is non-null and passes it to
 * LifecycleDispatch.attachLifecycleFragment. Every other activity callback comes unchanged from
 * ActivityLifecycleAdapter.
 */
package app.core;

import android.app.Activity;
import android.os.Bundle;

public final class ActivityLifecycleLogger extends ActivityLifecycleAdapter {
    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityCreated(Activity activity, Bundle bundle) {
        RuntimeChecks.checkNotNullParameter(activity, "activity");
        int i = ProcessLifecycleHolder.state;
        LifecycleDispatch.attachLifecycleFragment(activity);
    }
}
