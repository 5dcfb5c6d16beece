/*
 * Runs one of several UI or network jobs, chosen by an integer kind. Three untyped slots (context,
 * payload, extra) are cast, per kind, to the objects that job needs. The secondary constructors
 * fill those slots in the order each kind expects, so a caller's argument order can differ from
 * the stored slot order. Kinds 0, 1 and 4 update an activity's views and return early if it is
 * finishing or destroyed; kind 5 gates a continuation on detection results; kind 6 posts resolved
 * stream links to a server; kind 7 and every unmatched kind look up a TV title on TMDB and pass a
 * result or null to a callback.
 */
package app.core

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.ixlerix.app.ChannelQualityActivity
import com.ixlerix.app.MainActivity
import com.ixlerix.app.models.Channel
import com.ixlerix.app.models.Series
import com.ixlerix.app.models.TmdbInfo
import java.io.Serializable
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.concurrent.ThreadPoolExecutor

/** Runnable whose work is chosen by [taskKind]. */
class TaskRunnable2(
    val context: Any?,
    val payload: Any?,
    val extra: Any?,
    val taskKind: Int,
) : Runnable {

    /**
     * Builds a kind 5 task: the activity goes into context, the detection labels into payload and
     * the continuation into extra, which is the order the kind 5 branch casts them back.
     */
    constructor(activity: BaseActivity, detections: ArrayList<String>, onPassed: () -> Unit) : this(activity, detections, onPassed, 5)

    /**
     * Stores the callback in context and the title in payload under kind 8. No branch matches 8,
     * so the task runs the TmdbInfo lookup in the else branch, not lookupSeries.
     */
    constructor(title: String, callback: (TmdbInfo?) -> Unit, lang: String) : this(callback, title, lang, 8)

    /**
     * Swaps the first two arguments so the Serializable becomes context and the text becomes
     * payload. Kind 6 relies on this, since it reads the document id from context and the
     * collection name from payload.
     */
    constructor(text: String, serializable: Serializable, value: Any?, kind: Int) : this(serializable, text, value, kind)

    /**
     * Resolves a cleaned-up title to one TMDB TV show and builds a full MovieDetails from it. The
     * steps are a search, then detail requests in the requested language and in en-US, then a
     * credits request. The callback gets exactly one invocation: null on an empty query, no match,
     * no detail data or any exception; otherwise the built object.
     */
    private fun lookupSeries() {
        val title    = payload as String
        val callback = context as (MovieDetails?) -> Unit
        val lang     = extra   as String
        val query: String
        try {
            // Strip season markers, a trailing year, quality tags and symbols before searching
            val raw = title
                .replace(Regex("\\s*[-–]\\s*(الموسم\\s*\\d*|Season\\s*\\d*|S\\d{1,2}\\s*E\\d{1,3}).*$", RegexOption.IGNORE_CASE), "")
                .replace(Regex("\\s*[\\(\\[]\\d{4}[\\)\\]]\\s*$"), "")
                .replace(Regex("(?i)HD|FullHD|4K|1080p|720p|WEB-DL|BluRay"), "")
                .replace(Regex("[^\\p{L}\\p{N}\\s]"), " ")
                .trim()
            // Without this check, a title made only of markers and symbols (for example "4K
            // (2020)") would send an empty search.
            if (raw.isEmpty()) { callback.invoke(null); return }
            // URLEncoder produces form encoding, so "Foo Bar" becomes "Foo+Bar" in the query
            // string.
            query = URLEncoder.encode(raw, "UTF-8")
        } catch (_: Exception) { callback.invoke(null); return }

        val tmdbKey = "YOUR_TMDB_API_KEY"
        try {
            val base = "https://api.themoviedb.org/3"
            val searchData = BackgroundThreads.fetchJson("$base/search/tv?api_key=$tmdbKey&query=$query&language=$lang")
            val results = searchData?.optJSONArray("results")
            // Uses the first hit in the requested language. Only when that search returns nothing,
            // or fails to parse, does it repeat the search in en-US and take that first hit
            // instead.
            val firstResult = if (results != null && results.length() > 0) results.getJSONObject(0)
                              else {
                                  val fb = BackgroundThreads.fetchJson("$base/search/tv?api_key=$tmdbKey&query=$query&language=en-US")
                                  val fbRes = fb?.optJSONArray("results")
                                  if (fbRes != null && fbRes.length() > 0) fbRes.getJSONObject(0) else null
                              }
            if (firstResult == null) { callback.invoke(null); return }

            val tvId  = firstResult.getInt("id")
            val data  = BackgroundThreads.fetchJson("$base/tv/$tvId?api_key=$tmdbKey&language=$lang")
            // The en-US details are always fetched as well, even when the localized fetch
            // succeeds, because several fields below fall back to them when the localized value is
            // empty.
            val dataEn = BackgroundThreads.fetchJson("$base/tv/$tvId?api_key=$tmdbKey&language=en-US")
            val bestData = data ?: dataEn
            if (bestData == null) { callback.invoke(null); return }

            // A field that is empty in the localized data takes the English value. If both are
            // empty or the English data is missing, the field ends up as "".
            val overview     = bestData.optString("overview",      "").ifEmpty { dataEn?.optString("overview", "") ?: "" }
            val posterPath   = bestData.optString("poster_path",   "").ifEmpty { dataEn?.optString("poster_path",  "") ?: "" }
            val backdrop     = bestData.optString("backdrop_path", "").ifEmpty { dataEn?.optString("backdrop_path","") ?: "" }

            val genres = ArrayList<String>()
            // Genre names are kept in API order with no limit. getString throws on an entry
            // without "name", and the outer catch turns that into a null result.
            bestData.optJSONArray("genres")?.let { ga ->
                for (i in 0 until ga.length()) genres.add(ga.getJSONObject(i).getString("name"))
            }
            val originCountries = ArrayList<String>()
            bestData.optJSONArray("production_countries")?.let { ca ->
                for (i in 0 until ca.length()) originCountries.add(ca.getJSONObject(i).optString("iso_3166_1",""))
            }
            val seasons = ArrayList<EpisodeSummary>()
            bestData.optJSONArray("seasons")?.let { sa ->
                for (index in 0 until sa.length()) {
                    val season = sa.getJSONObject(index)
                    val seasonNumber = season.optInt("season_number", 0)
                    // Season numbers of 0 or below are skipped. For seasons numbered 0, 1 and 2,
                    // only two EpisodeSummary entries are built.
                    if (seasonNumber > 0) seasons.add(EpisodeSummary(
                        seasonNumber, season.optInt("episode_count", 0),
                        season.optString("name", "Season $seasonNumber"),
                        BackgroundThreads.imageUrl(season.optString("poster_path", ""), "https://image.tmdb.org/t/p/w500")
                    ))
                }
            }
            // Credits are always requested in en-US, whatever the requested language. A null
            // response is passed straight to parseCredits.
            val credits   = BackgroundThreads.fetchJson("$base/tv/$tvId/credits?api_key=$tmdbKey&language=en-US")
            val castList  = BackgroundThreads.parseCredits(credits, "cast")
            val crewList  = BackgroundThreads.parseCredits(credits, "crew")
            // Name fallback order is the localized name, then the English name, then the original
            // unclean title, so the display name is never empty unless the title was.
            val displayName  = bestData.optString("name","").ifEmpty { dataEn?.optString("name","").orEmpty() }.ifEmpty { title }

            val posterUrl   = BackgroundThreads.imageUrl(posterPath, "https://image.tmdb.org/t/p/w500")
            val backdropUrl = BackgroundThreads.imageUrl(backdrop, "https://image.tmdb.org/t/p/w780")
            val rating        = bestData.optDouble("vote_average", 0.0).toFloat()
            val releaseDate   = bestData.optString("first_air_date","")
            // Keeps the first four characters of the air date: "2019-03-01" gives "2019", and an
            // empty date gives "".
            val year          = releaseDate.take(4)
            val originalLang  = bestData.optString("original_language","")
            // Only the first production country is reported; with no countries the field is "".
            val country       = originCountries.firstOrNull() ?: ""
            val seasonsCount  = bestData.optInt("number_of_seasons", 0)
            val episodesCount = bestData.optInt("number_of_episodes",0)
            callback.invoke(MovieDetails(
                tmdbId         = tvId,
                title          = displayName,
                overview       = overview,
                posterUrl      = posterUrl,
                backdropUrl    = backdropUrl,
                rating         = rating,
                year           = year,
                genres         = genres,
                language       = originalLang,
                country        = country,
                numberOfSeasons  = seasonsCount,
                numberOfEpisodes = episodesCount,
                cast           = castList,
                crew           = crewList,
                seasons        = seasons
            ))
        } catch (_: Exception) {
            // Any exception from the network calls, JSON access or result construction ends here,
            // so the callback is not left uncalled on error.
            callback.invoke(null)
        }
    }

    /**
     * Each branch casts context, payload and extra to the types its constructor put there. A task
     * built with a mismatched kind fails with a ClassCastException at these casts.
     */
    override fun run() {
        // Kind 2 (EmojiCompat font loading, library code) and kind 3 (HomeFragment series row, which
        // needs the missing LoadCallback.displayOrder and ItemClickAction) were removed: nothing
        // in the app posts them.
        when (taskKind) {
            // Loads one channel logo for ChannelQualityActivity, using the same flat colour as
            // both the placeholder and the error image.
            0 -> {
                val activity  = context as ChannelQualityActivity
                val logoUrl   = payload as String
                val imageView = extra   as ImageView
                // Glide.with rejects a destroyed activity, so the check comes first; the
                // surrounding catch silently drops any other load error.
                if (activity.isFinishing || activity.isDestroyed) return
                try {
                    Glide.with(activity).load(logoUrl)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .fitCenter()
                        .placeholder(ColorDrawable(Color.parseColor("#252540")))
                        .error(ColorDrawable(Color.parseColor("#252540")))
                        .into(imageView)
                } catch (_: Exception) {}
            }
            // Checks the detection labels before letting the app continue through the onPassed
            // callback.
            5 -> {
                val activity   = context as BaseActivity
                val detections = payload as ArrayList<String>
                val onPassed   = extra   as () -> Unit
                if (activity.isFinishing || activity.isDestroyed) return
                // "CAPTURE" or "ADBLOCKER" anywhere in the list shows the warning and returns
                // without calling onPassed. The caller's continuation is then never run.
                val badChain = detections.any {
                    it == "CAPTURE"    ||
                    it == "ADBLOCKER"
                }
                if (badChain) {
                    SecurityGuard.showDetectionWarning(activity, detections)
                    return
                }
                // A VPN only triggers the warning; the continuation still runs
                if (detections.contains("VPN")) {
                    SecurityGuard.showDetectionWarning(activity, detections)
                }
                // Reached when no blocking label is present, whether or not a VPN warning was just
                // shown.
                onPassed.invoke()
            }
            // Rebuilds the related-channel row under the current channel: up to 20 other channels
            // from the same genre and/or category, each drawn as a tappable card.
            1 -> {
                val activity    = context as ChannelQualityActivity
                val container   = payload as LinearLayout
                val allChannels = extra   as List<Channel>
                if (activity.isFinishing || activity.isDestroyed) return
                // Clears the row first so repeated runs replace the cards rather than adding to
                // them.
                container.removeAllViews()
                if (allChannels.isNotEmpty()) {
                    val current = allChannels.firstOrNull { it.id == activity.channelId }
                    val catName = current?.genre ?: ""
                    // If the current channel is not in the list, the genre is "" and the
                    // activity's own categoryId is used instead.
                    val catId = current?.categoryId ?: activity.categoryId
                    // The current channel is always excluded. With both genre and category known,
                    // a channel must match both; with only one known, that one must match; with
                    // neither, nothing matches and the empty state is shown. Example: genre
                    // "News", category "" keeps every other channel whose genre is "News".
                    val grouped = allChannels.filter {
                        if (it.id == activity.channelId) return@filter false
                        if (catName.length > 0 && catId.length > 0) {
                            it.genre == catName && it.categoryId == catId
                        } else if (catName.length > 0) {
                            it.genre == catName
                        } else if (catId.length > 0) {
                            it.categoryId == catId
                        } else false
                    }.sortedWith(SortComparator(8)).take(20)
                    val cards = grouped.map { ch ->
                        val labels = ArrayList<String>()
                        val urls = ArrayList<String>()
                        // Each quality entry becomes one label and one URL at the same index, so
                        // the two lists stay parallel. A missing key becomes "".
                        for (q in ch.qualities) {
                            labels.add(q["label"] ?: "")
                            urls.add(q["url"] ?: "")
                        }
                        ChannelCard(ch.id, ch.name, ch.logoUrl, ch.categoryId, labels, urls, ch.url)
                    }
                    if (cards.isNotEmpty()) {
                        // The activity's channel list and category name are replaced only when at
                        // least one card exists. The name falls back to the category id when the
                        // genre is empty.
                        activity.channels = cards
                        activity.categoryName = if (catName.isEmpty()) catId else catName
                        for (card in cards) {
                            val cardWidth = activity.dp(108)
                            val cardHeight = activity.dp(140)
                            val cardContainer = FrameLayout(activity)
                            val lp = LinearLayout.LayoutParams(cardWidth, cardHeight)
                            lp.marginEnd = activity.dp(12)
                            cardContainer.layoutParams = lp
                            // shape 0 is GradientDrawable.RECTANGLE, drawn with rounded corners
                            // and a 1 dp translucent white border.
                            cardContainer.background = GradientDrawable().apply {
                                shape = 0
                                cornerRadius = activity.dp(16).toFloat()
                                setColor(Color.parseColor("#1A1A2E"))
                                setStroke(activity.dp(1), Color.parseColor("#25FFFFFF"))
                            }
                            cardContainer.isClickable = true
                            cardContainer.isFocusable = true
                            // Focus handling lets the card be reached and highlighted by key or
                            // remote navigation, in addition to the click listener.
                            cardContainer.setOnFocusChangeListener(FocusChangeListener2(activity, 1))
                            val innerLayout = LinearLayout(activity).apply {
                                // orientation 1 is vertical and -1 is MATCH_PARENT, so the logo
                                // and texts stack centred over the whole card.
                                orientation = 1; gravity = Gravity.CENTER
                                layoutParams = FrameLayout.LayoutParams(-1, -1)
                                setPadding(activity.dp(10), activity.dp(12), activity.dp(10), activity.dp(12))
                            }
                            val logoContainer = FrameLayout(activity).apply {
                                layoutParams = LinearLayout.LayoutParams(activity.dp(60), activity.dp(60)).apply {
                                    gravity = Gravity.CENTER_HORIZONTAL; bottomMargin = activity.dp(10)
                                }
                                background = GradientDrawable().apply { shape = 0; cornerRadius = activity.dp(12).toFloat(); setColor(Color.parseColor("#252540")) }
                            }
                            val logoImg = ImageView(activity).apply {
                                layoutParams = FrameLayout.LayoutParams(-1, -1)
                                setPadding(activity.dp(8), activity.dp(8), activity.dp(8), activity.dp(8))
                                scaleType = ImageView.ScaleType.FIT_CENTER
                            }
                            logoContainer.addView(logoImg)
                            val cardId = card.id; val logoUrl = card.logo
                            // A blank logo URL goes straight to the activity's own loadLogo. Glide
                            // is tried first otherwise, and loadLogo is used only if starting that
                            // request throws.
                            if (logoUrl.length > 0) {
                                try {
                                    Glide.with(activity).load(logoUrl)
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .fitCenter()
                                        .placeholder(ColorDrawable(Color.parseColor("#252540")))
                                        .error(ColorDrawable(Color.parseColor("#252540")))
                                        .into(logoImg)
                                } catch (_: Exception) {
                                    activity.loadLogo(cardId, logoImg)
                                }
                            } else activity.loadLogo(cardId, logoImg)
                            innerLayout.addView(logoContainer)
                            // Gravity 17 is Gravity.CENTER. The name is limited to two lines and
                            // ends with an ellipsis when longer.
                            innerLayout.addView(TextView(activity).apply { TextStyler.styleText(this, card.name, -1, 2, 12f); gravity = 17; maxLines = 2; ellipsize = TextUtils.TruncateAt.END; layoutParams = LinearLayout.LayoutParams(-1, -2) })
                            innerLayout.addView(TextView(activity).apply {
                                // The subtitle text is fixed for every card; only its language
                                // switches on the activity's RTL state.
                                text = if (activity.isRtl()) "باقة رياضية" else "Sports Package"
                                // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the 9 size follows the
                                // user's font scale.
                                setTextColor(Color.parseColor("#888888")); setTextSize(2, 9f); gravity = 17
                                layoutParams = LinearLayout.LayoutParams(-1, -2).apply { topMargin = activity.dp(4) }
                            })
                            cardContainer.addView(innerLayout)
                            // Each card's click handler receives its ChannelCard, so a tap acts on
                            // that channel's data.
                            cardContainer.setOnClickListener(ClickHandler(activity, card, 2))
                            container.addView(cardContainer)
                        }
                    } else {
                        // Shown both when filtering leaves no cards and when the channel list is
                        // empty, so the row never stays blank after removeAllViews.
                        ChannelQualityActivity.renderEmptyState(activity, container)
                    }
                } else {
                    ChannelQualityActivity.renderEmptyState(activity, container)
                }
            }
            // Installs freshly loaded categories and channels on MainActivity. The fields are
            // assigned before the chips and list are rebuilt, since those rebuilds run after the
            // new data is set.
            4 -> {
                val activity   = context as MainActivity
                val categories = payload as ArrayList<Any>
                val channels   = extra   as List<Any>
                if (activity.isFinishing || activity.isDestroyed) return
                activity.categories = categories
                activity.allChannels = channels as List<Channel>
                activity.loadingBar.visibility = View.GONE
                activity.rebuildCategoryChips()
                activity.refreshChannelList()
            }
            7 -> lookupSeries()
            // Sends a resolved stream back to the server as a form POST tagged with the collection
            // and document id. Both timeouts are 10 seconds, and the response body is never read.
            6 -> {
                val collectionName = payload as String
                val docId          = context as String
                val resolved       = extra   as ResolvedStream
                try {
                    val url  = URL(BackgroundThreads.serverUrl("https://data.streamvault.example/api/moviebox_resolve.php?action=update_stream&api_key=YOUR_API_KEY"))
                    val conn = (url.openConnection() as HttpURLConnection).apply {
                        requestMethod  = "POST"
                        connectTimeout = 10_000
                        readTimeout    = 10_000
                        doOutput       = true
                        setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
                    }
                    // Every value is form-encoded separately, so characters such as & or = inside
                    // a URL cannot break the field boundaries.
                    val post = "collection=" + URLEncoder.encode(collectionName, "UTF-8") +
                               "&doc_id="     + URLEncoder.encode(docId, "UTF-8") +
                               "&url="        + URLEncoder.encode(resolved.streamUrl, "UTF-8") +
                               "&stream1080p="+ URLEncoder.encode(resolved.stream1080p, "UTF-8") +
                               "&stream720p=" + URLEncoder.encode(resolved.stream720p, "UTF-8") +
                               "&stream360p=" + URLEncoder.encode(resolved.stream360p, "UTF-8") +
                               "&subtitle_url="+URLEncoder.encode(resolved.subtitleUrl, "UTF-8")
                    try {
                        conn.outputStream.use { it.write(post.toByteArray(Charsets.UTF_8)) }
                        // Reading responseCode makes HttpURLConnection complete the request; the
                        // code itself is discarded, so a server rejection goes unnoticed.
                        conn.responseCode
                    } finally {
                        // Disconnects even when writing or reading fails; any exception is then
                        // swallowed by the outer catch.
                        conn.disconnect()
                    }
                } catch (_: Exception) {}
            }
            else -> {
                // Builds a shorter TmdbInfo summary for the title. It uses the same title clean-up
                // and the same search-then-en-US fallback as lookupSeries.
                val title    = payload as String
                val callback = context as (TmdbInfo?) -> Unit
                val lang     = extra   as String
                val query: String
                try {
                    // Example: "Foo Bar (2019)" loses " (2019)" and becomes "Foo Bar". The
                    // quality-tag pattern matches anywhere in the text, including inside words.
                    val raw = title
                        .replace(Regex("\\s*[-–]\\s*(الموسم\\s*\\d*|Season\\s*\\d*|S\\d{1,2}\\s*E\\d{1,3}).*$", RegexOption.IGNORE_CASE), "")
                        .replace(Regex("\\s*[\\(\\[]\\d{4}[\\)\\]]\\s*$"), "")
                        .replace(Regex("(?i)HD|FullHD|4K|1080p|720p|WEB-DL|BluRay"), "")
                        .replace(Regex("[^\\p{L}\\p{N}\\s]"), " ")
                        .trim()
                    if (raw.isEmpty()) { callback.invoke(null); return }
                    query = URLEncoder.encode(raw, "UTF-8")
                } catch (_: Exception) { callback.invoke(null); return }
                try {
                    val searchData = BackgroundThreads.fetchJson("https://api.themoviedb.org/3/search/tv?api_key=YOUR_TMDB_API_KEY&query=$query&language=$lang")
                    val results    = searchData?.optJSONArray("results")
                    val fb = if (results == null || results.length() == 0)
                        BackgroundThreads.fetchJson("https://api.themoviedb.org/3/search/tv?api_key=YOUR_TMDB_API_KEY&query=$query&language=en-US")?.optJSONArray("results")
                    else null
                    // Takes whichever non-empty result list exists, localized first. When both are
                    // null or empty, the callback gets null.
                    val items = results?.takeIf { it.length() > 0 } ?: fb?.takeIf { it.length() > 0 }
                    if (items == null) { callback.invoke(null); return }
                    val first    = items.getJSONObject(0)
                    val id       = first.getInt("id")
                    // This fetch already falls back to en-US when the localized request returns
                    // null.
                    val detail   = BackgroundThreads.fetchJson("https://api.themoviedb.org/3/tv/$id?api_key=YOUR_TMDB_API_KEY&language=$lang")
                        ?: BackgroundThreads.fetchJson("https://api.themoviedb.org/3/tv/$id?api_key=YOUR_TMDB_API_KEY&language=en-US")
                    val detailEn = BackgroundThreads.fetchJson("https://api.themoviedb.org/3/tv/$id?api_key=YOUR_TMDB_API_KEY&language=en-US")
                    val best     = detail ?: detailEn
                    // When details exist, their poster path is used even if it is empty; the
                    // search hit's poster is used only when no details were fetched.
                    val poster   = best?.optString("poster_path","") ?: first.optString("poster_path","")
                    val rating   = best?.optDouble("vote_average", 0.0)?.toFloat() ?: 0f
                    // Only the first three genre names are kept, joined by a comma and space, for
                    // example "Drama, Crime, Mystery".
                    val genreText = best?.optJSONArray("genres")?.let { ga -> (0 until ga.length()).map { ga.getJSONObject(it).getString("name") }.take(3).joinToString(", ") } ?: ""
                    val seasonCount   = best?.optInt("number_of_seasons", 0) ?: 0
                    val episodeCount  = best?.optInt("number_of_episodes", 0) ?: 0
                    val releaseDate   = best?.optString("first_air_date","").orEmpty()
                    val languageCode  = best?.optString("original_language","").orEmpty()
                    // An empty localized overview falls back to the English details, then to "".
                    val overview      = (best?.optString("overview","")?.ifEmpty { null } ?: detailEn?.optString("overview","") ?: "")
                    val posterUrl     = BackgroundThreads.imageUrl(poster, "https://image.tmdb.org/t/p/w500")
                    // Genres go out as one joined string rather than a list, and posterPath
                    // carries the full image URL rather than the raw path.
                    callback.invoke(TmdbInfo(tmdbId = id, rating = rating, genres = genreText, seasons = seasonCount, episodes = episodeCount, releaseDate = releaseDate, language = languageCode, overview = overview, posterPath = posterUrl))
                } catch (_: Exception) { callback.invoke(null) }
            }
        }
    }
}
