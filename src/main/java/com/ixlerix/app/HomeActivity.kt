/*
 * Hosts the main screen: a top bar with search, a fragment container, and up to three generated
 * navigation bars (bottom, left, right) whose items switch fragments by tag. `onCreate` splits
 * into a TV path, which stops after `SecurityGuard.verify`, and a mobile path, which sends the
 * user back to `EntryActivity` unless the launch intent and `SecurityGuard.pendingVerify` confirm
 * the entry checks ran. Only the mobile path calls `initViews` from here; it wires the views,
 * builds the bars, shows the home fragment and sets `initialized`, which later callbacks check.
 * `currentTag` and `navItemViews` are the shared state that back handling, `showFragment` and
 * `updateNavSelection` read and write.
 */
package com.ixlerix.app

import app.core.BrowseFragment2
import app.core.BackgroundTask
import app.core.BaseActivity
import app.core.BrowseFragment
import app.core.ChannelListFragment
import app.core.Checks
import app.core.ClickHandler
import app.core.ExitClickListener
import app.core.FavoritesFragment
import app.core.FocusEffectListener
import app.core.HomeFragment
import app.core.InsetsHelper
import app.core.MatchesFragment
import app.core.MovieBrowseFragment
import app.core.NavClickListener
import app.core.NavItem
import androidx.appcompat.app.AppCompatDelegate
import app.core.ResultHandler
import app.core.SearchEditorListener
import app.core.SecurityGuard
import app.core.SequenceBuilder
import app.core.SettingsFragment

import android.app.AlertDialog
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.RippleDrawable
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.commit

import com.google.firebase.analytics.FirebaseAnalytics

class HomeActivity : BaseActivity() {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    /**
     * Set in `onCreate` before either path runs, because `isArabicLanguage` reads it.
     */
    lateinit var prefs: SharedPreferences
    var initialized = false
    var searchEditText: EditText? = null
    var closeSearchButton: ImageView? = null
    var searchButton: ImageView? = null
    var topLogo: ImageView? = null
    /**
     * Tag of the fragment last passed to `showFragment`; the back key compares it against "home".
     */
    var currentTag = "home"

    /**
     * Gets one pair per nav item for each bar built, so with all three containers present it holds
     * 24 pairs and a tag appears once per bar.
     */
    val navItemViews = mutableListOf<Pair<String, LinearLayout>>()

    /**
     * Order sets the on-screen order in every bar; each tag must match a branch in `showFragment`.
     */
    val navItems = listOf(
        NavItem("home",      R.drawable.ic_home,      "Home",      "الرئيسية"),
        NavItem("channels",  R.drawable.ic_tv,        "Channels",  "القنوات"),
        NavItem("movies",    R.drawable.ic_movie,     "Movies",    "الأفلام"),
        NavItem("series",    R.drawable.ic_series,    "Series",    "المسلسلات"),
        NavItem("animation", R.drawable.ic_animation, "Anime",     "أنمي"),
        NavItem("live",      R.drawable.ic_live,      "Live",      "المباريات"),
        NavItem("favorites", R.drawable.ic_favorite_nav, "Favs",  "المفضلة"),
        NavItem("settings",  R.drawable.ic_settings,  "Settings",  "الإعدادات")
    )

    /**
     * Truncates toward zero: at density 2.75, `dp(22)` is 60.5, giving 60 pixels.
     */
    fun dp(value: Int): Int = (value * resources.displayMetrics.density).toInt()

    /**
     * Recolors every bar's items, red for the selected tag and semi-transparent white for the
     * rest; it relies on `buildNavBar` adding the icon as child 0 and the label as child 1.
     */
    fun updateNavSelection(selectedTag: String) {
        val selectedColor = Color.parseColor("#E50914")
        val unselectedColor = Color.parseColor("#99FFFFFF")

        for ((tag, layout) in navItemViews) {
            val color = if (tag == selectedTag) selectedColor else unselectedColor
            (layout.getChildAt(0) as? ImageView)?.setColorFilter(color)
            (layout.getChildAt(1) as? TextView)?.setTextColor(color)
        }
    }

