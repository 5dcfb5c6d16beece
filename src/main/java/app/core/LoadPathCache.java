/*
 * Records resource load paths keyed by a triple of classes, writing to a map guarded by the map's
 * own lock. A null path is stored as the shared EMPTY placeholder, so an entry exists for every
 * registered triple. EMPTY is built once, with Object classes throughout and a single decode path
 * that has no decoders.
 */
package app.core;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class LoadPathCache {
    public static final ResourceLoadPath EMPTY;
    public final KeyedArrayMap cache = new KeyedArrayMap(0);
    public final AtomicReference pendingRef = new AtomicReference();

    // Placeholder path stored for class combinations without a real load path
    static {
        List emptyDecoders = Collections.emptyList();
        ResourceDecodePath decodePath = new ResourceDecodePath(Object.class, Object.class, Object.class, emptyDecoders, new PlayerLauncher(8), null);
        EMPTY = new ResourceLoadPath(Object.class, Object.class, Object.class, Collections.singletonList(decodePath), null);
    }

    public final void register(Class cls, Class cls2, Class cls3, ResourceLoadPath loadPath) {
        // Locks the map itself, so any other code that synchronizes on the same map sees complete
        // writes.
        synchronized (this.cache) {
            KeyedArrayMap map = this.cache;
            ClassTripleKey key = new ClassTripleKey(cls, cls2, cls3);
            if (loadPath == null) {
                loadPath = EMPTY;
            }
            map.put(key, loadPath);
        }
    }
}
