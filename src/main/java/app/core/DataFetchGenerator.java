/*
 * Finds a previously cached result on disk for the current load and starts fetching it.
 * isCancelled builds the list of resource classes reachable from the model to the transcode class
 * and caches that list in the registry. It then walks every source key against every resource
 * class, builds a disk cache key for each pair and checks the disk cache. On a hit it tries the
 * file's model loaders until one can start a fetch. Fields keep the walk's position between calls,
 * and the fetcher's success or failure is forwarded to the callback with the key that matched.
 */
package app.core;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class DataFetchGenerator implements Cancelable, DataCallback {

    public final FetcherCallback callback;
    public volatile LoadData currentLoadData;
    public List modelLoaders;
    public int keyIndex;
    public int loaderIndex;
    public final Helper helper;
    public DataKey currentKey;
    public File cacheFile;
    /**
     * Starts at -1 so the first increment in the search loop selects resource class 0.
     */
    public int pathIndex = -1;
    public ResourceKey request;

    public DataFetchGenerator(Helper decodeHelper, FetcherCallback callback) {
        this.helper = decodeHelper;
        this.callback = callback;
    }

    @Override
    public boolean isCancelled() {
        boolean started = false;
        List<DataKey> sourceIds = helper.getModels();
        if (sourceIds.isEmpty()) {
            return false;
        }
        Helper helper = this.helper;
        LoaderRegistry registry = helper.glide.getRegistry();
        Class modelClass = helper.model.getClass();
        Class resClass = helper.resourceClass;
        Class transcodeClass = helper.transcodeClass;
        // Look up the cached resource classes, reusing the shared lookup key
        ClassListCache cache = registry.resourceClassCache;
        // The shared lookup key is taken out atomically, so two threads never mutate the same
        // instance; a thread that finds it missing builds its own.
        ClassTripleKey key = (ClassTripleKey) ((AtomicReference) cache.keyRef).getAndSet(null);
        if (key == null) {
            key = new ClassTripleKey(modelClass, resClass, transcodeClass);
        } else {
            key.first = modelClass;
            key.second = resClass;
            key.third = transcodeClass;
        }
        List resourceClasses;
        synchronized ((KeyedMap) cache.classes) {
            resourceClasses = (List) ((KeyedMap) cache.classes).get(key);
        }
        ((AtomicReference) cache.keyRef).set(key);
        if (resourceClasses == null) {
            ArrayList found = new ArrayList<>();
            resourceClasses = found;
            for (Class dataClass : (ArrayList<Class>) registry.modelLoaderRegistry.getDataClasses(modelClass)) {
                for (Class registeredClass : (ArrayList<Class>) registry.decoderRegistry.getResourceClasses(dataClass, resClass)) {
                    // A registered class is kept only if some transcoder reaches the requested
                    // transcode class, and only once even when several data classes yield it.
                    if (!registry.transcoderRegistry.getTranscodeClasses(registeredClass, transcodeClass).isEmpty()
                            && !found.contains(registeredClass)) {
                        found.add(registeredClass);
                    }
                }
            }
            registry.resourceClassCache.put(modelClass, resClass, transcodeClass, Collections.unmodifiableList(resourceClasses));
        }
        if (resourceClasses.isEmpty()) {
            // With a File transcode class, no resource class just means nothing to find on disk,
            // so it returns false instead of throwing.
            if (File.class.equals(this.helper.transcodeClass)) {
                return false;
            }
            throw new IllegalStateException(
                    "Failed to find any load path from " + this.helper.model.getClass() + " to " + this.helper.transcodeClass);
        }
        while (true) {
            // Loaders left over from an earlier cache hit are tried first, continuing from
            // loaderIndex, before the key and class walk moves on.
            if (modelLoaders != null && loaderIndex < modelLoaders.size()) {
                currentLoadData = null;
                while (!started && loaderIndex < modelLoaders.size()) {
                    DataLoader modelLoader = (DataLoader) modelLoaders.get(loaderIndex++);
                    File file = cacheFile;
                    Helper helper2 = helper;
                    currentLoadData = modelLoader.buildLoadData(file, helper2.width, helper2.height, helper2.options);
                    // A loader counts only if it built load data and the helper has a load path
                    // for the fetcher's data class; otherwise the next loader is tried.
                    if (currentLoadData != null && helper.getLoadPath(currentLoadData.fetcher.getDataClass()) != null) {
                        started = true;
                        currentLoadData.fetcher.loadData(helper.priority, this);
                    }
                }
                return started;
            }
            // Classes advance fastest: with 2 keys and 3 classes the pairs go (0,0), (0,1), (0,2),
            // (1,0) and so on, and false is returned once keyIndex passes the last key.
            pathIndex++;
            if (pathIndex >= resourceClasses.size()) {
                keyIndex++;
                if (keyIndex >= sourceIds.size()) {
                    return false;
                }
                pathIndex = 0;
            }

            DataKey sourceKey = (DataKey) sourceIds.get(keyIndex);
            Class resourceClass = (Class) resourceClasses.get(pathIndex);
            final Helper helper2 = this.helper;
            ResourceTransform transformation = helper2.getTransformation(resourceClass);
            final Helper helper3 = this.helper;
            request = new ResourceKey(helper2.glide.arrayPool,
                    sourceKey,
                    helper3.signature,
                    helper2.width,
                    helper2.height,
                    transformation,
                    resourceClass,
                    helper3.options);

            // On a miss modelLoaders keeps its exhausted list, so the next pass skips straight to
            // the next pair.
            cacheFile = helper.diskCacheProvider.getDiskCache().get(request);
            if (cacheFile != null) {
                currentKey = sourceKey;
                modelLoaders = this.helper.glide.getRegistry().getModelLoaders(cacheFile);
                loaderIndex = 0;
            }
        }
    }

    @Override
    public void cancel() {
        // Copied once because the volatile field can be replaced while cancel runs.
        LoadData local = currentLoadData;
        if (local != null) {
            local.fetcher.cancel();
        }
    }

    @Override
    public void onDataReady(Object data) {
        // Reports the source key of the disk hit together with the disk cache key built for it.
        callback.onFetcherReady(currentKey, data, currentLoadData.fetcher, 4, request);
    }

    @Override
    public void onLoadFailed(Exception e) {
        callback.onFetcherFailed(request, e, currentLoadData.fetcher, 4);
    }
}
