package app.core;

import android.os.Handler;

import app.core.rw0;

import java.util.Collection;
import java.util.Map;

/**
 * Handles a live-status map. It either posts the callback on the main thread or starts a
 * background fetch.
 */
public final class LiveStatusCallback extends LambdaBase implements ClickCallback {
    public final LambdaBase callback;
    public final long timestamp;

    public LiveStatusCallback(long timestamp, ClickCallback callback) {
        super(1);
        this.timestamp = timestamp;
        this.callback = (LambdaBase) callback;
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

        LambdaBase callbackRef = this.callback;
        // The main-thread path needs all of these: a known value equal to
        // MovieApi.lastLiveTimestamp, a non-empty MovieApi.cacheLock, and no cooldown. That path
        // also records this.timestamp as lastLiveCheck.
        if (longValue != -1) {
            long currentLastLive = MovieApi.lastLiveTimestamp;
            if (longValue == currentLastLive) {
                Collection cache = (Collection) MovieApi.cacheLock;
                if (!cache.isEmpty()) {
                    Handler mainHandler = MovieApi.mainHandler;
                    if (!MovieApi.isCooldownActive()) {
                        MovieApi.lastLiveCheck = this.timestamp;
                        
                        // Dispatch to main thread and execute callback
                        Runnable r = new CallbackTask(6, (ClickCallback) callbackRef);
                        MovieApi.mainHandler.post(r);
                        return rw0.a;
                    }
                }
            }
        }

        // Otherwise execute in background
        ClickCallback cb = (ClickCallback) callbackRef;
        // Every other case lands here, including -1, which is passed on unchanged.
        MovieApi.runInBackground(new DataFetchTask(longValue, cb, 2));

        return rw0.a;
    }
}