    /**
     * Handles only the back key's down event, in priority order: close an open search, return to
     * home from any other tab, or ask to exit. The press is always consumed, so the default back
     * behavior never runs.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_BACK) {
            if (searchEditText?.visibility == View.VISIBLE) {
                hideSearch()
                return true
            } else if (currentTag != "home") {
                showFragment("home")
                updateNavSelection("home")
                return true
            } else {
                showExitDialog()
                return true
            }
        }
        return super.dispatchKeyEvent(event)
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Reapplies fullscreen each time the window regains focus, since system bars can reappear
     * while focus is elsewhere.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            setFullscreen()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Any exception in setup shows its message in a toast and closes every activity in this
        // task.
        try {
            super.onCreate(savedInstanceState)

            // Detect TV devices
            val isTv = try {
                packageManager.hasSystemFeature("android.software.leanback") ||
                packageManager.hasSystemFeature("android.software.leanback") ||
                !packageManager.hasSystemFeature("android.hardware.touchscreen")
            } catch (e: Exception) { false }

            prefs = getSharedPreferences("MoodTVPrefs", MODE_PRIVATE)
            AppCompatDelegate.setDefaultNightMode(2)

            if (isTv) {
                // TV path
                setContentView(R.layout.activity_home_new)
                val contentView: View = findViewById<View>(android.R.id.content)!!
                Checks.setupRootView(contentView)
                try {
                    SecurityGuard.setSecureFlag(this)
                } catch (e: Exception) {}
                // The TV path returns here without calling `initViews`, so `initialized` remains
                // false as far as this method goes.
                SecurityGuard.verify(this, BackgroundTask(this, 5))
                return
            }

            // Mobile path
            val fromEntry = intent.getBooleanExtra("from_entry", false)
            val verified = intent.getBooleanExtra("security_verified", false)

            // Both extras must be true, so a launch from anywhere other than the entry flow
            // restarts at `EntryActivity`.
            if (!fromEntry || !verified) {
                val intent = Intent(this, EntryActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                // `finishAffinity` closes this activity and the others in its task after the entry
                // screen is started, so the user cannot come back here with the back key.
                startActivity(intent)
                finishAffinity()
                return
            }

            // Only proceed if EntryActivity actually passed through security checks
            if (!SecurityGuard.pendingVerify) {
                val intent = Intent(this, EntryActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(intent)
                finishAffinity()
                return
            }

            setContentView(R.layout.activity_home_new)
            val contentView: View = findViewById<View>(android.R.id.content)!!
            Checks.setupRootView(contentView)
            SecurityGuard.setSecureFlag(this)
            initViews()

        } catch (e: Exception) {
            Toast.makeText(this, "Error: ${e.message}", Toast.LENGTH_LONG).show()
            finishAffinity()
        }
    }

    /**
     * The pending security dialog is shown only once `initViews` has run.
     */
    override fun onResume() {
        super.onResume()
        setFullscreen()
        if (initialized) {
            try {
                SecurityGuard.showPendingDialog(this)
            } catch (e: Exception) {}
        }
    }

