/*
 * Holds process-wide state shared by all activity delegates: locale and night-mode settings, plus
 * a weakly held set of active delegates guarded by sActiveDelegatesLock. setDefaultNightMode
 * changes the global mode and pushes it to every live delegate. removeDelegate drops one delegate
 * along with any already collected. isAutoStoreLocales reads a manifest flag and caches it.
 * Subclasses supply the per-activity view and lifecycle operations.
 */
package app.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

abstract class ActivityDelegate {

    public static LocaleSelection sRequestedLocales = null;
    public static LocaleSelection sStoredLocales = null;
    public static Boolean sAutoStoreLocales = null;
    public static boolean sAutoStoreChecked = false;
    /**
     * Delegates are held through WeakReferences, so entries can turn null after garbage
     * collection; both traversals below hold sActiveDelegatesLock while iterating.
     */
    public static final WeakArraySet sActiveDelegates = new WeakArraySet(0);
    public static final Object sActiveDelegatesLock = new Object();
    public static final Object sStoreLock = new Object();
    public static final SerialExecutor sFactory = new SerialExecutor(new BackgroundExecutor(0));
    public static int sDefaultNightMode = -100;

    public static boolean isAutoStoreLocales(Context context) {
        // Once a value is stored, later calls return it without touching the package manager
        // again.
        if (sAutoStoreLocales == null) {
            try {
                int flags;
                // Flag 128 asks for the service's meta-data; on API 24 and later it is combined
                // with ServiceFlags.getMatchFlags(), while older releases use the fixed value 640.
                if (Build.VERSION.SDK_INT >= 24) {
                    flags = 128 | ServiceFlags.getMatchFlags();
                } else {
                    flags = 640;
                }
                BaseBundle metaData = context.getPackageManager().getServiceInfo(
                        new ComponentName(context, LocalesStoreService.class),
                        flags).metaData;
                // A missing meta-data bundle, an absent autoStoreLocales key (getBoolean then
                // returns false) and a service that cannot be found all yield false.
                if (metaData != null) {
                    sAutoStoreLocales = metaData.getBoolean("autoStoreLocales");
                } else {
                    sAutoStoreLocales = Boolean.FALSE;
                }
            } catch (PackageManager.NameNotFoundException e) {
                sAutoStoreLocales = Boolean.FALSE;
            }
        }
        return sAutoStoreLocales;
    }

    public static void removeDelegate(NightModeDelegate delegate) {
        synchronized (sActiveDelegatesLock) {
            WeakArrayIterator weakArrayIterator = new WeakArrayIterator(sActiveDelegates);
            while (weakArrayIterator.hasNext()) {
                ActivityDelegate other = (ActivityDelegate) ((WeakReference) weakArrayIterator.next()).get();
                // Entries whose referent has been collected are removed along with the given
                // delegate, so each call also prunes the set.
                if (other == delegate || other == null) {
                    weakArrayIterator.remove();
                }
            }
        }
    }

    public static void setDefaultNightMode(int mode) {
        // Only modes -1 through 3 are accepted; any other value is ignored and sDefaultNightMode
        // stays as it was.
        if (mode != -1 && mode != 0 && mode != 1 && mode != 2 && mode != 3) {
            return;
        }
        // Setting the current mode again does nothing, so delegates are re-applied only on an
        // actual change, and the global value is written before any delegate is notified.
        if (sDefaultNightMode != mode) {
            sDefaultNightMode = mode;
            synchronized (sActiveDelegatesLock) {
                WeakArrayIterator weakArrayIterator = new WeakArrayIterator(sActiveDelegates);
                while (weakArrayIterator.hasNext()) {
                    ActivityDelegate delegate = (ActivityDelegate) ((WeakReference) weakArrayIterator.next()).get();
                    // Cleared references are skipped here but left in the set; removeDelegate is
                    // what prunes them.
                    if (delegate != null) {
                        ((NightModeDelegate) delegate).applyNightMode(true, true);
                    }
                }
            }
        }
    }

    public abstract void addContentView(View view, ViewGroup.LayoutParams layoutParams);

    public abstract void installViewFactory();

    public abstract void onDestroy();

    public abstract void onStop();

    public abstract boolean requestFeature(int featureId);

    public abstract void setContentView(View view);

    public abstract void setContentView(int layoutResId);

    public abstract void setTitle(CharSequence title);
}
