package app.core;

import java.util.ArrayList;
import java.util.Map;

/**
 * Runs one media-list load selected by kind: 0 channels, 1 movies, 2 series (loadSeries), 3
 * categories; any other kind reports a Boolean result. The data map holds version numbers for each
 * list.
 */
public final class LoadTask extends LambdaBase implements ResultCallback2 {
    public final int kind;
    public final LambdaBase continuation;

    public LoadTask(int kind, ResultCallback2 continuation) {
        super(1);
        this.kind = kind;
        switch (kind) {
            case 1: this.continuation = (LambdaBase) continuation; break;
            case 2: this.continuation = (LambdaBase) continuation; break;
            case 3: this.continuation = (LambdaBase) continuation; break;
            default: this.continuation = (LambdaBase) continuation; break;
        }
    }

    @Override
    public final Object invoke(Object data) {
        switch (this.kind) {
            case 0: {
                Map map = (Map) data;
                Object value = map != null ? map.get("channelsV") : null;
                Number number = value instanceof Number ? (Number) value : null;
                // A missing map, a missing key or a non-numeric value all count as version 0, so a
                // cached version of 0 still matches.
                long level = number != null ? number.longValue() : 0L;
                // Reuse the cached list when its stored version matches.
                if (MovieApi.channels != null) {
                    Long cachedLevel = (Long) MovieApi.cache.get("channels");
                    ResultCallback2 rc = (ResultCallback2) this.continuation;
                    // The cache is reused only when the list exists, its stored version equals the
                    // requested one and no cooldown is active; otherwise a fresh fetch starts.
                    if (cachedLevel != null && cachedLevel.longValue() == level && !MovieApi.isCooldownActive()) {
                        // Posting through mainHandler means the continuation runs later, not
                        // inside this call.
                        MovieApi.mainHandler.post(new CachedResultTask(2, rc));
                        return UnitResult.INSTANCE;
                    }
                }
                // Channel requests are not pooled: every cache miss starts its own fetch.
                MovieApi.runInBackground(new DataFetchTask(level, (ResultCallback2) this.continuation, 0));
                return UnitResult.INSTANCE;
            }
            case 1: {
                Map map = (Map) data;
                Object value = map != null ? map.get("moviesV") : null;
                Number number = value instanceof Number ? (Number) value : null;
                long level2 = number != null ? number.longValue() : 0L;
                if (MovieApi.movies != null) {
                    Long cachedLevel2 = (Long) MovieApi.cache.get("movies");
                    if (cachedLevel2 != null && cachedLevel2.longValue() == level2 && !MovieApi.isCooldownActive()) {
                        ResultCallback2 rc2 = (ResultCallback2) this.continuation;
                        MovieApi.mainHandler.post(new CachedResultTask(3, rc2));
                        return UnitResult.INSTANCE;
                    }
                }
                // Queue the callback; only the first waiting caller starts the load.
                synchronized (MovieApi.pendingMovies) {
                    ArrayList percentile = MovieApi.pendingMovies;
                    percentile.add(this.continuation);
                    // The callback is queued before this check, so a caller arriving during a
                    // running load is still served by it.
                    if (MovieApi.moviesLoading) {
                        return UnitResult.INSTANCE;
                    }
                    // The flag is set under the same lock as the check, so two concurrent misses
                    // cannot both start a load.
                    MovieApi.moviesLoading = true;
                }
                // The load is started outside the lock so other callers are not held while it is
                // submitted.
                MovieApi.runInBackground(new LoadMediaTask(0, level2));
                return UnitResult.INSTANCE;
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
                    ResultCallback2 rc4 = (ResultCallback2) this.continuation;
                    if (cachedLevel3 != null && cachedLevel3.longValue() == level3 && !MovieApi.isCooldownActive()) {
                        MovieApi.mainHandler.post(new CachedResultTask(5, rc4));
                        return UnitResult.INSTANCE;
                    }
                }
                MovieApi.runInBackground(new DataFetchTask(level3, (ResultCallback2) this.continuation, 1));
                return UnitResult.INSTANCE;
            }
            default:
                // Unboxing throws on null data; the continuation runs only for false.
                if (!(Boolean) data) {
                    ((NoArgCallback) this.continuation).invoke();
                }
                return UnitResult.INSTANCE;
        }
    }

    /**
     * Same rules as the movies branch, but the callback is pooled in pendingEpisodes and guarded
     * by seriesLoading.
     */
    private final Object loadSeries(Object data) {
        Map map = (Map) data;
        Object value = map != null ? map.get("seriesV") : null;
        Number number = value instanceof Number ? (Number) value : null;
        long versioning = number != null ? number.longValue() : 0L;
        if (MovieApi.series != null) {
            Long cachedLevel4 = (Long) MovieApi.cache.get("series");
            if (cachedLevel4 != null && cachedLevel4.longValue() == versioning && !MovieApi.isCooldownActive()) {
                ResultCallback2 rc5 = (ResultCallback2) this.continuation;
                MovieApi.mainHandler.post(new CachedResultTask(4, rc5));
                return UnitResult.INSTANCE;
            }
        }
        // Queue the callback; only the first waiting caller starts the load.
        synchronized (MovieApi.pendingEpisodes) {
            ArrayList percentile = MovieApi.pendingEpisodes;
            percentile.add(this.continuation);
            if (MovieApi.seriesLoading) {
                return UnitResult.INSTANCE;
            }
            MovieApi.seriesLoading = true;
        }
        MovieApi.runInBackground(new LoadMediaTask(1, versioning));
        return UnitResult.INSTANCE;
    }

    /**
     * Kind 4 falls to the default branch of invoke, where data is read as a Boolean.
     */
    public LoadTask(NoArgCallback callback) {
        super(1);
        this.kind = 4;
        this.continuation = (LambdaBase) callback;
    }
}