    fun initViews() {
        // Idempotent: `initialized` is set before any wiring, so a second call (or one on a
        // finishing activity) returns at once.
        if (isFinishing || isDestroyed) return
        if (initialized) return
        initialized = true

        FirebaseAnalytics.getInstance(this)

        searchEditText = findViewById(R.id.etSearch)
        closeSearchButton = findViewById(R.id.btnCloseSearch)
        searchButton = findViewById(R.id.btnSearch)
        topLogo = findViewById(R.id.ivTopLogo)
        val isArabic = isArabicLanguage()
        // 1 = right-to-left, 0 = left-to-right
        val dir = if (isArabic) { 1 } else { 0 }

        findViewById<LinearLayout>(R.id.topBar)?.setLayoutDirection(dir)

        // Each button shares `NavClickListener`, told apart only by the number passed in.
        findViewById<ImageView>(R.id.btnSearch)?.setOnClickListener(NavClickListener(this, 0))
        closeSearchButton?.setOnClickListener(NavClickListener(this, 1))
        findViewById<ImageView>(R.id.btnRefresh)?.setOnClickListener(NavClickListener(this, 2))
        findViewById<ImageView>(R.id.btnExit)?.setOnClickListener(NavClickListener(this, 3))

        searchEditText?.setOnEditorActionListener(SearchEditorListener(this))

        // Nav bar
        buildNavBar(findViewById(R.id.bottomNavContainer), isSideNav = false, isArabic = isArabic)
        buildNavBar(findViewById(R.id.sideNavLeft), isSideNav = true, isArabic = isArabic)
        buildNavBar(findViewById(R.id.sideNavRight), isSideNav = true, isArabic = isArabic)

        updateNavVisibility()
        showFragment("home")
        setFullscreen()

        try {
            // Started last, after the UI and the home fragment are in place.
            SecurityGuard.checkAsync(this, ResultHandler(SequenceBuilder.checkCallback, 6))
        } catch (e: Exception) {}
    }

    /**
     * Anything other than a stored "ar", including a missing value (defaulting to "en"), means
     * English.
     */
    fun isArabicLanguage(): Boolean = prefs.getString("language", "en") == "ar"

    fun showExitDialog() {
        val isArabic = isArabicLanguage()

        val dialog = AlertDialog.Builder(this)
            .setTitle(if (isArabic) "خروج" else "Exit")
            .setMessage(if (isArabic) "هل تريد إغلاق التطبيق؟" else "Do you want to close the app?")
            .setPositiveButton(if (isArabic) "نعم" else "Yes", ExitClickListener(this, 2))
            .setNegativeButton(if (isArabic) "لا" else "No", null)
            .show()

        // Dialog buttons exist only after `show()`, so the colors are applied afterwards; the safe
        // casts skip a missing button.
        val btnColor = Color.parseColor("#E50914")
        (dialog.getButton(AlertDialog.BUTTON_POSITIVE) as? TextView)?.setTextColor(btnColor)
        (dialog.getButton(AlertDialog.BUTTON_NEGATIVE) as? TextView)?.setTextColor(btnColor)
    }

    /**
     * Creates a new fragment on every call, even for the current tab. An unknown tag still shows
     * the home fragment but is stored as `currentTag` unchanged. This method does not recolor the
     * nav bars; callers pair it with `updateNavSelection`.
     */
    fun showFragment(tag: String) {
        currentTag = tag
        val fragment = when (tag) {
            "home"      -> HomeFragment()
            "channels"  -> ChannelListFragment()
            "movies"    -> MovieBrowseFragment()
            "series"    -> BrowseFragment()
            "animation" -> BrowseFragment2()
            "live"      -> MatchesFragment()
            "favorites" -> FavoritesFragment()
            "settings"  -> SettingsFragment()
            else        -> HomeFragment()
        }
        if (!isFinishing && !isDestroyed) {
            // `allowStateLoss` keeps the commit from throwing if it runs after state has been
            // saved; the transaction may then be lost on recreation.
            supportFragmentManager.commit(allowStateLoss = true) {
                replace(R.id.fragmentContainer, fragment, tag)
            }
        }
    }

    /**
     * Portrait on a non-leanback device shows only the bottom bar. Otherwise the bottom bar hides
     * and a single side bar shows: left for English, right for Arabic. For example, landscape and
     * Arabic gives the right bar only. Unlike `onCreate`, TV here means the leanback feature
     * alone.
     */
    fun updateNavVisibility() {
        val isLandscape = resources.configuration.orientation ==
                Configuration.ORIENTATION_LANDSCAPE
        val isArabic = isArabicLanguage()
        val isTV = packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK)

