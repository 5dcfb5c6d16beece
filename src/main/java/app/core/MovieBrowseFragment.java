/*
 * Builds a movie-browsing screen entirely in code and filters the loaded movies on the device.
 * onCreateView picks one of two layouts from isTvLayout(): landscape or TV gets a left category
 * sidebar, and portrait touch devices get a chip row. Both layouts add the same filter-button bar
 * and the same progress / grid / empty views. onViewCreated sizes the grid from the screen width
 * and starts the movie load through MovieApi. applyFilters narrows items by categoryId,
 * genreFilter, yearFilter and languageFilter, sorts by sortAscending and installs a fresh
 * ContentAdapter, so it must be re-run after any of those fields change.
 */
package app.core;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.ixlerix.app.models.Category;
import com.ixlerix.app.models.Movie;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

// ─────────────────────────────────────────────────────────────────────────────
//  MovieBrowseFragment
//  Sidebar layout:
//    Phone  (portrait, touchscreen): horizontal ChipGroup at top
//    Landscape / TV:                 left sidebar with vertical list
// ─────────────────────────────────────────────────────────────────────────────
public final class MovieBrowseFragment extends Fragment {

    // ── Genre: labels + TMDb keywords ─────────────────────────────────────────

    public static final List<String> genreLabels = CollectionsKt.listOf(new String[]{
        "All", "Action", "Adventure", "Sci-Fi", "Thriller",
        "Horror", "Comedy", "Drama", "Anime", "War", "Historical"
    });

    /**
     * Parallel to genreLabels and genreKeywords by index: all three have 11 entries, and entry i
     * of each describes the same genre.
     */
    public static final List<String> genreLabelsAr = CollectionsKt.listOf(new String[]{
        "الكل", "حركي", "مغامرات", "خيال علمي", "إثارة",
        "رعب", "كوميدي", "دراما", "أنيمي", "حرب", "تاريخي"
    });

    // Each keyword entry lists English and Arabic alternatives separated by "|".
    public static final List<String> genreKeywords = CollectionsKt.listOf(new String[]{
        "all",
        "action|حركة|أكشن|حركي",
        "adventure|مغامرة|مغامرات",
        "science fiction|خيال علمي|خيال",
        "thriller|إثارة|تشويق",
        "horror|رعب",
        "comedy|كوميديا|كوميدي",
        "drama|دراما",
        "animation|رسوم متحركة|أنيمي|أنيميشن",
        "war|حرب|حروب",
        "history|تاريخ|تاريخي"
    });

    // ── Year: label == value (no translation needed) ──────────────────────────

    public static final ArrayList<String> years;
    static {
        // "All" comes first, then years newest to oldest; each entry is both the shown label and
        // the string compared with Movie.getYear().
        ArrayList<String> ys = new ArrayList<>();
        ys.add("All");
        for (int y = 2026; y >= 2000; y--) ys.add(String.valueOf(y));
        years = ys;
    }

    // ── Language: label + TMDb language code ──────────────────────────────────

    public static final List<String> languageLabels = CollectionsKt.listOf(new String[]{
        "All", "Arabic", "English", "French", "Turkish",
        "Spanish", "Italian", "German", "Hindi", "Asian"
    });

    /**
     * Parallel to languageLabels and languageCodes by index; all three have 10 entries.
     */
    public static final List<String> languageLabelsAr = CollectionsKt.listOf(new String[]{
        "الكل", "عربي", "إنجليزي", "فرنسي", "تركي",
        "إسباني", "إيطالي", "ألماني", "هندي", "آسيوي"
    });

    // 'asian' is a special multi-code sentinel handled in applyFilters
    public static final List<String> languageCodes = CollectionsKt.listOf(new String[]{
        "all", "ar", "en", "fr", "tr", "es", "it", "de", "hi", "asian"
    });

    // ── State ─────────────────────────────────────────────────────────────────

    public Object categories = CollectionsKt.emptyList();
    /**
     * Compared with each movie's category id and with each sidebar row's id; the ALL row uses
     * null, so it is the active one when nothing is chosen.
     */
    public String categoryId;        // null = All

