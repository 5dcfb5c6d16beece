/*
 * Runs one of two jobs, chosen by the secondary constructor used; the private primary constructor
 * holds every field, and the nullable ones are filled only for the mode that reads them. Mode 0
 * turns the quality list and quality map into compact JSON strings and opens the player through
 * PlayerLauncher. Mode 1 makes a blocking GET to proxyUrl on the calling thread and always ends by
 * passing a ResolvedStream, or null, to onResolved.
 */
package app.core

import com.ixlerix.app.ChannelQualityActivity
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import org.json.JSONObject

// Mode 0 opens the player with the quality lists; mode 1 asks the resolver at proxyUrl for the
// streams of a title and hands them, or null on any failure, to onResolved.
internal class StreamResolveTask private constructor(
    private val mode: Int,
    private val proxyUrl: String,
    private val subjectId: String,
    private val detailPath: String,
    private val url: String,
    private val qualities: ArrayList<Any>?,
    private val activity: ChannelQualityActivity?,
    private val qualityMap: List<Pair<String, String>>?,
    private val source: String?,
    private val title: String?,
    private val onResolved: ((ResolvedStream?) -> Unit)?,
) : () -> Unit {

    /**
     * Resolver form, mode 1: qualities, activity and qualityMap stay null.
     */
    constructor(
        proxyUrl: String,
        subjectId: String,
        detailPath: String,
        url: String,
        source: String,
        title: String,
        onResolved: (ResolvedStream?) -> Unit,
    ) : this(1, proxyUrl, subjectId, detailPath, url, null, null, null, source, title, onResolved)

    /**
     * Player form, mode 0: source, title and onResolved stay null.
     */
    constructor(
        qualities: ArrayList<Any>,
        activity: ChannelQualityActivity,
        proxyUrl: String,
        subjectId: String,
        detailPath: String,
        qualityMap: List<Pair<String, String>>,
        url: String,
    ) : this(0, proxyUrl, subjectId, detailPath, url, qualities, activity, qualityMap, null, null, null)

    override fun invoke() {
        when (mode) {
            0 -> {
                val qualities = qualities!!
                // A list with zero or one entry sends no full list (null) to the player.
                val fullJson = if (qualities.size > 1) PlayerLauncher.toCompactJson(qualities) else null
                // Above 450000 characters, only the first 800 entries are retried, and null is
                // sent if that still exceeds the limit. Example: 1000 entries at 600000 characters
                // give 800 entries; if those come to 480000, the result is null.
                val finalFullJson = if (fullJson != null && fullJson.length > 450_000)
                    PlayerLauncher.toCompactJson(qualities.take(800)).takeIf { it.length <= 450_000 }
                else fullJson
                val qualityMap = qualityMap!!
                // Each pair becomes {"i": id, "n": name} in order; an empty map sends null instead
                // of "[]".
                val qJson = if (qualityMap.isNotEmpty()) org.json.JSONArray().apply {
                    qualityMap.forEach { (id, name) ->
                        put(org.json.JSONObject().apply { put("i", id); put("n", name) })
                    }
                }.toString() else null
                PlayerLauncher.launchPlayer(
                    activity!!, proxyUrl, subjectId, null, finalFullJson, detailPath, qJson, url, null, null, null, null, null, 0x1F08,
                )
            }
            else -> {
                val onResolved = onResolved!!
                // Stays "" unless the first subtitle entry is an object with a url.
                var subtitleUrl = ""
                var resolved: ResolvedStream? = null
                try {
                    // Every value is URL-encoded as UTF-8 after a fixed action parameter.
                    val requestUrl = proxyUrl + "?action=moviebox_resolve&subjectId=" +
                        URLEncoder.encode(subjectId, "UTF-8") + "&detailPath=" +
                        URLEncoder.encode(detailPath, "UTF-8") + "&url=" +
                        URLEncoder.encode(url, "UTF-8") + "&source=" +
                        URLEncoder.encode(source, "UTF-8") + "&name=" +
                        URLEncoder.encode(title, "UTF-8")
                    val conn = URL(BackgroundThreads.serverUrl(requestUrl)).openConnection() as HttpURLConnection
                    // Both the connect timeout and the read timeout are 8 seconds.
                    conn.connectTimeout = 8000
                    conn.readTimeout = 8000
                    conn.requestMethod = "GET"
                    // Only status 200 is parsed; any other status leaves resolved null.
                    if (conn.responseCode == 200) {
                        val body = BufferedReader(InputStreamReader(conn.inputStream, Charsets.UTF_8), 8192)
                            .use { it.readText() }
                        val json = JSONObject(body)
                        // Needs "success" to be true and "data" to be an object; otherwise the
                        // callback gets null.
                        if (json.optBoolean("success")) {
                            val data = json.optJSONObject("data")
                            if (data != null) {
                                val streamUrl = data.optString("stream_url", "")
                                val stream1080p = data.optString("stream1080p", "")
                                val stream720p = data.optString("stream720p", "")
                                val stream360p = data.optString("stream360p", "")
                                val subtitles = data.optJSONArray("subtitles")
                                if (subtitles != null && subtitles.length() > 0) {
                                    val first = subtitles.optJSONObject(0)
                                    // Only the first entry is used; if it is not an object,
                                    // firstUrl is null and the subtitle stays "".
                                    val firstUrl = first?.optString("url", "")
                                    if (firstUrl != null) {
                                        subtitleUrl = firstUrl
                                    }
                                }
                                // Missing stream fields arrive as empty strings, not null. The
                                // result is handed to the callback below.
                                resolved = ResolvedStream(streamUrl, stream1080p, stream720p, stream360p, subtitleUrl)
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.message
                }
                // This is reached on every path, with null on failure. The exception itself is discarded.
                onResolved(resolved)
            }
        }
    }
}
