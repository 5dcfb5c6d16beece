/*
 * Hands out image request managers: one application-wide manager built lazily under a lock, and
 * per-activity managers for FragmentActivity callers on the main thread. getRequestManager routes
 * each Context by thread and type, unwrapping ContextWrapper chains until it reaches a
 * FragmentActivity or falls back to the shared manager. getFragmentRequestManager caches each
 * activity's manager in managerTracker's map, keyed by the activity's lifecycle, and registers a
 * ManagerRemovalListener on the new manager's lifecycle adapter.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.HashMap;

public final class RequestManagerRetriever implements Handler.Callback {
    public static final AppFactory sharedPool = new AppFactory(7);
    public final Callback4 managerTracker = new Callback4(sharedPool);
    /**
     * Volatile so the double-checked locking below never hands another thread a half-built
     * manager.
     */
    public volatile ImageRequestManager requestManager;
    public final FrameRegistrar lifecycleHelper = (GraphicsSupport.bitmapsSupported && GraphicsSupport.blockUntilFrame) ? new ActiveFrameRegistrar() : new PlayerLauncher(28);

    /**
     * Follows base contexts recursively; returns null once a context is neither an Activity nor a
     * wrapper.
     */
    public static Activity findActivity(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        }
        if (context instanceof ContextWrapper) {
            return findActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    public final ImageRequestManager getRequestManager(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("You cannot start a load on a null Context");
        }
        // Reading the static field makes sure ThreadUtil is loaded.
        char[] charTable = ThreadUtil.charTable;
        // Only main-thread, non-Application contexts can get an activity-scoped manager;
        // everything else falls through to the shared one.
        if (Looper.myLooper() == Looper.getMainLooper() && !(context instanceof Application)) {
            if (context instanceof androidx.fragment.app.FragmentActivity) {
                return getFragmentRequestManager((androidx.fragment.app.FragmentActivity) context);
            }
            // For example, a ContextWrapper around a FragmentActivity recurses once and lands in
            // the FragmentActivity branch.
            if ((context instanceof ContextWrapper) && ((ContextWrapper) context).getBaseContext().getApplicationContext() != null) {
                return getRequestManager(((ContextWrapper) context).getBaseContext());
            }
        }
        // Checked again inside the lock so two threads racing here create only one manager.
        if (this.requestManager == null) {
            synchronized (this) {
                if (this.requestManager == null) {
                    com.bumptech.glide.Glide glide = com.bumptech.glide.Glide.get(context.getApplicationContext());
                    this.requestManager = new ImageRequestManager(glide, new PlayerLauncher(12), new ManagerTreeNode(4), context.getApplicationContext());
                }
            }
        }
        return this.requestManager;
    }

    public final ImageRequestManager getFragmentRequestManager(androidx.fragment.app.FragmentActivity activity) {
        // Reading the static field makes sure ThreadUtil is loaded.
        char[] charTable = ThreadUtil.charTable;
        // Off the main thread the activity's lifecycle is not used, so the shared application
        // manager is returned.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            return getRequestManager(activity.getApplicationContext());
        }
        if (activity.isDestroyed()) {
            throw new IllegalArgumentException("You cannot start a load for a destroyed activity");
        }
        this.lifecycleHelper.register(activity);
        Activity activityFindActivity = findActivity(activity);
        // True when no Activity is found or it is not finishing; a finishing activity gets a
        // manager that is not started.
        boolean isActivityVisible = activityFindActivity == null || !activityFindActivity.isFinishing();
        com.bumptech.glide.Glide glide = com.bumptech.glide.Glide.get(activity.getApplicationContext());
        ActivityFragments fragments = activity.p();
        Callback4 callback4 = this.managerTracker;
        callback4.getClass();
        ThreadUtil.assertMainThread();
        ThreadUtil.assertMainThread();
        ActivityLifecycle lifecycle = activity.a_3;
        // Keyed by lifecycle, so repeated calls for the same activity reuse one manager.
        ImageRequestManager requestManager = (ImageRequestManager) ((HashMap) callback4.managers).get(lifecycle);
        if (requestManager == null) {
            LifecycleAdapter lifecycleRequestManagerRetriever$SupportRequestManagerFragment = new LifecycleAdapter(lifecycle);
            ManagerTreeNode treeNode = new ManagerTreeNode(callback4, fragments);
            ((AppFactory) callback4.factory).getClass();
            ImageRequestManager newManager = new ImageRequestManager(glide, lifecycleRequestManagerRetriever$SupportRequestManagerFragment, treeNode, activity);
            ((HashMap) callback4.managers).put(lifecycle, newManager);
            lifecycleRequestManagerRetriever$SupportRequestManagerFragment.addListener(new ManagerRemovalListener(callback4, lifecycle));
            if (isActivityVisible) {
                newManager.onStart();
            }
            requestManager = newManager;
        }
        return requestManager;
    }

    @Override
    public final boolean handleMessage(Message message) {
        // Returning false tells the Handler the message was not consumed, so the Handler's own
        // handleMessage still runs.
        return false;
    }
}
