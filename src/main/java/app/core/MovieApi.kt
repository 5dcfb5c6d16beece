/*
 * Fetches catalogue data over HTTP and keeps it in process-wide mutable fields that act as caches.
 * getMovieList is the hub: it answers from movieCache while it is younger than five minutes and no
 * cooldown is running, and otherwise starts BackgroundTask on a new thread. The category loaders
 * chain LoadTask or a map lookup behind that call and filter by categoryId, and getMovies adds a
 * second five-minute snapshot (cacheLock) over movieList. fetchJsonArray and fetchJsonObject build
 * an api_key query, run one GET and return an empty or null result on any failure. The parse
 * helpers map JSON to Episode and Movie, accepting camelCase or snake_case keys.
 */
package app.core

import android.os.Handler
import android.os.Looper
import com.ixlerix.app.models.Episode
import com.ixlerix.app.models.Movie
import com.ixlerix.app.models.Series
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONArray
import org.json.JSONObject

/**
 * API para buscar filmes e séries do servidor central
 */
object MovieApi {
    /**
     * Base prefix for fetchJsonArray: the path, then "?", then the encoded query are appended to
     * it.
     */
    private const val API_URL   = "https://data.catalog-host.example/api/"
    private const val API_KEY   = "YOUR_API_KEY"
    /**
     * 5 * 60 * 1000 = 300000 ms, compared with now - movieCacheTime in getMovieList.
     */
    private const val CACHE_TTL = 5 * 60 * 1000L  // 5 min

    /**
     * getMovies posts its cached answer through this handler, so that branch delivers onReady on
     * the main thread.
     */
    @JvmField val mainHandler = Handler(Looper.getMainLooper())

    // ------------------------------------------------------------------
    // Cache de movies e episodes
    // ------------------------------------------------------------------
    @JvmField var movieCache: LinkedHashMap<String, Any>? = null
    @JvmField var movieCacheTime = 0L
    @JvmField var movieList: ArrayList<Movie>? = null
    @JvmField var episodeList: ArrayList<Episode>? = null

    /**
     * The same 300000 ms window, applied to cacheLock in getMovies.
     */
    private const val CACHE_LOCK_TTL = 5 * 60 * 1000L  // 5 min
    /**
     * Last non-empty movieList that getMovies saw; while it is empty, getMovies always goes
     * through getMovieList.
     */
    @JvmField var cacheLock: List<Movie> = emptyList()
    @JvmField var cacheLockTime = 0L
    @JvmField var liveEvents: List<com.ixlerix.app.models.LiveEvent> = emptyList()

    // Cache por categoria (categoryId -> lista).
    @JvmField val moviesByCategory  = LinkedHashMap<String, List<Movie>>()
    @JvmField val episodesByCategory = LinkedHashMap<String, List<Movie>>()
    @JvmField var lastUpdate = -1L
    @JvmField var isLoading = false
    @JvmField var isRefreshing = false
    // Guards of the full movies/series loads (LoadTask sets them, LoadMediaTask clears them).
    @JvmField var moviesLoading = false
    @JvmField var seriesLoading = false
    // Wall-clock time of the last parsed live-events response.
    @JvmField var liveFetchedAt = 0L

    /**
     * While cooldownActive is true and fewer than COOLDOWN_MS have passed since cooldownStart,
     * both cache checks are bypassed.
     */
    @JvmField var cooldownStart = 0L
    @JvmField var cooldownActive = false
    private const val COOLDOWN_MS = 5_000L  // 5s

    @JvmField val pendingMovies  = ArrayList<(List<Movie>) -> Unit>()
    @JvmField val pendingEpisodes = ArrayList<(List<Movie>) -> Unit>()

    // Lists loaded through LoadTask (channels, categories, movies, series) and, by list name, the
    // meta.php version (channelsV, moviesV, ...) each was loaded at.
    @JvmField val cache = HashMap<String, Long>()
    @JvmField var channels: List<*>? = null
    @JvmField var categories: List<*>? = null
    @JvmField var movies: List<*>? = null
    @JvmField var series: List<*>? = null

    /** Runs the TMDB detail lookups. */
    @JvmField val detailsExecutor: java.util.concurrent.ExecutorService = BackgroundThreads.executor

