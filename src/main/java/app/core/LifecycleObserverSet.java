package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class LifecycleObserverSet implements Target {
    /**
     * Backed by a WeakHashMap, so an observer drops out once nothing else references it.
     */
    public final Set observers = Collections.newSetFromMap(new WeakHashMap<>());

    @Override
    public final void onDestroy() {
        // Loops over the ArrayList from getSnapshot, not the set itself, so the set may change
        // during a callback without breaking this loop.
        for (LifecycleTarget r : (ArrayList<LifecycleTarget>) SnapshotUtil.getSnapshot(this.observers)) {
            r.onDestroy();
        }
    }

    @Override
    public final void onStart() {
        for (LifecycleTarget r : (ArrayList<LifecycleTarget>) SnapshotUtil.getSnapshot(this.observers)) {
            r.onStart();
        }
    }

    @Override
    public final void onStop() {
        for (LifecycleTarget r : (ArrayList<LifecycleTarget>) SnapshotUtil.getSnapshot(this.observers)) {
            r.onStop();
        }
    }
}
