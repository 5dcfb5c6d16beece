/*
 * Decides for each kind whether a load request is answered from cache or started in the
 * background. Kinds 0 to 3 read a version number from the incoming map, one key per data set
 * (channels, movies, series, categories), and compare it with the version stored in
 * MovieApi.cache. When the list exists, the versions match and no cooldown is active, they post a
 * CachedResultTask with the continuation to the main handler. Otherwise channels and categories
 * start a DataFetchTask, while movies and series queue the continuation and start one shared
 * LoadMediaTask. Kind 4 runs a no-argument callback when it is given false.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Map;

public final class LoadTask extends Lambda implements Function1 {
    public final int kind;
    /**
     * Stored as a Lambda and cast at use time: to Function1 for kinds 0 to 3, or to Function0 for
     * kind 4. A continuation that is not a Lambda fails the cast in the constructor.
     */
    public final Lambda continuation;

    public LoadTask(int kind, Function1 continuation) {
        super(1);
        this.kind = kind;
        switch (kind) {
            case 1: this.continuation = (Lambda) continuation; break;
            case 2: this.continuation = (Lambda) continuation; break;
            case 3: this.continuation = (Lambda) continuation; break;
            default: this.continuation = (Lambda) continuation; break;
        }
    }

    @Override
    public final Object invoke(Object data) {
        switch (this.kind) {
            case 0: {
                Map map = (Map) data;
                Object value = map != null ? map.get("channelsV") : null;
                Number number = value instanceof Number ? (Number) value : null;
                // A missing map, a missing key or a non-number value all give version 0. For
                // example, {"channelsV": 7} gives 7, and the cache is reused only if the Long
                // stored under "channels" is also 7.
                long level = number != null ? number.longValue() : 0L;
                // Reuse the cached list when its stored version matches.
                if (MovieApi.channels != null) {
                    Long cachedLevel = (Long) MovieApi.cache.get("channels");
                    Function1 rc = (Function1) this.continuation;
                    if (cachedLevel != null && cachedLevel.longValue() == level && !MovieApi.isCooldownActive()) {
                        MovieApi.mainHandler.post(new CachedResultTask(2, rc));
                        return Unit.INSTANCE;
                    }
                }
                // Each cache miss starts its own fetch: channels use DataFetchTask mode 0 and
                // categories use mode 1.
                MovieApi.runInBackground(new DataFetchTask(level, (Function1) this.continuation, 0));
                return Unit.INSTANCE;
            }
            case 1: {
                Map map = (Map) data;
                Object value = map != null ? map.get("moviesV") : null;
                Number number = value instanceof Number ? (Number) value : null;
                long level2 = number != null ? number.longValue() : 0L;
                if (MovieApi.movies != null) {
                    Long cachedLevel2 = (Long) MovieApi.cache.get("movies");
                    if (cachedLevel2 != null && cachedLevel2.longValue() == level2 && !MovieApi.isCooldownActive()) {
                        Function1 rc2 = (Function1) this.continuation;
                        MovieApi.mainHandler.post(new CachedResultTask(3, rc2));
                        return Unit.INSTANCE;
                    }
                }
                // Queue the callback; only the first waiting caller starts the load.
                synchronized (MovieApi.pendingMovies) {
                    ArrayList percentile = MovieApi.pendingMovies;
                    percentile.add(this.continuation);
                    // The check and the set share the lock, so two racing callers cannot both see
                    // false. The load starts after the block is left, with mode 0 and the movies
                    // version.
                    if (MovieApi.moviesLoading) {
                        return Unit.INSTANCE;
                    }
                    MovieApi.moviesLoading = true;
                }
                MovieApi.runInBackground(new LoadMediaTask(0, level2));
                return Unit.INSTANCE;
            }
            case 2:
                return loadSeries(data);
            case 3: {
                Map map = (Map) data;
                Object value = map != null ? map.get("categoriesV") : null;
                Number number = value instanceof Number ? (Number) value : null;
                long level3 = number != null ? number.longValue() : 0L;
                if (MovieApi.categories != null) {
                    Long cachedLevel3 = (Long) MovieApi.cache.get("categories");
                    Function1 rc4 = (Function1) this.continuation;
                    if (cachedLevel3 != null && cachedLevel3.longValue() == level3 && !MovieApi.isCooldownActive()) {
                        MovieApi.mainHandler.post(new CachedResultTask(5, rc4));
                        return Unit.INSTANCE;
                    }
                }
                MovieApi.runInBackground(new DataFetchTask(level3, (Function1) this.continuation, 1));
                return Unit.INSTANCE;
            }
            default:
                // Unboxes data, so it must be a non-null Boolean. The callback runs only for
                // false; true does nothing.
                if (!(Boolean) data) {
                    ((Function0) this.continuation).invoke();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Applies the same cache test, keyed on "seriesV" and the "series" cache entry. On a miss the
     * continuation joins pendingEpisodes, and LoadMediaTask mode 1 starts only if seriesLoading
     * was false.
     */
    private final Object loadSeries(Object data) {
        Map map = (Map) data;
        Object value = map != null ? map.get("seriesV") : null;
        Number number = value instanceof Number ? (Number) value : null;
        long versioning = number != null ? number.longValue() : 0L;
        if (MovieApi.series != null) {
            Long cachedLevel4 = (Long) MovieApi.cache.get("series");
            if (cachedLevel4 != null && cachedLevel4.longValue() == versioning && !MovieApi.isCooldownActive()) {
                Function1 rc5 = (Function1) this.continuation;
                MovieApi.mainHandler.post(new CachedResultTask(4, rc5));
                return Unit.INSTANCE;
            }
        }
        // Queue the callback; only the first waiting caller starts the load.
        synchronized (MovieApi.pendingEpisodes) {
            ArrayList percentile = MovieApi.pendingEpisodes;
            percentile.add(this.continuation);
            if (MovieApi.seriesLoading) {
                return Unit.INSTANCE;
            }
            MovieApi.seriesLoading = true;
        }
        MovieApi.runInBackground(new LoadMediaTask(1, versioning));
        return Unit.INSTANCE;
    }

    public LoadTask(Function0 callback) {
        super(1);
        // Kind 4 reaches the default branch of invoke.
        this.kind = 4;
        this.continuation = (Lambda) callback;
    }
}