    /** Hands the meta.php version map (cached for 5 minutes), or null without an answer, to onReady; see getMovieList. */
    @JvmStatic fun load(onReady: (LinkedHashMap<String, Any>?) -> Unit) = getMovieList(onReady)

    /** Same as load. */
    @JvmStatic fun execute(onReady: (LinkedHashMap<String, Any>?) -> Unit) = getMovieList(onReady)

    /** Movies of one category; see getMoviesByCategory. */
    @JvmStatic fun loadMovies(onReady: (List<Movie>) -> Unit, categoryId: String) = getMoviesByCategory(onReady, categoryId)

    /** Series of one category; see getSeriesByCategory. */
    @JvmStatic fun loadSeries(onReady: (List<Series>) -> Unit, categoryId: String) = getSeriesByCategory(onReady, categoryId)

    /** Channels of one category, in the loaded order. */
    @JvmStatic fun loadChannels(onReady: (List<com.ixlerix.app.models.Channel>) -> Unit, categoryId: String) =
        getMovieList { meta -> LoadTask(0) { all: List<com.ixlerix.app.models.Channel> -> onReady(all.filter { it.categoryId == categoryId }) }.invoke(meta) }

    // ------------------------------------------------------------------
    // Movies (cache de 5 min)
    // ------------------------------------------------------------------

    @JvmStatic fun getMovies(onReady: (List<Movie>) -> Unit) {
        // Taken before the load, so cacheLockTime records when the request was made, not when the
        // data arrived.
        val now = System.currentTimeMillis()
        // A hit needs all three conditions. Example: cacheLockTime = 1000 and now = 250000 gives
        // an age of 249000, under 300000, so it hits; now = 302000 reloads.
        if (cacheLock.isNotEmpty() && (now - cacheLockTime) < CACHE_LOCK_TTL && !isCooldownActive()) {
            // Posted rather than called, so onReady runs after getMovies returns, on the main
            // thread.
            mainHandler.post { onReady(cacheLock) }
            return
        }
        getMovieList {
            // Reads the movieList field, not the map handed to this callback; a null list counts
            // as empty.
            val movies = movieList.orEmpty()
            // Only a non-empty load replaces the snapshot, so an empty or failed load leaves the
            // previous cacheLock, even an expired one, to be returned below.
            if (movies.isNotEmpty()) {
                cacheLock = movies
                cacheLockTime = now
            }
            // Can be an empty list if no load has ever produced movies.
            onReady(cacheLock)
        }
    }

    @JvmStatic fun getMovieList(onReady: (LinkedHashMap<String, Any>?) -> Unit) {
        val now = System.currentTimeMillis()
        // A hit calls onReady at once on the caller's thread; an active cooldown forces a reload
        // even when the cache is fresh.
        if (movieCache != null && (now - movieCacheTime) < CACHE_TTL && !isCooldownActive()) {
            onReady(movieCache!!)
            return
        }
        // On a miss the load runs on a new thread, so getMovieList returns before onReady is
        // called.
        runInBackground { BackgroundTask(onReady, 3).invoke() }
    }

    // ------------------------------------------------------------------
    // Categorias
    // ------------------------------------------------------------------
    @JvmField var categoryMovies: ArrayList<Movie>? = null

    @JvmStatic fun getMoviesByCategory(onReady: (List<Movie>) -> Unit, categoryId: String) {
        // LoadTask(1) receives the version map; only movies whose categoryId equals the argument
        // exactly are kept, in the loaded order.
        getMovieList { meta -> LoadTask(1) { all: List<Movie> -> onReady(all.filter { it.categoryId == categoryId }) }.invoke(meta) }
    }

    // ------------------------------------------------------------------
    // Episodes
    // ------------------------------------------------------------------

    @JvmStatic fun getEpisodesByCategory(onReady: (List<Movie>) -> Unit, categoryId: String) {
        // Ignores the map it receives and reads episodesByCategory once the load finishes; an
        // unknown category yields an empty list.
        getMovieList { onReady(episodesByCategory[categoryId].orEmpty()) }
    }

    // ------------------------------------------------------------------
    // Séries
    // ------------------------------------------------------------------
    @JvmField var categorySeries: ArrayList<Movie>? = null

