/*
 * Drives one load from source fetchers and, when fetched data is waiting to be cached, writes it
 * to the disk cache and then serves it back through a CacheGenerator. startNextLoad first writes
 * any pending dataToCache, then lets an existing cache generator continue, and otherwise walks the
 * helper's load data from sourceIndex for an entry whose data source is cacheable or whose data
 * class has a load path. sourceIndex only grows, so each entry is tried at most once. Fetcher
 * results and failures go on to the callback tagged with the current entry's data source.
 */
package app.core;

import android.os.SystemClock;
import android.util.Log;

import java.io.IOException;
import java.util.Collections;
import java.util.Objects;

public final class SourceGenerator implements DataGenerator, FileFetcher {
    public final Helper helper;
    public final Emitter2 callback;

    public volatile Object dataToCache;
    public volatile CacheGenerator cacheGenerator;
    public volatile int sourceIndex;
    public volatile StreamPool dataStream;
    public volatile DataKey originalKey;

    public SourceGenerator(Helper helper, Emitter2 callback) {
        this.helper = helper;
        this.callback = callback;
    }

    @Override // app.core.DataGenerator
    public final boolean startNextLoad() {
        if (this.dataToCache != null) {
            Object cacheData = this.dataToCache;
            // Cleared before writing so the same data is written at most once even if
            // startNextLoad runs again.
            this.dataToCache = null;
            try {
                if (false) {
                    throw (IOException) null;
                }
                // When the data went straight to the callback, this call reports success without
                // starting another fetcher.
                if (!cacheData(cacheData)) {
                    return true;
                }
            } catch (IOException e) {
            }
        }

        // After a successful write the cache generator serves the data from disk; source fetchers
        // are tried only when it has nothing to start.
        if (this.cacheGenerator != null && this.cacheGenerator.startNextLoad()) {
            return true;
        }

        this.cacheGenerator = null;
        this.dataStream = null;
        boolean started = false;
        // Example: with three entries and sourceIndex 0, an entry 0 that is neither cacheable nor
        // loadable is skipped, entry 1 starts a fetch, and the loop stops with sourceIndex 2.
        while (!started && this.sourceIndex < this.helper.getLoadData().size()) {
            this.dataStream = (StreamPool) this.helper.getLoadData().get(this.sourceIndex++);
            if (this.dataStream != null && (this.helper.cacheStrategy.isCacheable(this.dataStream.fetcher.getDataSource()) || this.helper.findLoadPath(this.dataStream.fetcher.getDataClass()) != null)) {
                started = true;
                Helper helper = this.helper;
                // The fetcher reports back through a Callback4 holding this generator and the
                // entry being loaded.
                this.dataStream.fetcher.loadData(helper.priority, new Callback4(this, this.dataStream, 29, false));
            }
        }
        return started;
    }

    // Writes the fetched data to the disk cache; returns false when it was handed straight to the callback instead.
    public final boolean cacheData(Object data) {
        int startTime = TimeLog.mode;
        SystemClock.elapsedRealtimeNanos();
        boolean status = false;
        try {
            DataFetcher2 dataFetcher = this.helper.context.getRegistry().getRewinder(data);
            Object obj = dataFetcher.getData();
            DataEncoder encoder = this.helper.getEncoder(obj);
            CacheWriter writer = new CacheWriter(encoder, obj, this.helper.options, 4);
            // The key combines the entry's source key with the helper's signature, so the
            // read-back below uses the same identity as the write.
            DataKey key = new DataKey(this.dataStream.key, this.helper.signature);
            DiskStore diskCache = this.helper.diskCacheProvider.getDiskCache();
            diskCache.put(key, writer);
            if (Log.isLoggable("SourceGenerator", 2)) {
                key.toString();
                data.toString();
                encoder.toString();
                SystemClock.elapsedRealtimeNanos();
            }

            // The entry is read back to confirm the write; if it is missing, the data goes
            // straight to the callback instead of through the cache.
            boolean hasCache = diskCache.get(key) != null;
            if (hasCache) {
                this.originalKey = key;
                this.cacheGenerator = new CacheGenerator(Collections.singletonList(this.dataStream.key), this.helper, this);
            } else {
                if (Log.isLoggable("SourceGenerator", 3)) {
                    Objects.toString(this.originalKey);
                    data.toString();
                }
                // Set before the callback so an exception thrown from it skips the cleanup in the
                // catch block.
                status = true;
                this.callback.onDataFetcherReady(this.dataStream.key, dataFetcher.getData(), this.dataStream.fetcher, this.dataStream.fetcher.getDataSource(), this.dataStream.key);
                return false;
            }
        } catch (Throwable t) {
            // On a failure before the hand-off the fetcher is cleaned up, and the throwable is
            // rethrown either way.
            if (!status) {
                this.dataStream.fetcher.cleanup();
            }
            throw t;
        }
        // After a confirmed write the source fetcher is released, since the data will be read from
        // disk.
        this.dataStream.fetcher.cleanup();
        return true;
    }

    @Override // app.core.FileFetcher
    public final void onDataFetcherReady(SourceKey sourceKey, Object obj, Fetcher fetcher, int dataSource, SourceKey attemptedKey) {
        // The data source reported is the current entry's rather than the one passed in, and
        // sourceKey is sent as both the source key and the attempted key.
        this.callback.onDataFetcherReady(sourceKey, obj, fetcher, this.dataStream.fetcher.getDataSource(), sourceKey);
    }

    @Override // app.core.FileFetcher
    public final void onDataFetcherFailed(SourceKey sourceKey, Exception exception, Fetcher fetcher, int dataSource) {
        this.callback.onDataFetcherFailed(sourceKey, exception, fetcher, this.dataStream.fetcher.getDataSource());
    }

    @Override // app.core.DataGenerator
    public final void cancel() {
        // Read once into a local because dataStream is volatile and could change between the null
        // check and the cancel call.
        StreamPool url = this.dataStream;
        if (url != null) {
            url.fetcher.cancel();
        }
    }
}
