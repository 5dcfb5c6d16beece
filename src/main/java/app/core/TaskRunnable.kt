/*
 * Runs one deferred action on a stored target, picked by an integer kind only when run() executes,
 * so the target must match the type that kind casts to. Most kinds touch UI: they hide a loading
 * bar and refresh a fragment, show the keyboard, reset an arrow, focus a field, render seasons or
 * launch home. Kind 18 fetches a JSON settings object over HTTP, stores its fields in
 * SecurityGuard's shared static fields and hands them to VerifyRequest.handleResult. When that
 * fetch fails, it replays earlier stored values if a token was stored. Kinds with no branch do
 * nothing.
 */
package app.core

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Trace
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.installations.FirebaseInstallations
import com.ixlerix.app.EntryActivity
import com.ixlerix.app.HomeActivity
import com.ixlerix.app.MovieDetailActivity
import com.ixlerix.app.SeriesDetailActivity
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject

/** Runnable that performs one of several posted tasks, selected by [kind]. */
internal class TaskRunnable(
    val target: Any,
    val kind: Int
) : Runnable {

    override fun run() {
        // Each kind casts target to one fixed type, so posting a mismatched target throws
        // ClassCastException.
        // Kinds 0, 2, 4-7, 9, 10, 15-17, 20 and the else branch served library code (activity
        // recreation, EmojiCompat font loading, process lifecycle, side sheet, carousel, text field,
        // back callbacks, Firebase); nothing in the app posts them, so they were removed.
        when (kind) {
            1 -> {
                val fragment = target as BrowseFragment2
                // The ?. skips hiding when progressBar is null, but applyFilters still runs.
                fragment.progressBar?.visibility = View.GONE
                fragment.applyFilters()
            }
            13 -> {
                val fragment = target as MatchesFragment
                fragment.progressBar?.visibility = View.GONE
                fragment.refreshMatches()
            }
            3 -> {
                val fragment = target as ChannelListFragment
                fragment.loadingBar?.visibility = View.GONE
                // Wide layouts refresh sidebar categories and other layouts refresh the chip
                // group; the channel list is refreshed in both cases.
                if (fragment.isWideLayout()) fragment.refreshSidebarCategories() else fragment.refreshChipGroup()
                fragment.refreshChannels()
            }
            11 -> {
                val activity = target as HomeActivity
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // The flag 2 equals InputMethodManager.SHOW_FORCED.
                imm.showSoftInput(activity.searchEditText, 2)
            }
            12 -> {
                val arrow = target as ImageView
                // Rotation 0 returns the arrow to its unrotated orientation.
                arrow.rotation = 0.0f
            }
            19 -> {
                val activity = target as SeriesDetailActivity
                // Seasons are rendered only when series is non-null at run time.
                with(activity) { series?.let { renderSeasons(it) } }
            }
            14 -> {
                // The element is read when the task runs, not when it is posted, so the TextView
                // assigned by then gets focus; a null element does nothing.
                val registration = target as kotlin.jvm.internal.Ref.ObjectRef<*>
                (registration.element as TextView?)?.requestFocus()
            }
            18 -> {
                val task = target as VerifyRequest
                try {
                    val url = URL(BackgroundThreads.serverUrl("https://data.host.example/api/settings.php?id=security&api_key=API_KEY_PLACEHOLDER"))
                    val urlConnection = url.openConnection() as HttpURLConnection
                    // Both timeouts are 10000 ms; a stalled connect or read throws and takes the
                    // catch fallback.
                    urlConnection.connectTimeout = 10000
                    urlConnection.readTimeout = 10000
                    // Any status other than 200 replays the stored SecurityGuard values when a
                    // token was stored earlier, otherwise the fixed defaults below.
                    if (urlConnection.responseCode != 200) {
                        if (SecurityGuard.cachedToken.length > 0) {
                            task.handleResult(SecurityGuard.cachedToken, SecurityGuard.verifyEnabled, true, SecurityGuard.forceCheck, SecurityGuard.retryCount, SecurityGuard.noticeText, SecurityGuard.notice)
                        } else {
                            // Defaults: empty hash, check enabled, false, no forced check, retry 1
                            // and empty notices; the third argument is false only in the two
                            // no-stored-token fallbacks.
                            task.handleResult("", true, false, false, 1, "", "")
                        }
                        return
                    }
                    val reader = BufferedReader(InputStreamReader(urlConnection.inputStream, Charsets.UTF_8))
                    val json = JSONObject(reader.readText())
                    // Missing keys take these defaults, so a body of {} yields an empty hash,
                    // check enabled, no forced check, retry 1 and the built-in notice texts.
                    val hash = json.optString("signature_hash", "")
                    val enabled = json.optBoolean("signature_check_enabled", true)
                    val forceCheck = json.optBoolean("force_update_enabled", false)
                    val retry = json.optInt("min_version_code", 1)
                    val notice = json.optString("update_message_en", "A new version is available. Please update.")
                    val notice18 = json.optString("update_message_ar", "يتوفر إصدار جديد. يرجى التحديث.")
                    val vUrl = json.optString("download_url", "")
                    // An empty download_url leaves the previously stored cachedKey unchanged.
                    if (vUrl.length > 0) {
                        SecurityGuard.cachedKey = vUrl
                    }
                    // Storing the fields before the callback is what lets the later failure paths
                    // replay this response.
                    SecurityGuard.cachedToken = hash
                    SecurityGuard.verifyEnabled = enabled
                    SecurityGuard.forceCheck = forceCheck
                    SecurityGuard.retryCount = retry
                    SecurityGuard.noticeText = notice
                    SecurityGuard.notice = notice18
                    SecurityGuard.lastVerifyTime = System.currentTimeMillis()
                    task.handleResult(hash, enabled, true, forceCheck, retry, notice, notice18)
                } catch (e: Exception) {
                    e.message
                    if (SecurityGuard.cachedToken.length > 0) {
                        task.handleResult(SecurityGuard.cachedToken, SecurityGuard.verifyEnabled, true, SecurityGuard.forceCheck, SecurityGuard.retryCount, SecurityGuard.noticeText, SecurityGuard.notice)
                    } else {
                        task.handleResult("", true, false, false, 1, "", "")
                    }
                }
            }
            8 -> {
                val activity = target as EntryActivity
                // Starts the home screen from the entry activity.
                activity.launchHome()
            }
        }
    }
}