    @JvmStatic fun getSeriesByCategory(onReady: (List<Series>) -> Unit, categoryId: String) {
        // Same pattern as getMoviesByCategory, using LoadTask(2) and Series.
        getMovieList { meta -> LoadTask(2) { all: List<Series> -> onReady(all.filter { m -> m.categoryId == categoryId }) }.invoke(meta) }
    }

    // ------------------------------------------------------------------
    // Cooldown
    // ------------------------------------------------------------------

    @JvmStatic fun isCooldownActive(): Boolean {
        // Fast path, taken when no cooldown has been started.
        if (!cooldownActive) return false
        val now = System.currentTimeMillis()
        // Example: cooldownStart = 10000. now = 14999 gives 4999 < 5000, so true; at now = 15000
        // the flag is cleared.
        if (now - cooldownStart < COOLDOWN_MS) return true
        // The flag is cleared only here, so cooldownActive stays true after expiry until this
        // method is next called.
        cooldownActive = false
        return false
    }

    // ------------------------------------------------------------------
    // Helpers de rede
    // ------------------------------------------------------------------

    /** Runs a settings request (see ConfigRequest) on a background thread. */
    @JvmStatic fun loadConfig(request: () -> Unit) = runInBackground(request)

    /** Today's live events, always fetched (no known version), handed to onReady; see DataFetchTask. */
    @JvmStatic fun fetchTodayContent(onReady: (Any?) -> Unit) = runInBackground { DataFetchTask(-1L, onReady, 2).invoke() }

    /**
     * Each call starts its own unpooled thread and keeps no handle to it.
     */
    @JvmStatic fun runInBackground(block: () -> Unit) {
        Thread { block() }.start()
    }

    /** Busca um endpoint que retorna uma lista JSON crua; vazia se a resposta não for uma lista */
    @JvmStatic fun fetchJsonArray(path: String, extraParams: Map<String, String>): JSONArray {
        // Any exception, from encoding, connection or parsing, yields an empty JSONArray.
        return try {
            var url = "$API_URL$path?"
            val baseParams = mapOf("api_key" to API_KEY)
            // baseParams is on the right of the plus, so its api_key replaces any api_key the
            // caller passes.
            val allParams = extraParams + baseParams
            // Keys and values are URL-encoded as UTF-8 and joined with "&". Example: {"q" to "a
            // b"} becomes "q=a+b&api_key=...", and empty extraParams leaves only api_key.
            url += allParams.entries.joinToString("&") { (k, v) -> java.net.URLEncoder.encode(k, "UTF-8") + "=" + java.net.URLEncoder.encode(v, "UTF-8") }

            // The connection opens whatever URL BackgroundThreads.serverUrl returns for the built
            // string.
            val conn = URL(BackgroundThreads.serverUrl(url)).openConnection() as HttpURLConnection
            try {
                // Both the connect timeout and the read timeout are 15 seconds.
                conn.connectTimeout = 15_000
                conn.readTimeout = 15_000

                // Only status 200 is read; any other status gives an empty array.
                if (conn.responseCode == 200) {
                    val body = conn.inputStream.bufferedReader().use { it.readText() }
                    // An object or text body becomes an empty array instead of throwing; a body
                    // that starts with "[" but is malformed still throws and is caught below.
                    if (body.trimStart().startsWith("[")) JSONArray(body) else JSONArray()
                } else JSONArray()
            } finally {
                // Runs on every path, including parse failures, before the catch returns.
                conn.disconnect()
            }
        } catch (e: Exception) {
            e.message
            JSONArray()
        }
    }

    /**
     * Returns null on a non-200 status, on any exception, or when the body is not a JSON object;
     * timeoutMs is applied to both connect and read.
     */
    @JvmStatic fun fetchJsonObject(path: String, extraParams: Map<String, String>, timeoutMs: Int): JSONObject? {
        return try {
            val baseParams = mapOf("api_key" to API_KEY)
            val allParams = extraParams + baseParams
            val queryString = "https://data.catalog-host.example/api/$path?" + allParams.entries.joinToString("&") { (k, v) -> java.net.URLEncoder.encode(k, "UTF-8") + "=" + java.net.URLEncoder.encode(v, "UTF-8") }
            val conn = java.net.URL(BackgroundThreads.serverUrl(queryString)).openConnection() as java.net.HttpURLConnection
            try {
                conn.connectTimeout = timeoutMs
                conn.readTimeout = timeoutMs
                if (conn.responseCode == 200) {
                    val body = conn.inputStream.bufferedReader().use { it.readText() }
                    // Throws on a body that is not a JSON object; the catch turns that into null.
                    JSONObject(body)
                } else null
            } finally {
                conn.disconnect()
            }
        } catch (e: Exception) {
            e.message
            null
        }
    }