        // Bottom nav in portrait on touch devices; otherwise side nav on the language's side
        findViewById<HorizontalScrollView?>(R.id.bottomNavScroll)
            ?.setVisibility(if (!isLandscape && !isTV) View.VISIBLE else View.GONE)
        findViewById<ScrollView?>(R.id.sideNavLeftScroll)
            ?.setVisibility(if ((!isLandscape && !isTV) || isArabic) View.GONE else View.VISIBLE)
        findViewById<ScrollView?>(R.id.sideNavRightScroll)
            ?.setVisibility(if ((!isLandscape && !isTV) || !isArabic) View.GONE else View.VISIBLE)
    }

    /**
     * API 30 and later hide the bars through the insets controller; older versions use the
     * deprecated immersive-sticky flags. Both keep the screen on, and any failure is ignored.
     */
    fun setFullscreen() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val controller = window.insetsController
                if (controller != null) {
                    controller.hide(
                        WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars()
                    )
                    InsetsHelper.applyBarsBehavior(controller)
                }
            } else {
                @Suppress("DEPRECATION")
                window.decorView.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                )
            }
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } catch (e: Exception) {}
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Skipped until `initViews` has run, so a rotation before the views are wired does
        // nothing.
        if (initialized) {
            updateNavVisibility()
        }
    }

    /**
     * A missing container is skipped, and existing children are cleared before the items are
     * rebuilt. Each item is a vertical layout holding an icon and then a label; its click goes to
     * `ClickHandler` with the item.
     */
    fun buildNavBar(container: LinearLayout?, isSideNav: Boolean, isArabic: Boolean) {
        if (container == null) return
        container.removeAllViews()

        for (navItem in navItems) {
            val layout = LinearLayout(this)
            val verticalOrientation = 1
            val centerGravity = 17
            val isFocusable = true
            val isClickable = true

            layout.orientation = verticalOrientation
            layout.gravity = centerGravity
            layout.isFocusable = isFocusable
            layout.isClickable = isClickable

            val semiRed = Color.parseColor("#44E50914")

            // The white `ColorDrawable` is the ripple's mask, limiting the semi-red ripple to the
            // item's bounds with no visible content behind it.
            layout.background = RippleDrawable(
                ColorStateList.valueOf(semiRed),
                null,
                ColorDrawable(Color.WHITE)
            )

            layout.setOnClickListener(ClickHandler(this, navItem, 6))

            // Side items take full width and wrap height, and get a focus listener for D-pad
            // navigation. Bottom items use width 0 with weight 1, so the eight items split the
            // bar's width equally.
            if (isSideNav) {
                layout.setPadding(dp(4), dp(10), dp(4), dp(10))
                layout.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                layout.setOnFocusChangeListener(
                    FocusEffectListener(4)
                )
            } else {
                layout.setPadding(dp(12), dp(6), dp(12), dp(6))
                layout.layoutParams = LinearLayout.LayoutParams(
                    0,
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    1f
                )
            }

            val icon = ImageView(this)
            icon.setImageResource(navItem.iconRes)
            val iconSize = if (isSideNav) dp(22) else dp(26)
            icon.layoutParams = LinearLayout.LayoutParams(iconSize, iconSize).apply {
                gravity = centerGravity
            }
            // Starts unselected; the `updateNavSelection` call after the loop marks the current
            // tag.
            icon.setColorFilter(Color.parseColor("#99FFFFFF"))

            val label = TextView(this)
            label.text = if (isArabic) navItem.labelAr else navItem.label
            label.textSize = if (isSideNav) 10f else 11f
            label.setTextColor(Color.parseColor("#99FFFFFF"))
            label.gravity = centerGravity
            label.maxLines = 1
            label.setPadding(0, dp(2), 0, 0)

            layout.addView(icon)
            layout.addView(label)
            container.addView(layout)
            navItemViews.add(Pair(navItem.tag, layout))
        }

        updateNavSelection(currentTag)
    }

    /**
     * Restores the top bar to its resting state and hides the keyboard using the search field's
     * window token.
     */
    fun hideSearch() {
        searchEditText?.setText("")
        searchEditText?.setVisibility(View.GONE)
        closeSearchButton?.setVisibility(View.GONE)
        topLogo?.setVisibility(View.VISIBLE)
        searchButton?.setVisibility(View.VISIBLE)
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(searchEditText?.windowToken, 0)
    }
}
