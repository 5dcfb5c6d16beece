/*
 * Runs as a background job through invoke: kind 0 loads movies from movies.php, and every other
 * kind loads series from series.php. Each JSON array element becomes a model object, and the list
 * is sorted when it has more than one entry. The list is then stored in a MovieApi static field,
 * and the timestamp is recorded in the cache under "movies" or "series". Under the lock of the
 * matching pending list, the loading flag is cleared and the waiting callbacks are moved out, then
 * delivered on the main handler. On any failure the flag is still cleared, and the throwable is
 * rethrown unchanged.
 */
package app.core;

import kotlin.collections.MapsKt;

import kotlin.collections.CollectionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.ixlerix.app.models.Series;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LoadMediaTask extends Lambda implements Function0 {
    public final int kind;
    public final long timestamp;

    public LoadMediaTask(int kind, long timestamp){
        super(0);
        this.kind = kind;
        this.timestamp = timestamp;
    }


    private final Object loadMovies() throws JSONException {
        JSONArray array = MovieApi.fetchJsonArray("movies.php", MapsKt.emptyMap());
        // The list is sized to the array length because each element adds exactly one movie.
        ArrayList movies = new ArrayList(array.length());
        int length = array.length();

        for(int i = 0; i < length; ++i) {
            JSONObject json = array.getJSONObject(i);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(json, "getJSONObject(...)");
            movies.add(MovieApi.parseMovie(json));
        }

        // Empty and single-item lists skip sorting because they are already in order.
        if (movies.size() > 1) {
            CollectionsKt.sortWith(movies, new SortComparator(4));
        }

        MovieApi.movies = movies;
        MovieApi.cache.put("movies", this.timestamp);
        ArrayList pending = MovieApi.pendingMovies;
        List callbacks;
        // Clearing the flag and copying then emptying the callbacks in one block on the pending
        // list keeps the copy and the cleared list in step. The callbacks then run from the copy
        // on the main thread, outside the lock.
        synchronized (pending) {
            MovieApi.moviesLoading = false;
            callbacks = CollectionsKt.toList(pending);
            pending.clear();
        }
        MovieApi.mainHandler.post(new CallbackNotifier(callbacks, movies, 0));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke() {
        try{
        int kind = this.kind;

            switch (kind) {
                case 0:
                    return this.loadMovies();
                default:
                    JSONArray array = MovieApi.fetchJsonArray("series.php", MapsKt.emptyMap());
                    ArrayList seriesList = new ArrayList(array.length());
                    int length = array.length();

                    for (int i = 0; i < length; ++i) {
                        JSONObject json = array.getJSONObject(i);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(json, "getJSONObject(...)");
                        String id = MovieApi.optFirstString(json, "id");
                        String name = MovieApi.optFirstString(json, "name");
                        String posterUrl = MovieApi.optFirstString(json, "posterUrl", "poster_url");
                        String categoryId = MovieApi.optFirstString(json, "categoryId", "category_id");
                        // Each field tries the camelCase key first and uses the snake_case key
                        // only when the result is 0. For {"episode_count":12} the first lookup
                        // gives 0, so episodeCount becomes 12. A real 0 under the camelCase key
                        // also falls through to the snake_case key.
                        int camelEpisodeCount = MovieApi.optInt(json, "episodeCount", 0);
                        int episodeCount = camelEpisodeCount;
                        if (camelEpisodeCount == 0) {
                            episodeCount = MovieApi.optInt(json, "episode_count", 0);
                        }

                        int order = MovieApi.optInt(json, "order", 0);
                        float camelRating = MovieApi.optFloat(json, "tmdbRating");
                        float rating = camelRating;
                        // A zero rating is treated as missing, so tmdb_rating is read next.
                        if (camelRating == 0.0F) {
                            rating = MovieApi.optFloat(json, "tmdb_rating");
                        }

                        String genres = MovieApi.optFirstString(json, "tmdbGenres", "tmdb_genres");
                        int camelSeasons = MovieApi.optInt(json, "tmdbSeasons", 0);
                        int seasons = camelSeasons;
                        if (camelSeasons == 0) {
                            // Seasons default to 1, not 0, when neither key yields a value;
                            // {"tmdb_seasons":3} gives 3.
                            seasons = MovieApi.optInt(json, "tmdb_seasons", 1);
                        }

                        String language = MovieApi.optFirstString(json, "language");
                        String year = MovieApi.optFirstString(json, "year");
                        seriesList.add(new Series(id, name, posterUrl, categoryId, episodeCount, order, rating, genres, seasons, language, year));
                    }

                    if (seriesList.size() > 1) {
                        CollectionsKt.sortWith(seriesList, new SortComparator(5));
                    }

                    MovieApi.series = seriesList;
                    MovieApi.cache.put("series", this.timestamp);
                    ArrayList pending = MovieApi.pendingEpisodes;
                    List callbacks;
                    synchronized (pending) {
                        MovieApi.seriesLoading = false;
                        callbacks = CollectionsKt.toList(pending);
                        pending.clear();
                    }
                    MovieApi.mainHandler.post(new CallbackNotifier(callbacks, seriesList, 1));

                    return Unit.INSTANCE;
            }
        }
        catch (Throwable thrown){
            // The lock and flag follow the same kind split as the success path: movies for 0,
            // series for any other kind. Callbacks already waiting stay in their list.
            ArrayList pendingOnError = this.kind == 0 ? MovieApi.pendingMovies : MovieApi.pendingEpisodes;
            synchronized (pendingOnError) {
                if (this.kind == 0) {
                    MovieApi.moviesLoading = false;
                } else {
                    MovieApi.seriesLoading = false;
                }
            }
            // rethrow never returns; the throw statement only tells the compiler that this branch
            // ends here.
            throw rethrow(thrown);
        }
    }

    // rethrows any throwable, checked ones included, without declaring it
    private static <T extends java.lang.Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
