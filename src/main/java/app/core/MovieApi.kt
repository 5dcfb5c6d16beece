package app.core

import android.os.Handler
import android.os.Looper
import com.ixlerix.app.models.Episode
import com.ixlerix.app.models.Movie
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONArray
import org.json.JSONObject

/**
 * API para buscar filmes e séries do servidor central
 */
object MovieApi {
    private const val API_URL   = "https://data.catalog-host.example/api/"
    private const val API_KEY   = "YOUR_API_KEY"
    /**
     * Entries older than 5 minutes are refetched.
     */
    private const val CACHE_TTL = 5 * 60 * 1000L  // 5 min

    /**
     * Callbacks posted here run on the main thread.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    // ------------------------------------------------------------------
    // Cache de movies e episodes
    // ------------------------------------------------------------------
    var movieCache: LinkedHashMap<String, Any>? = null
    var movieCacheTime = 0L
    var movieList: ArrayList<Movie>? = null
    var episodeList: ArrayList<Episode>? = null

    private const val CACHE_LOCK_TTL = 5 * 60 * 1000L  // 5 min
    var cacheLock: List<Movie> = emptyList()
    var cacheLockTime = 0L

    // Cache por categoria (categoryId -> lista).
    val moviesByCategory  = LinkedHashMap<String, List<Movie>>()
    val episodesByCategory = LinkedHashMap<String, List<Movie>>()
    var lastUpdate = -1L
    var isLoading = false
    var isRefreshing = false

    var cooldownStart = 0L
    var cooldownActive = false
    private const val COOLDOWN_MS = 5_000L  // 5s

    val pendingMovies  = ArrayList<(List<Movie>) -> Unit>()
    val pendingEpisodes = ArrayList<(List<Movie>) -> Unit>()

    // ------------------------------------------------------------------
    // Movies (cache de 5 min)
    // ------------------------------------------------------------------

    fun getMovies(onReady: (List<Movie>) -> Unit) {
        val now = System.currentTimeMillis()
        // A non-empty, fresh cacheLock is served on the main thread unless a cooldown is running.
        if (cacheLock.isNotEmpty() && (now - cacheLockTime) < CACHE_LOCK_TTL && !isCooldownActive()) {
            mainHandler.post { onReady(cacheLock) }
            return
        }
        // cacheLock is only replaced by a non-empty list, so an empty load keeps serving the
        // previous movies.
        getMovieList {
            val movies = movieList.orEmpty()
            if (movies.isNotEmpty()) {
                cacheLock = movies
                // The timestamp is taken when getMovies was called, not when the load finished.
                cacheLockTime = now
            }
            onReady(cacheLock)
        }
    }

    fun getMovieList(onReady: (LinkedHashMap<String, Any>) -> Unit) {
        val now = System.currentTimeMillis()
        // While the cooldown is active the cache is ignored and a new load always starts.
        if (movieCache != null && (now - movieCacheTime) < CACHE_TTL && !isCooldownActive()) {
            // A cache hit calls onReady synchronously on the caller's thread.
            onReady(movieCache!!)
            return
        }
        runInBackground { BackgroundTask(onReady, 3).invoke() }
    }

    // ------------------------------------------------------------------
    // Categorias
    // ------------------------------------------------------------------
    var categoryMovies: ArrayList<Movie>? = null

    fun getMoviesByCategory(onReady: (List<Movie>) -> Unit, categoryId: String) {
        // An unknown categoryId yields an empty list.
        getMovieList { onReady(moviesByCategory[categoryId].orEmpty()) }
    }

    // ------------------------------------------------------------------
    // Episodes
    // ------------------------------------------------------------------

    fun getEpisodesByCategory(onReady: (List<Movie>) -> Unit, categoryId: String) {
        getMovieList { onReady(episodesByCategory[categoryId].orEmpty()) }
    }

    // ------------------------------------------------------------------
    // Séries
    // ------------------------------------------------------------------
    var categorySeries: ArrayList<Movie>? = null

    fun getSeriesByCategory(onReady: (List<Movie>) -> Unit, categoryId: String) {
        // Series are filtered on each call rather than read from a per-category map.
        getMovieList { onReady(categorySeries.orEmpty().filter { m -> m.categoryId == categoryId }) }
    }

    // ------------------------------------------------------------------
    // Cooldown
    // ------------------------------------------------------------------

    fun isCooldownActive(): Boolean {
        // The cooldown lasts 5 s from cooldownStart. The first check after expiry clears the flag.
        if (!cooldownActive) return false
        val now = System.currentTimeMillis()
        if (now - cooldownStart < COOLDOWN_MS) return true
        cooldownActive = false
        return false
    }

    // ------------------------------------------------------------------
    // Helpers de rede
    // ------------------------------------------------------------------

    fun runInBackground(block: () -> Unit) {
        // Each call starts a new thread. There is no pool or limit on concurrent loads.
        Thread { block() }.start()
    }

    /** Busca um endpoint que retorna uma lista JSON crua; vazia se a resposta não for uma lista */
    fun fetchJsonArray(path: String, extraParams: Map<String, String>): JSONArray {
        return try {
            var url = "$API_URL$path?"
            val baseParams = mapOf("api_key" to API_KEY)
            // baseParams is added last, so an api_key in extraParams is overwritten.
            val allParams = extraParams + baseParams
            url += allParams.entries.joinToString("&") { (k, v) -> java.net.URLEncoder.encode(k, "UTF-8") + "=" + java.net.URLEncoder.encode(v, "UTF-8") }

            val conn = URL(url).openConnection() as HttpURLConnection
            conn.connectTimeout = 15_000
            conn.readTimeout = 15_000

            if (conn.responseCode == 200) {
                val body = conn.inputStream.bufferedReader().readText()
                // Non-200 responses, non-array bodies and exceptions all give an empty array,
                // which looks the same as an empty result.
                if (body.trimStart().startsWith("[")) JSONArray(body) else JSONArray()
            } else JSONArray()
        } catch (e: Exception) {
            e.message
            JSONArray()
        }
    }