    /**
     * The full loaded list; applyFilters never changes it and builds new lists, so clearing a
     * filter restores hidden movies.
     */
    public List<Movie> items        = CollectionsKt.emptyList();

    /**
     * "all" in any of these three fields skips that filter stage; genreFilter is split on "|" and
     * its parts are compared as given, so they must be lowercase.
     */
    public String genreFilter    = "all";
    public String yearFilter     = "all";
    public String languageFilter = "all";
    /**
     * false by default; picks which of the two SortComparator instances applyFilters uses.
     */
    public boolean sortAscending;
    /**
     * Created in addContentViews, so this field and emptyView are null until onCreateView has run.
     */
    public ProgressBar progressBar;
    public TextView emptyView;

    // Phone layout
    public ChipGroup chipGroup;

    // TV layout sidebar, shared content grid
    public LinearLayout categoryList;
    /**
     * Starts GONE; applyFilters makes it visible once the filtered result is non-empty.
     */
    public RecyclerView contentList;

    // Filter bar buttons
    public TextView sortButton;
    /**
     * These are replaced each time buildFilterBar runs.
     */
    public TextView genreButton;
    public TextView yearButton;
    public TextView langButton;

    // ── Localisation ──────────────────────────────────────────────────────────

    public final boolean isArabic() {
        // Reads the "language" preference with "en" as default. Any exception, such as
        // requireActivity() failing while the fragment is detached, yields false and thus English
        // text.
        try {
            String lang = requireActivity()
                .getSharedPreferences("MoodTVPrefs", Context.MODE_PRIVATE)
                .getString("language", "en");
            return "ar".equals(lang);
        } catch (Exception e) { return false; }
    }

