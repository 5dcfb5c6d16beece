/*
 * Size-bounded LRU cache of Transformed values, where each entry weighs its own getSize and a null
 * value weighs 1. Evicted values go back to the owner's recycler, and trimToLevel shrinks the
 * cache in response to memory trim levels.
 */
package app.core;

public final class ResourceSizer extends SizedLruCache {
    public ResourceEngine owner;

    public ResourceSizer(long j) {
        super(j);
    }

    @Override
    public final int getSize(Object obj) {
        Transformed transformed = (Transformed) obj;
        if (transformed == null) {
            return 1;
        }
        return transformed.getSize();
    }

    @Override
    public final void onEvict(Object obj, Object obj2) {
        Charsets charsets = (Charsets) obj;
        Transformed transformed = (Transformed) obj2;
        ResourceEngine engine = this.owner;
        // Until owner is assigned after construction, evicted values are dropped without being
        // recycled.
        if (engine == null || transformed == null) {
            return;
        }
        engine.recycler.recycle(transformed, true);
    }

    public final void trimToLevel(int i) {
        long currentMax;
        // Level 40 (TRIM_MEMORY_BACKGROUND) and above empties the cache; 20 (UI_HIDDEN) and above,
        // or 15 (RUNNING_CRITICAL), halves it. Example: a 100 MB maximum trims to 50 MB. Any other
        // level leaves it unchanged.
        if (i >= 40) {
            trimToSize(0L);
            return;
        }
        if (i >= 20 || i == 15) {
            // Reads maxSize under the cache's own lock, so it cannot be seen partway through a
            // change of size.
            synchronized (this) {
                currentMax = this.maxSize;
            }
            trimToSize(currentMax / 2);
        }
    }
}
