/*
 * Per-key record for a disk cache. For each of the cache's valueCount values it builds a clean
 * file named key.i and a dirty file named key.i.tmp in the cache directory, and keeps a size slot
 * for each. The readable and currentEditor fields are public and mutable, and this class never
 * sets them itself.
 */
package app.core;

import java.io.File;

public final class CacheEntry {
    public final DiskCache cache;
    public boolean readable;
    public CacheEditor currentEditor;
    public final String key;
    public final long[] sizes;

    public final File[] cleanFiles;

    public final File[] dirtyFiles;

    public CacheEntry(DiskCache diskCache, String key) {
        this.cache = diskCache;
        this.key = key;
        int count = diskCache.valueCount;
        this.sizes = new long[count];
        this.cleanFiles = new File[count];
        this.dirtyFiles = new File[count];
        StringBuilder stringBuilder = new StringBuilder(key);
        stringBuilder.append('.');
        int length = stringBuilder.length();
        for (int i = 0; i < diskCache.valueCount; i++) {
            stringBuilder.append(i);
            File file = diskCache.directory;
            File[] cleanFiles = this.cleanFiles;
            String cleanName = stringBuilder.toString();
            cleanFiles[i] = new File(file, cleanName);
            stringBuilder.append(".tmp");
            String dirtyName = stringBuilder.toString();
            this.dirtyFiles[i] = new File(file, dirtyName);
            // Cutting the builder back to "key." lets the next index reuse it; without this, names
            // would pile up, e.g. key.0.tmp1.
            stringBuilder.setLength(length);
        }
    }

    // Sizes of the entry's values, each preceded by a space.
    public final String sizesToString() {
        StringBuilder stringBuilder = new StringBuilder();
        long[] sizes = this.sizes;
        // Two values of sizes 12 and 0 give " 12 0"; zero values give an empty string.
        for (long size : sizes) {
            stringBuilder.append(' ');
            stringBuilder.append(size);
        }
        return stringBuilder.toString();
    }
}