    /**
     * Returns the first key that is present, not JSON null and non-empty. Example: {"posterUrl":
     * "", "poster_url": "p.jpg"} gives "p.jpg"; if no key qualifies, it returns "".
     */
    @JvmStatic fun optFirstString(obj: JSONObject, vararg keys: String): String {
        for (k in keys) {
            if (obj.has(k) && !obj.isNull(k)) { val v = obj.optString(k, ""); if (v.isNotEmpty()) return v }
        }
        return ""
    }

    /**
     * A missing or null key gives default; a value that optInt cannot convert also gives default.
     */
    @JvmStatic fun optInt(obj: JSONObject, key: String, default: Int): Int {
        return if (obj.has(key) && !obj.isNull(key)) obj.optInt(key, default) else default
    }

    /**
     * A missing or null key gives 0f, and a non-numeric value gives 0.0 through optDouble.
     */
    @JvmStatic fun optFloat(obj: JSONObject, key: String): Float {
        return if (obj.has(key) && !obj.isNull(key)) obj.optDouble(key, 0.0).toFloat() else 0f
    }

    /**
     * Absent season and episode become 1 and absent order becomes 0; each string field takes its
     * camelCase key before its snake_case one.
     */
    @JvmStatic fun parseEpisode(obj: JSONObject): Episode {
        return Episode(
            optFirstString(obj, "id"),
            optFirstString(obj, "name"),
            optFirstString(obj, "url"),
            optFirstString(obj, "seriesId", "series_id"),
            optInt(obj, "season", 1),
            optInt(obj, "episode", 1),
            optInt(obj, "order", 0),
            optFirstString(obj, "subtitleUrl", "subtitle_url"),
            optFirstString(obj, "subjectId", "subject_id"),
            optFirstString(obj, "detailPath", "detail_path"),
            optFirstString(obj, "pageUrl", "page_url"),
            optFirstString(obj, "source"),
            optFirstString(obj, "stream1080p", "stream_1080p"),
            optFirstString(obj, "stream720p", "stream_720p"),
            optFirstString(obj, "stream360p", "stream_360p")
        )
    }

    /**
     * tmdbRating falls back to "tmdb_rating" whenever the camelCase value comes out as 0f,
     * including when it is present as 0.
     */
    @JvmStatic fun parseMovie(obj: JSONObject): Movie {
        return Movie(
            id = optFirstString(obj, "id"),
            name = optFirstString(obj, "name"),
            url = optFirstString(obj, "url"),
            posterUrl = optFirstString(obj, "posterUrl", "poster_url"),
            categoryId = optFirstString(obj, "categoryId", "category_id"),
            year = optFirstString(obj, "year"),
            order = optInt(obj, "order", 0),
            tmdbRating = optFloat(obj, "tmdbRating").let { if (it == 0f) optFloat(obj, "tmdb_rating") else it },
            tmdbGenres = optFirstString(obj, "tmdbGenres", "tmdb_genres"),
            tmdbDuration = optFirstString(obj, "tmdbDuration", "tmdb_duration"),
            language = optFirstString(obj, "language"),
            subtitleUrl = optFirstString(obj, "subtitleUrl", "subtitle_url"),
            subjectId = optFirstString(obj, "subjectId", "subject_id"),
            detailPath = optFirstString(obj, "detailPath", "detail_path"),
            pageUrl = optFirstString(obj, "pageUrl", "page_url"),
            source = optFirstString(obj, "source"),
            stream1080p = optFirstString(obj, "stream1080p", "stream_1080p"),
            stream720p = optFirstString(obj, "stream720p", "stream_720p"),
            stream360p = optFirstString(obj, "stream360p", "stream_360p")
        )
    }

}
