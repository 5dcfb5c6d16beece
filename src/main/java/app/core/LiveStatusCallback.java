package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.Collection;
import java.util.Map;

/**
 * Handles a live-status map. It either posts the callback on the main thread or starts a
 * background fetch.
 */
public final class LiveStatusCallback extends Lambda implements Function1 {
    public final Lambda callback;
    public final long timestamp;

    public LiveStatusCallback(long timestamp, Function1 callback) {
        super(1);
        this.timestamp = timestamp;
        this.callback = (Lambda) callback;
    }

    @Override
    public final Object invoke(Object data) {
        Map liveData = (Map) data;
        // A null map, or a missing or non-numeric "liveV", gives -1.
        Object liveV = liveData != null ? liveData.get("liveV") : null;
        
        long longValue;
        Number num = liveV instanceof Number ? (Number) liveV : null;
        if (num != null) {
            longValue = num.longValue();
        } else {
            longValue = -1;
        }

        Lambda callbackRef = this.callback;
        // The main-thread path needs all of these: a known value equal to MovieApi.lastUpdate
        // (the liveV of the last fetch), non-empty MovieApi.liveEvents, and no cooldown. That path
        // also records this.timestamp as liveFetchedAt.
        if (longValue != -1) {
            long currentLastLive = MovieApi.lastUpdate;
            if (longValue == currentLastLive) {
                Collection cache = (Collection) MovieApi.liveEvents;
                if (!cache.isEmpty()) {
                    if (!MovieApi.isCooldownActive()) {
                        MovieApi.liveFetchedAt = this.timestamp;
                        
                        // Dispatch to main thread and execute callback
                        Runnable r = new CachedResultTask(6, (Function1) callbackRef);
                        MovieApi.mainHandler.post(r);
                        return Unit.INSTANCE;
                    }
                }
            }
        }

        // Otherwise execute in background
        Function1 cb = (Function1) callbackRef;
        // Every other case lands here, including -1, which is passed on unchanged.
        MovieApi.runInBackground(new DataFetchTask(longValue, cb, 2));

        return Unit.INSTANCE;
    }
}
