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
        when (kind) {
            9 -> {
                FirebaseInstallations.d(target as FirebaseInstallations)
            }
            1 -> {
                val fragment = target as ProgressHolderFragment
                // The progress bar is hidden before the filters are applied.
                fragment.progressBar?.visibility = View.GONE
                fragment.applyFilters()
            }
            17 -> {
                (target as OverlayManager).dismiss()
            }
            4 -> {
                val policy = target as ScrollPolicy
                policy.update(true)
            }
            13 -> {
                val fragment = target as MatchesFragment
                // The progress bar is hidden before the matches refresh.
                fragment.progressBar?.visibility = View.GONE
                fragment.refreshMatches()
            }
            15 -> {
                val registration = target as Priority
                // Registration is skipped when no registrar is set.
                val registry = registration.registrar as BackCallbackRegistrar?
                if (registry != null) {
                    registry.register(registration.callback as OnBackCallback, registration.container as FrameLayout, true)
                }
            }
            3 -> {
                val fragment = target as SeriesBrowseFragment
                fragment.loadingBar?.visibility = View.GONE
                // Wide layouts refresh the sidebar, others the chip group; channels refresh either
                // way.
                if (fragment.isWideLayout()) fragment.refreshSidebarCategories() else fragment.refreshChipGroup()
                fragment.refreshChannels()
            }
            11 -> {
                val activity = target as HomeActivity
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // Flag value 2 is InputMethodManager.SHOW_FORCED.
                imm.showSoftInput(activity.searchEditText, 2)
            }
            7 -> {
                with(target as TouchTarget) {
                    val newShowing = dropdown.isPopupShowing
                    // Called before popupShowing is updated, so it still sees the previous value.
                    updatePopupState(newShowing)
                    popupShowing = newShowing
                }
            }
            2 -> {
                val layoutManager = target as CarouselLayoutManager
                layoutManager.X0()
            }
            20 -> {
                val callback = target as SheetCallback
                // Dragging is cleared before deciding whether the sheet keeps settling.
                callback.dragging = false
                val sheet = callback.sheet as SideSheetBehavior<*>
                val helper = sheet.i
                // While the helper still settles, settle is requested again toward targetState.
                val settling = helper != null && helper.continueSettling()
                if (!settling) {
                    // Once settling is over, targetState is applied only when h equals 2.
                    if (sheet.h == 2) {
                        sheet.x(callback.targetState)
                    }
                } else {
                    callback.settle(callback.targetState)
                }
            }
            10 -> {
                val registration = target as FontRequestWorker
                synchronized(registration.lock) {
                    // Nothing is fetched when no callback is waiting.
                    if (registration.callback == null) return
                }
                try {
                    val result = registration.fetch()
                    val status = result.statusCode
                    if (status == 2) {
                        synchronized(registration.lock) {
                        }
                    }
                    // Only status 0 loads fonts; every other status, 2 included, throws into the
                    // catch and reports onFailed.
                    if (status == 0) {
                        var request: DecodeRequest? = null
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        try {
                            val family = TypefaceFactory.impl.createFromFonts(
                                registration.context,
                                arrayOf(result),
                                0
                            )

                            val buffer = RuntimeUtils.mapFile(registration.context, result.uri)
                            // Either missing piece is reported through onFailed by the catch
                            // below.
                            if (buffer == null || family == null) {
                                throw RuntimeException("Unable to open file.")
                            }
                            Trace.beginSection("EmojiCompat.MetadataRepo.create")
                            try {
                                // Reached only when no exception was thrown, so request is
                                // non-null at the callback.
                                request = DecodeRequest(family, MetadataReader.read(buffer))
                            } finally {
                                Trace.endSection()
                            }
                        } finally {
                            // Nested finally blocks keep the trace sections balanced even when
                            // loading throws.
                            Trace.endSection()
                        }
                        // The callback is read under the lock each time, as it may be cleared
                        // between steps.
                        synchronized(registration.lock) {
                            val cb = registration.callback
                            cb?.onLoaded(request!!)
                        }
                        // cleanUp runs after both success and failure.
                        registration.cleanUp()
                    } else {
                        throw RuntimeException("fetchFonts result is not OK. ($status)")
                    }
                } catch (error: Throwable) {
                    synchronized(registration.lock) {
                        val cb = registration.callback
                        cb?.onFailed(error)
                    }
                    registration.cleanUp()
                }
            }
            16 -> {
                with(target as AppLifecycleTracker) {
                    // This check can set firstResume, which the second check reads in the same
                    // run.
                    if (startedCounter == 0) {
                        firstResume = true
                        registry.handleEvent(LifecycleEvent.ON_PAUSE)
                    }
                    if (resumedCounter == 0 && firstResume) {
                        registry.handleEvent(LifecycleEvent.ON_STOP)
                        pauseSent = true
                    }
                }
            }
            12 -> {
                val arrow = target as ImageView
                arrow.rotation = 0.0f
            }
            19 -> {
                val activity = target as SeriesDetailActivity
                // Seasons render only when a series is loaded.
                with(activity) { series?.let { renderSeasons(it) } }
            }
            5 -> {
                val wrapper = target as DeferredRunner
                val task = wrapper.pending
                // pending is cleared only after run returns, so a task that throws stays pending.
                if (task != null) {
                    task.run()
                    wrapper.pending = null
                }
            }
            14 -> {
                val registration = target as FocusTarget
                (registration.view as TextView?)?.requestFocus()
            }
            18 -> {
                val task = target as VerifyRequest
                try {
                    val url = URL("https://data.host.example/api/settings.php?id=security&api_key=API_KEY_PLACEHOLDER")
                    val urlConnection = url.openConnection() as HttpURLConnection
                    // Connect and read each give up after 10 seconds and then land in the catch
                    // below.
                    urlConnection.connectTimeout = 10000
                    urlConnection.readTimeout = 10000
                    // On a non-200 response, cached values are reported when a token was cached
                    // before; otherwise fixed defaults are reported.
                    if (urlConnection.responseCode != 200) {
                        if (SecurityGuard.cachedToken.length > 0) {
                            task.onVerifyResult(SecurityGuard.cachedToken, SecurityGuard.verifyEnabled, true, SecurityGuard.forceCheck, SecurityGuard.retryCount, SecurityGuard.noticeText, SecurityGuard.notice)
                        } else {
                            // Defaults: empty hash, check enabled, third flag false, no forced
                            // update, minimum version 1.
                            task.onVerifyResult("", true, false, false, 1, "", "")
                        }
                        return
                    }
                    val reader = BufferedReader(InputStreamReader(urlConnection.inputStream, Charsets2.UTF_8))
                    val json = JSONObject(reader.readText())
                    val hash = json.optString("signature_hash", "")
                    val enabled = json.optBoolean("signature_check_enabled", true)
                    val forceCheck = json.optBoolean("force_update_enabled", false)
                    val retry = json.optInt("min_version_code", 1)
                    val notice = json.optString("update_message_en", "A new version is available. Please update.")
                    val notice18 = json.optString("update_message_ar", "يتوفر إصدار جديد. يرجى التحديث.")
                    val vUrl = json.optString("download_url", "")
                    // An empty download_url keeps the previously cached key instead of clearing
                    // it.
                    if (vUrl.length > 0) {
                        SecurityGuard.cachedKey = vUrl
                    }
                    // The cache is filled before the callback, so later failures can fall back to
                    // these values.
                    SecurityGuard.cachedToken = hash
                    SecurityGuard.verifyEnabled = enabled
                    SecurityGuard.forceCheck = forceCheck
                    SecurityGuard.retryCount = retry
                    SecurityGuard.noticeText = notice
                    SecurityGuard.notice = notice18
                    SecurityGuard.lastVerifyTime = System.currentTimeMillis()
                    task.onVerifyResult(hash, enabled, true, forceCheck, retry, notice, notice18)
                } catch (e: Exception) {
                    e.message
                    if (SecurityGuard.cachedToken.length > 0) {
                        task.onVerifyResult(SecurityGuard.cachedToken, SecurityGuard.verifyEnabled, true, SecurityGuard.forceCheck, SecurityGuard.retryCount, SecurityGuard.noticeText, SecurityGuard.notice)
                    } else {
                        task.onVerifyResult("", true, false, false, 1, "", "")
                    }
                }
            }
            0 -> {
                val activity = target as Activity
                // A finishing activity is left alone; nothing is recreated.
                if (!activity.isFinishing) {
                    val apiLevel = Build.VERSION.SDK_INT
                    // From API 28 the platform recreate is used directly, with no reflective
                    // hooks.
                    if (apiLevel >= 28) {
                        val activityClass = ActivityRecreateHelper.activityClass

                        activity.recreate()
                    } else {
                        val activityClass = ActivityRecreateHelper.activityClass
                        // On API 26 and 27 the relaunch must go through relaunchMethod, so that
                        // path needs it present.
                        val requiresChangingRecreate = apiLevel == 26 || apiLevel == 27
                        val relaunchMethod = ActivityRecreateHelper.relaunchMethod
                        // Relaunch through the activity thread when the reflective hooks are available
                        if ((!requiresChangingRecreate || relaunchMethod != null) &&
                            (ActivityRecreateHelper.stopMethod != null || ActivityRecreateHelper.fallbackStopMethod != null)
                        ) {
                            var tokenValue: Any? = null
                            var threadValue: Any? = null
                            var application: Application? = null
                            var callback: RecreateLifecycleCallbacks? = null
                            var registered = false
                            try {
                                tokenValue = ActivityRecreateHelper.tokenField.get(activity)
                                if (tokenValue != null) {
                                    threadValue = ActivityRecreateHelper.threadField.get(activity)
                                    if (threadValue != null) {
                                        application = activity.application
                                        callback = RecreateLifecycleCallbacks(activity)
                                        application.registerActivityLifecycleCallbacks(callback)
                                        registered = true
                                    }
                                }
                            } catch (error: Throwable) {
                                // Falls back to a plain recreate below
                            }
                            // Without registered callbacks the relaunch is skipped and the plain
                            // recreate at the end runs.
                            if (registered) {
                                val handler: Handler = ActivityRecreateHelper.handler
                                try {
                                    // Posted before the relaunch so it is queued ahead of work the
                                    // relaunch posts to the same handler.
                                    handler.post(PairRunnable(callback, tokenValue, 2))
                                    try {
                                        if (requiresChangingRecreate) {
                                            // Slot 0 carries the token; slots 3, 4, 7 and 8 are
                                            // set explicitly and the rest stay null.
                                            val params = arrayOfNulls<Any>(9)
                                            params[0] = tokenValue
                                            params[3] = 0
                                            params[4] = false
                                            params[7] = false
                                            params[8] = false
                                            relaunchMethod!!.invoke(threadValue, *params)
                                        } else {
                                            activity.recreate()
                                        }
                                    } finally {
                                        // In finally, so this follow-up is posted even when the
                                        // relaunch throws.
                                        handler.post(PairRunnable(application, callback, 3))
                                    }
                                    // Skips the plain recreate below, so the activity is recreated
                                    // only once.
                                    return
                                } catch (error: Throwable) {
                                    // Falls back to a plain recreate below
                                }
                            }
                        }
                        activity.recreate()
                    }
                }
            }
            6 -> {
                val helper = target as ScrollHelper
                ScrollHelper.execute(helper)
            }
            8 -> {
                val activity = target as EntryActivity
                activity.launchHome()
            }
            else -> {
                with(target as TextInputLayout) {
                    d.requestLayout()
                }
            }
        }
    }
}
