/*
 * Relays Glide's start, stop and destroy callbacks to every Target in a weakly held set.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;
import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.util.Util;

public final class LifecycleObserverSet implements LifecycleListener {
    /**
     * Entries drop out once a target is otherwise unreachable, because the set is backed by a
     * WeakHashMap.
     */
    public final Set observers = Collections.newSetFromMap(new WeakHashMap<>());

    @Override
    public final void onDestroy() {
        // Glide's getSnapshot copies the set, so targets added or removed during a callback do not
        // break the loop.
        for (Target r : (ArrayList<Target>) Util.getSnapshot(this.observers)) {
            r.onDestroy();
        }
    }

    @Override
    public final void onStart() {
        for (Target r : (ArrayList<Target>) Util.getSnapshot(this.observers)) {
            r.onStart();
        }
    }

    @Override
    public final void onStop() {
        for (Target r : (ArrayList<Target>) Util.getSnapshot(this.observers)) {
            r.onStop();
        }
    }
}