    /**
     * Landscape returns true, then a leanback device returns true, then a device without a
     * touchscreen returns true. A portrait touchscreen device gets false, and so does any
     * exception, which falls back to the phone layout.
     */
    public final boolean isTvLayout() {
        try {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) return true;
            PackageManager pm = requireActivity().getPackageManager();
            if (pm.hasSystemFeature(PackageManager.FEATURE_LEANBACK)) return true;
            return !pm.hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN);
        } catch (Exception e) { return false; }
    }

    // ── Theme ─────────────────────────────────────────────────────────────────

    public static void styleChip(Chip chip) {
        // White text on a background that is red when checked and dark grey otherwise, with a thin
        // grey stroke.
        chip.setTextColor(0xFFFFFFFF);
        // The checked state must come before the empty state set, because a ColorStateList uses
        // the first matching set and the empty set matches every state.
        ColorStateList bg = new ColorStateList(
            new int[][]{ new int[]{android.R.attr.state_checked}, new int[]{} },
            new int[]{ Color.parseColor("#E50914"), Color.parseColor("#2A2A2A") }
        );
        chip.setChipBackgroundColor(bg);
        chip.setChipStrokeWidth(1);
        chip.setChipStrokeColor(ColorStateList.valueOf(Color.parseColor("#444444")));
    }

    // ── Lifecycle ─────────────────────────────────────────────────────────────

    @Override
    public final View onCreateView(LayoutInflater inflater,
                             android.view.ViewGroup container, Bundle savedInstanceState) {
        // Only one branch runs, so only one of categoryList and chipGroup gets assigned and the
        // other stays null.
        if (isTvLayout()) {
            LinearLayout root = new LinearLayout(requireContext());
            root.setOrientation(LinearLayout.HORIZONTAL);
            root.setBackgroundColor(Color.parseColor("#121212"));
            root.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));

            ScrollView scroll = new ScrollView(requireContext());
            // The sidebar has a fixed 160dp width and full height, and it scrolls vertically when
            // the categories overflow.
            LinearLayout.LayoutParams sl = new LinearLayout.LayoutParams(dp(160), -1);
            scroll.setLayoutParams(sl);
            scroll.setBackgroundColor(Color.parseColor("#CC141414"));
            scroll.setVerticalScrollBarEnabled(false);

            LinearLayout inner = new LinearLayout(requireContext());
            inner.setOrientation(LinearLayout.VERTICAL);
            inner.setPadding(0, dp(6), 0, dp(12));
            categoryList = new LinearLayout(requireContext());
            categoryList.setOrientation(LinearLayout.VERTICAL);
            inner.addView(categoryList);
            scroll.addView(inner);
            root.addView(scroll);

            LinearLayout content = new LinearLayout(requireContext());
            content.setOrientation(LinearLayout.VERTICAL);
            // A zero width with weight 1 lets the content column take all width left beside the
            // sidebar.
            LinearLayout.LayoutParams cl = new LinearLayout.LayoutParams(0, -1, 1f);
            content.setLayoutParams(cl);
            // The filter bar is added first, so it sits above the progress bar, grid and empty
            // view.
            content.addView(buildFilterBar());
            addContentViews(content);
            root.addView(content);
            return root;
        } else {
            LinearLayout root = new LinearLayout(requireContext());
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.parseColor("#121212"));
            root.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));

            HorizontalScrollView hs = new HorizontalScrollView(requireContext());
            hs.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
            hs.setHorizontalScrollBarEnabled(false);
            hs.setPadding(dp(12), dp(10), dp(12), dp(4));
            ChipGroup cg = new ChipGroup(requireContext());
            // Single selection allows at most one checked chip in the row at a time.
            cg.setSingleSelection(true);
            cg.setChipSpacingHorizontal(dp(8));
            chipGroup = cg;
            hs.addView(cg);
            root.addView(hs);

            root.addView(buildFilterBar());
            addContentViews(root);
            return root;
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Checks.applyInsets(view);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // The column count is the screen width divided by a minimum cell width, then clamped. A
        // 1080px phone at density 2.625 has a 420px cell, giving 2 columns (range 2–5). A 1920px
        // TV at density 2 has a 360px cell, giving 5 columns (range 2–6).
        int cols = isTvLayout()
            ? RangesKt.coerceIn(dm.widthPixels / (int)(180 * dm.density), 2, 6)
            : RangesKt.coerceIn(dm.widthPixels / (int)(160 * dm.density), 2, 5);
        // The layout manager is set here, before applyFilters attaches any adapter.
        if (contentList != null) contentList.setLayoutManager(new GridLayoutManager(requireContext(), cols));

        // The progress bar is shown while the movie list loads.
        if (progressBar != null) progressBar.setVisibility(View.VISIBLE);

        // Load the movies off the main thread
        BrowseFragmentAction load = new BrowseFragmentAction(this, 5);
        MovieApi.getMovieList(new LoadTask(3, load));
    }

    /**
     * The grid and the empty view both have zero height with weight 1. applyFilters shows only one
     * of them at a time, so the visible one fills the space under the progress bar.
     */
    public final void addContentViews(LinearLayout parent) {
        progressBar = new ProgressBar(requireContext());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-2, -2);
        lp.gravity = android.view.Gravity.CENTER;
        lp.topMargin = dp(40);
        progressBar.setLayoutParams(lp);
        parent.addView(progressBar);

        contentList = new RecyclerView(requireContext());
        contentList.setLayoutParams(new LinearLayout.LayoutParams(-1, 0, 1f));
        contentList.setPadding(dp(8), dp(4), dp(8), dp(8));
        contentList.setClipToPadding(false);
        contentList.setVisibility(View.GONE);
        parent.addView(contentList);

        emptyView = new TextView(requireContext());
        emptyView.setText(isArabic() ? "لا توجد أفلام" : "No movies found");
        emptyView.setTextSize(16); emptyView.setTextColor(0xFF888888);
        emptyView.setGravity(android.view.Gravity.CENTER);
        emptyView.setVisibility(View.GONE);
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(-1, 0, 1f));
        parent.addView(emptyView);
    }

    // ── Filter bar ────────────────────────────────────────────────────────────

    public final android.view.ViewGroup buildFilterBar() {
        // The buttons appear in the row as sort, genre, year, language, and each gets its own
        // BrowseFragmentAction mode (1 to 4) as its click action.
        boolean ar = isArabic();
        sortButton  = btn(new BrowseFragmentAction(this, 1), ar ? "حديثاً" : "Recent");
        genreButton = btn(new BrowseFragmentAction(this, 2), ar ? "النوع ▾" : "Genre ▾");
        yearButton  = btn(new BrowseFragmentAction(this, 3), ar ? "السنة ▾" : "Year ▾");
        langButton  = btn(new BrowseFragmentAction(this, 4), ar ? "اللغة ▾" : "Lang ▾");

        HorizontalScrollView scroll = new HorizontalScrollView(requireContext());
        scroll.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        scroll.setHorizontalScrollBarEnabled(false);
        scroll.setPadding(dp(12), dp(4), dp(12), dp(8));
        LinearLayout row = new LinearLayout(requireContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(android.view.Gravity.CENTER_VERTICAL);
        for (TextView b : (List<TextView>) CollectionsKt.listOf(new TextView[]{sortButton, genreButton, yearButton, langButton}))
            row.addView(b);
        scroll.addView(row);
        return scroll;
    }

    /**
     * The click action is wrapped in a RowClickListener. Making the button focusable lets D-pad
     * and remote navigation reach it, and FocusEffectListener reacts to focus changes.
     */
    public final TextView btn(kotlin.jvm.functions.Function1 click, String label) {
        TextView tv = new TextView(requireContext());
        tv.setText(label); tv.setTextSize(13); tv.setTextColor(0xFFFFFFFF);
        tv.setBackgroundColor(Color.parseColor("#2A2A2A"));
        tv.setPadding(dp(14), dp(8), dp(14), dp(8));
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-2, -2);
        lp.setMarginEnd(dp(8));
        tv.setLayoutParams(lp);
        tv.setOnClickListener(new app.core.RowClickListener(1, click));
        tv.setFocusable(true);
        tv.setOnFocusChangeListener(new app.core.FocusEffectListener(12));
        return tv;
    }

    // ── Category list ─────────────────────────────────────────────────────────

    public final void populateCategories() {
        // Old rows are removed first, so calling this again after categories or categoryId change
        // does not duplicate entries. Without a sidebar (the phone layout) it does nothing.
        LinearLayout col = categoryList;
        if (col == null) return;
        col.removeAllViews();
        addCategoryItem(col, isArabic() ? "الكل" : "ALL", null);
        for (Category c : (Iterable<Category>) categories) {
            // Locale.ROOT keeps upper-casing independent of the device locale, for example Turkish
            // dotted and dotless i.
            addCategoryItem(col, c.getName().toUpperCase(Locale.ROOT), c.getId());
        }
    }

    public final void addCategoryItem(LinearLayout col, String label, String id) {
        // A row is active when its id equals categoryId, including the ALL row (null) while no
        // category is chosen.
        boolean active = Intrinsics.areEqual(categoryId, id);
        TextView tv = new TextView(requireContext());
        tv.setText(label);
        tv.setTextSize(14);
        tv.setTextColor(Color.parseColor(active ? "#E50914" : "#AAAAAA"));
        tv.setTypeface(active ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        tv.setPadding(dp(14), dp(11), dp(14), dp(11));
        if (active) tv.setBackgroundColor(Color.parseColor("#15E50914"));
        tv.setFocusable(true); tv.setClickable(true);
        // Each row's click handler is bound to that row's id.
        tv.setOnClickListener(new app.core.ClickHandler(this, id, 16));
        tv.setOnFocusChangeListener(new app.core.FocusHighlightListener(1, active));
        col.addView(tv);
        // A 1px divider inset 14dp on each side follows every row.
        View div = new View(requireContext());
        LinearLayout.LayoutParams dp2 = new LinearLayout.LayoutParams(-1, 1);
        dp2.setMargins(dp(14), 0, dp(14), 0);
        div.setLayoutParams(dp2);
        div.setBackgroundColor(Color.parseColor("#15FFFFFF"));
        col.addView(div);
    }

    // ── Filter + display ──────────────────────────────────────────────────────

    public final void applyFilters() {
        // The stages run in order: category, genre, year, language, then sort. Each stage copies
        // the survivors into a new list, so an early empty result leaves every later stage with
        // nothing to keep.
        List<Movie> result = items;

        if (categoryId != null) {
            List<Movie> filtered = new ArrayList<>();
            for (Movie i : result) {
                if (Intrinsics.areEqual(i.getCategoryId(), categoryId)) filtered.add(i);
            }
            result = filtered;
        }

        if (!"all".equals(genreFilter)) {
            // genreFilter holds keywords separated by "|"
            List<String> parts = StringsKt.split(genreFilter, new String[]{"|"}, false, 0);
            List<Movie> filtered = new ArrayList<>();
            for (Movie i : result) {
                String g = i.getTmdbGenres().toLowerCase(Locale.ROOT);
                // A movie passes if it contains ANY of the "|"-separated parts
                for (String part : parts) {
                    if (StringsKt.contains(g, part, false)) {
                        filtered.add(i);
                        break;
                    }
                }
            }
            result = filtered;
        }

        if (!"all".equals(yearFilter)) {
            List<Movie> filtered = new ArrayList<>();
            for (Movie i : result) {
                // Years match only by exact string equality with the selected entry.
                if (Intrinsics.areEqual(i.getYear(), yearFilter)) filtered.add(i);
            }
            result = filtered;
        }

        if (!"all".equals(languageFilter)) {
            List<Movie> filtered = new ArrayList<>();
            for (Movie i : result) {
                String lang = i.getLanguage().toLowerCase(Locale.ROOT);
                // "asian" accepts any of ja, ko, zh or th; every other code must equal the movie's
                // lower-cased language exactly.
                boolean matches = "asian".equals(languageFilter)
                    ? CollectionsKt.listOf(new String[]{"ja", "ko", "zh", "th"}).contains(lang)
                    : lang.equals(languageFilter);
                if (matches) filtered.add(i);
            }
            result = filtered;
        }

        // sortedWith returns a new, stably sorted list and leaves the filtered list unchanged.
        result = sortAscending
            ? CollectionsKt.sortedWith(result, new app.core.SortComparator(15))
            : CollectionsKt.sortedWith(result, new app.core.SortComparator(14));

        // On an empty result the old adapter stays attached but its grid is hidden behind the
        // empty message.
        if (result.isEmpty()) {
            if (contentList != null) contentList.setVisibility(View.GONE);
            if (emptyView != null) emptyView.setVisibility(View.VISIBLE);
        } else {
            if (contentList != null) contentList.setVisibility(View.VISIBLE);
            if (emptyView != null) emptyView.setVisibility(View.GONE);
            // A new adapter is built on every call, with BrowseFragmentAction mode 0 as its item
            // action.
            if (contentList != null) contentList.setAdapter(new ContentAdapter(result, new BrowseFragmentAction(this, 0), 4));
        }
    }

    /**
     * The popup is 200dp wide and as tall as its content. Being modal, it takes touches and key
     * input until it closes. The item click listener gets both the callback and the popup itself.
     */
    public final void showPopup(View anchor, List items, kotlin.jvm.functions.Function1 cb) {
        ListPopupWindow lp = new ListPopupWindow(requireContext());
        lp.setAnchorView(anchor);
        lp.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#DD111111")));
        lp.setWidth(dp(200)); lp.setHeight(-2); lp.setModal(true);
        lp.setAdapter(new ChoiceListAdapter(items, this, requireContext(), 1));
        lp.setOnItemClickListener(new app.core.ItemClickListener(cb, lp, 1));
        lp.show();
    }

    // ── Helpers ───────────────────────────────────────────────────────────────

    public final int dp(int v) {
        // The cast truncates: 12dp at density 2.625 is 31.5, which becomes 31px.
        return (int)(v * getResources().getDisplayMetrics().density);
    }
}
