/*
 * Builds a match list screen entirely in code: a header with a title, three day chips, a time zone
 * note, a progress spinner, a grid list and an empty-state label. onViewCreated loads live events
 * through MovieApi, stores them in allEvents on the main thread and calls refreshMatches.
 * refreshMatches keeps the events whose date text holds the selected day's label, adjusts their
 * score and status text, groups them under tournament header rows, and gives them to a
 * LiveEventAdapter that plays a tapped event. A chip tap goes through selectDay, which recolors
 * the chips, retitles the header and refreshes from the events already in memory.
 */
package app.core

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixlerix.app.models.LiveEvent
import java.util.Calendar

class MatchesFragment : Fragment() {

    private var recyclerView: RecyclerView? = null
    var progressBar: ProgressBar? = null
    private var emptyText: TextView? = null

    /**
     * Kept so that selectDay can recolor each chip's own background drawable in place.
     */
    private var yesterdayChip: TextView? = null
    private var todayChip: TextView? = null
    private var tomorrowChip: TextView? = null

    /**
     * Posts load results onto the main thread and runs the one delayed reload, which onDestroyView
     * cancels through retryTask.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    private var retryTask: Runnable? = null
    /**
     * Replaced as a whole on each load; refreshMatches only reads it, so a chip tap refilters
     * without loading again.
     */
    private var allEvents: List<LiveEvent> = emptyList()
    /**
     * Holds "yesterday", "today" or "tomorrow"; refreshMatches treats any other value as today.
     */
    private var selectedDay = "today"

    /**
     * Day of month with no leading zero, then a fixed English short month name. Calendar.MONTH
     * counts from 0, so it indexes the array directly: 5 March gives "5 Mar".
     */
    private fun formatDayLabel(cal: Calendar): String {
        val months = arrayOf("Jan", "Feb", "Mar", "Apr", "May", "Jun",
                            "Jul", "Aug", "Sep", "Oct", "Nov", "Dec")
        return "${cal.get(Calendar.DAY_OF_MONTH)} ${months[cal.get(Calendar.MONTH)]}"
    }

    fun refreshMatches() {
        // Calendar.getInstance uses the device's default time zone, so the three labels follow the
        // device clock.
        val cal = Calendar.getInstance()

        val todayLabel = formatDayLabel(cal)
        // One Calendar is moved back a day and then forward two, so it ends on tomorrow. add on
        // DAY_OF_YEAR also rolls the month and year, so 1 Mar gives yesterday "28 Feb" or "29
        // Feb".
        cal.add(Calendar.DAY_OF_YEAR, -1)
        val yesterdayLabel = formatDayLabel(cal)
        cal.add(Calendar.DAY_OF_YEAR, 2)
        val tomorrowLabel = formatDayLabel(cal)

        val targetDate = when (selectedDay) {
            "yesterday" -> yesterdayLabel
            "tomorrow" -> tomorrowLabel
            else -> todayLabel
        }

        // Events are matched by looking for the day label inside matchDate, for example "5 Mar"
        // inside the stored date text, starting a word so that "15 Mar" doesn't match it.
        val filtered = allEvents
            .filter { " ${it.matchDate}".contains(" $targetDate") }
            .map { event ->
                if (selectedDay == "yesterday") {
                    // Yesterday's events count as done only with both a dashed score other than
                    // "vs" or "0 - 0" and a finished status. Failing either, the status is forced
                    // to "finished" and the score is kept unless it is empty or "vs". Example:
                    // status "live" with score "2 - 1" becomes "finished" with "2 - 1", and status
                    // "ft" with score "vs" becomes "finished" with the dash placeholder.
                    val hasRealScore = event.score.isNotEmpty() && event.score != "vs" && event.score != "0 - 0" && event.score.contains("-")
                    val isFinished = event.status == "finished" || event.status == "ended" || event.status == "ft"
                    if (!hasRealScore || !isFinished) {
                        event.copy(
                            status = "finished",
                            score = if (event.score.isNotEmpty() && event.score != "vs") event.score else "— – —"
                        )
                    } else event
                } else {
                    // On the other two days, a live or ongoing event with a dashed score keeps it,
                    // a live event without one shows "● LIVE" as its score, and events that are
                    // not live pass through unchanged. The sort that follows puts live and ongoing
                    // events first and then orders by matchTime.
                    val isLive = event.status == "live" || event.status == "ongoing"
                    val hasNumericScore = event.score.isNotEmpty() && event.score != "vs" && event.score.contains("-")
                    if (isLive && hasNumericScore) event
                    else if (isLive) {
                        event.copy(score = "● LIVE")
                    } else event
                }
            }
            .sortedWith(
                compareBy<LiveEvent> { if (it.status == "live" || it.status == "ongoing") 0 else 1 }
                    .thenBy { it.matchTime }
            )

        // With nothing to show, the list is hidden and its old adapter stays attached, so the
        // earlier rows return if a later refresh finds events.
        if (filtered.isEmpty()) {
            recyclerView?.visibility = View.GONE
            emptyText?.visibility = View.VISIBLE
            return
        }

        recyclerView?.visibility = View.VISIBLE
        emptyText?.visibility = View.GONE

        // groupBy keeps the filtered order inside each group, and the keys are sorted in
        // case-sensitive string order.
        val grouped = filtered.groupBy { it.tournament }
        val sortedGroups = grouped.keys.sorted()

        val items = ArrayList<Any>()
        for (tournament in sortedGroups) {
            items.add(LeagueHeaderItem("🏆 ${tournament}"))
            // The group is sorted by matchTime again; sortedBy is stable, so events with equal
            // matchTime keep the live-first order from the earlier sort.
            grouped[tournament]?.sortedBy { it.matchTime }?.forEach { event ->
                items.add(LiveEventItem(event))
            }
        }

        // A new adapter is made on every refresh. The callback casts its argument straight to
        // LiveEvent, and requireContext throws if the fragment is no longer attached when a row is
        // tapped.
        recyclerView?.adapter = LiveEventAdapter(items) { event: Any? ->
            val e = event as LiveEvent
            PlayerLauncher.playUrl(requireContext(), e.streamUrl, "${e.teamA} vs ${e.teamB}", null, null, null, null, null, null, 504)
        }
    }