    fun fetchJsonObject(path: String, extraParams: Map<String, String>, timeoutMs: Int): JSONObject? {
        return try {
            val baseParams = mapOf("api_key" to API_KEY)
            val allParams = extraParams + baseParams
            // This returns null on a non-200 response, an exception, or a body that does not parse
            // as a JSON object.
            val queryString = "https://data.catalog-host.example/api/$path?" + allParams.entries.joinToString("&") { (k, v) -> java.net.URLEncoder.encode(k, "UTF-8") + "=" + java.net.URLEncoder.encode(v, "UTF-8") }
            val conn = java.net.URL(queryString).openConnection() as java.net.HttpURLConnection
            conn.connectTimeout = timeoutMs
            conn.readTimeout = timeoutMs
            if (conn.responseCode == 200) {
                val body = conn.inputStream.bufferedReader().readText()
                JSONObject(body)
            } else null
        } catch (e: Exception) {
            e.message
            null
        }
    }

    fun optFirstString(obj: JSONObject, vararg keys: String): String {
        for (k in keys) {
            // Returns the first key that is present, not JSON null and non-empty. Later keys act
            // as fallbacks, such as snake_case after camelCase.
            if (obj.has(k) && !obj.isNull(k)) { val v = obj.optString(k, ""); if (v.isNotEmpty()) return v }
        }
        return ""
    }

    fun optInt(obj: JSONObject, key: String, default: Int): Int {
        // A missing or JSON-null key gives default, and so does a value optInt cannot read as a
        // number.
        return if (obj.has(key) && !obj.isNull(key)) obj.optInt(key, default) else default
    }

    fun optFloat(obj: JSONObject, key: String): Float {
        // A missing or null key gives 0.
        return if (obj.has(key) && !obj.isNull(key)) obj.optDouble(key, 0.0).toFloat() else 0f
    }

    fun parseEpisode(obj: JSONObject): Episode {
        // When absent, season and episode default to 1 and order defaults to 0.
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

    fun parseMovie(obj: JSONObject): Movie {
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