    /**
     * Makes a rounded chip, red when selected and dark gray otherwise. selectDay later recolors
     * this same GradientDrawable with the same two colors. Focus grows the chip by 5 percent and
     * losing focus returns it to full size.
     */
    private fun createDayChip(title: String, isSelected: Boolean): TextView {
        return TextView(requireContext()).apply {
            text = title
            setTextColor(android.graphics.Color.WHITE)
            textSize = 14f
            typeface = android.graphics.Typeface.DEFAULT_BOLD
            gravity = android.view.Gravity.CENTER
            setPadding(dp(24), dp(10), dp(24), dp(10))

            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            params.marginEnd = dp(8)
            layoutParams = params

            val bg = android.graphics.drawable.GradientDrawable().apply {
                cornerRadius = dp(20).toFloat()
                setColor(android.graphics.Color.parseColor(if (isSelected) "#E50914" else "#2A2A2A"))
            }
            background = bg

            isFocusable = true
            setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    v.scaleX = 1.05f
                    v.scaleY = 1.05f
                } else {
                    v.scaleX = 1.0f
                    v.scaleY = 1.0f
                }
            }
        }
    }

    /**
     * Converts to pixels and truncates toward zero: at density 2.625, dp(8) is 21.
     */
    private fun dp(dp: Int): Int {
        return (dp * resources.displayMetrics.density).toInt()
    }

    /**
     * A non-empty stored "language" preference decides; otherwise the device locale does. Any
     * exception, such as requireActivity on a detached fragment, gives false.
     */
    private fun isArabic(): Boolean {
        return try {
            val prefs = requireActivity().getSharedPreferences("MoodTVPrefs", Context.MODE_PRIVATE)
            val lang = prefs.getString("language", "") ?: ""
            if (lang.isNotEmpty()) lang == "ar" else java.util.Locale.getDefault().language == "ar"
        } catch (e: Exception) { false }
    }

    /**
     * The state is set before refreshMatches runs, since refreshMatches reads selectedDay. A chip
     * whose background is not a GradientDrawable is left uncolored by the safe casts.
     */
    private fun selectDay(day: String) {
        selectedDay = day
        val isAr = isArabic()
        (yesterdayChip?.background as? android.graphics.drawable.GradientDrawable)?.setColor(
            if (day == "yesterday") android.graphics.Color.parseColor("#E50914") else android.graphics.Color.parseColor("#2A2A2A"))
        (todayChip?.background as? android.graphics.drawable.GradientDrawable)?.setColor(
            if (day == "today") android.graphics.Color.parseColor("#E50914") else android.graphics.Color.parseColor("#2A2A2A"))
        (tomorrowChip?.background as? android.graphics.drawable.GradientDrawable)?.setColor(
            if (day == "tomorrow") android.graphics.Color.parseColor("#E50914") else android.graphics.Color.parseColor("#2A2A2A"))

        // Finds the title by the tag set in onCreateView; with no view yet, the title is not
        // changed.
        val title = view?.findViewWithTag<TextView>("title_tv")
        title?.text = when (day) {
            "yesterday" -> if (isAr) "مباريات أمس" else "Yesterday's Matches"
            "tomorrow" -> if (isAr) "مباريات غداً" else "Tomorrow's Matches"
            else -> if (isAr) "مباريات اليوم" else "Today's Matches"
        }
        refreshMatches()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val isAr = isArabic()
        // Children stack vertically in the order added. The list and the empty label both take
        // weight 1, and refreshMatches shows only one of them at a time.
        val root = LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(android.graphics.Color.parseColor("#0A0A0A"))
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }

        val headerLayout = LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            gravity = android.view.Gravity.CENTER_HORIZONTAL
            setPadding(dp(16), dp(20), dp(16), dp(12))
        }

        val emojiText = TextView(requireContext()).apply {
            text = "⚽"
            textSize = 40f
            gravity = android.view.Gravity.CENTER
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply { gravity = android.view.Gravity.CENTER_HORIZONTAL }
        }
        headerLayout.addView(emojiText)

        val titleText = TextView(requireContext()).apply {
            text = if (isAr) "مباريات اليوم" else "Today's Matches"
            setTextColor(android.graphics.Color.WHITE)
            textSize = 22f
            typeface = android.graphics.Typeface.DEFAULT_BOLD
            gravity = android.view.Gravity.CENTER
            tag = "title_tv"
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply { gravity = android.view.Gravity.CENTER_HORIZONTAL; topMargin = dp(8) }
        }
        headerLayout.addView(titleText)
        root.addView(headerLayout)

        val chipRow = LinearLayout(requireContext()).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = android.view.Gravity.CENTER
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                bottomMargin = dp(4)
            }
        }

        yesterdayChip = createDayChip(if (isAr) "أمس" else "Yesterday", false)
        todayChip = createDayChip(if (isAr) "اليوم" else "Today", true)
        tomorrowChip = createDayChip(if (isAr) "غداً" else "Tomorrow", false)

        yesterdayChip?.setOnClickListener { selectDay("yesterday") }
        todayChip?.setOnClickListener { selectDay("today") }
        tomorrowChip?.setOnClickListener { selectDay("tomorrow") }

        chipRow.addView(yesterdayChip)
        chipRow.addView(todayChip)
        chipRow.addView(tomorrowChip)
        root.addView(chipRow)

        // The text is fixed and is not derived from the time zone used for the day labels.
        val timeZoneLabel = TextView(requireContext()).apply {
            text = if (isAr) "GMT+1" else "All times in GMT+1"
            setTextColor(android.graphics.Color.parseColor("#666666"))
            textSize = 11f
            gravity = android.view.Gravity.CENTER
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                bottomMargin = dp(12)
            }
        }
        root.addView(timeZoneLabel)

        val pb = ProgressBar(requireContext()).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply { gravity = android.view.Gravity.CENTER; topMargin = dp(40) }
        }
        progressBar = pb
        root.addView(pb)

        // Starts hidden, so only the spinner shows until the first refresh.
        val rv = RecyclerView(requireContext()).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                0,
                1f
            )
            setPadding(dp(8), 0, dp(8), dp(16))
            clipToPadding = false
            visibility = View.GONE
        }
        recyclerView = rv
        root.addView(rv)

        val emptyLabel = TextView(requireContext()).apply {
            text = if (isAr) "لا توجد مباريات" else "No matches found"
            textSize = 16f
            setTextColor(android.graphics.Color.GRAY)
            gravity = android.view.Gravity.CENTER
            visibility = View.GONE
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f)
        }
        emptyText = emptyLabel
        root.addView(emptyLabel)

        return root
    }

    /**
     * Removes the pending delayed reload so it does not run after the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        retryTask?.let { mainHandler.removeCallbacks(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Checks.prepareView(view)

        val orientation = resources.configuration.orientation
        // Two columns in landscape, one otherwise.
        val spanCount = if (orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE) 2 else 1

        recyclerView?.layoutManager = GridLayoutManager(context, spanCount).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Header rows span every column and event rows take one. The adapter is read at
                // layout time because refreshMatches replaces it on each refresh.
                override fun getSpanSize(position: Int): Int {
                    val adapter = recyclerView?.adapter
                    return if (adapter != null && adapter.getItemViewType(position) == LiveEventAdapter.TYPE_HEADER)
                        spanCount else 1
                }
            }
        }

        progressBar?.visibility = View.VISIBLE

        // MovieApi.load's callback argument is passed on to a LiveStatusCallback created with the
        // current time. Its handler posts to the main thread before touching views or allEvents.
        // The cast is unchecked, so element types are only checked when items are read.
        val task = Runnable {
            MovieApi.load { LiveStatusCallback(System.currentTimeMillis()) { events: Any? ->
                mainHandler.post {
                    progressBar?.visibility = View.GONE
                    @Suppress("UNCHECKED_CAST")
                    allEvents = events as List<LiveEvent>
                    refreshMatches()
                }
            }.invoke(it) }
        }
        // Runs at once here, then once more from the delayed post below.
        task.run()
        // Stored so that onDestroyView can cancel the delayed run.
        retryTask = task
        // The refresh loads the events again once, after 120000 ms (2 minutes). The task does
        // not post itself again.
        mainHandler.postDelayed(task, 120000)
    }
}
