/*
 * Builds a browse screen in code: a scrolling row of sort, genre, year and language chips above a
 * grid of media items, with a progress bar and an empty-state message. onCreateView creates the
 * views and stores them in fields. onViewCreated then sizes the grid columns, shows the progress
 * bar and starts MovieApi.getMovieList with a LoadTask around a BrowseClickHandler. applyFilters
 * reads the items field and the genreFilter, yearFilter, languageFilter and sortDescending fields,
 * narrows and sorts the list, and either installs a new EpisodeAdapter or shows the empty message.
 * createChip and showPopup build the chips and their choice lists.
 */
package app.core;

import kotlin.collections.IntIterator;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;

import kotlin.text.StringsKt;
import kotlin.ranges.IntRange;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.Color;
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
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class BrowseFragment2 extends Fragment {
    public static final List animationKeywords;
    public static final ArrayList years;
    /**
     * The three language lists have ten entries each and line up by position, so the display name
     * at an index in either language pairs with the code at the same index; applyFilters treats
     * "all" and "asian" specially.
     */
    public static final List languageNames = CollectionsKt.listOf(new String[]{"All", "Arabic", "English", "French", "Turkish", "Spanish", "Italian", "German", "Hindi", "Asian"});
    public static final List arabicLanguageNames = CollectionsKt.listOf(new String[]{"الكل", "عربي", "إنجليزي", "فرنسي", "تركي", "إسباني", "إيطالي", "ألماني", "هندي", "آسيوي"});
    public static final List languageCodes = CollectionsKt.listOf(new String[]{"all", "ar", "en", "fr", "tr", "es", "it", "de", "hi", "asian"});
    /**
     * Genres pair up by position in the same way; each genreKeywords entry holds pipe-separated
     * terms, so applyFilters lets "action" or any of its Arabic forms match the same choice.
     */
    public static final List genreNames = CollectionsKt.listOf(new String[]{"All", "Action", "Adventure", "Sci-Fi", "Thriller", "Horror", "Comedy", "Drama", "War", "Historical"});
    public static final List arabicGenreNames = CollectionsKt.listOf(new String[]{"الكل", "حركي", "مغامرات", "خيال علمي", "إثارة", "رعب", "كوميدي", "دراما", "حرب", "تاريخي"});
    public static final List genreKeywords = CollectionsKt.listOf(new String[]{"all", "action|حركة|أكشن|حركي", "adventure|مغامرة|مغامرات", "science fiction|خيال علمي|خيال", "thriller|إثارة|تشويق", "horror|رعب", "comedy|كوميديا|كوميدي", "drama|دراما", "war|حرب|حروب", "history|تاريخ|تاريخي"});
    /**
     * Typed as Object but cast to an Iterable of MediaItem in applyFilters, so only such a list
     * may be stored here; it starts empty, so filtering before a load reaches the empty state.
     */
    public Object items = CollectionsKt.emptyList();
    public TextView emptyView;
    /**
     * Each filter field holds the selected code or keyword string, and the value "all" turns that
     * filter stage off.
     */
    public String genreFilter = "all";
    public TextView genreView;
    public String languageFilter = "all";
    public TextView languageView;
    public ProgressBar progressBar;
    public RecyclerView recyclerView;
    /**
     * False by default, which makes applyFilters sort with SortComparator(1).
     */
    public boolean sortDescending;
    public TextView sortView;
    public String yearFilter = "all";
    public TextView yearView;

    static {
        List keywords = CollectionsKt.listOf(new String[]{"animation", "رسوم متحركة", "أنيمي", "أنيميشن", "انمي", "انيميشن"});
        animationKeywords = keywords;
        // "All" followed by the years from 2026 down to 2000
        Collection allEntry = (Collection) CollectionsKt.listOf("All");
        // Stepping by -1 from 2026 to 2000 gives 27 years, so years ends up with 28 entries.
        kotlin.ranges.IntProgression range = kotlin.ranges.IntProgression.Companion.fromClosedRange(2026, 2000, -1);
        // The capacity is only a sizing hint; the list grows as the years are added.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(range, 10));
        Iterator it = range.iterator();
        while (((IntIterator) it).hasNext()) {
            arrayList.add(String.valueOf(((IntIterator) it).nextInt()));
        }
        years = new ArrayList(CollectionsKt.plus(allEntry, (Iterable) arrayList));
    }

    /**
     * Filters run in a fixed order of genre, year, then language, each on the previous stage's
     * output; because every stage only removes items, the order changes nothing but the amount of
     * work.
     */
    public final void applyFilters() {
        Object filtered = this.items;
        if (!Intrinsics.areEqual(this.genreFilter, "all")) {
            // For genreFilter "horror|رعب" the terms are "horror" and "رعب"; an item whose
            // lowercased genre is "action, horror" is kept because it contains "horror".
            List genreTerms = StringsKt.split(this.genreFilter, new String[]{"|"}, false, 0);
            ArrayList arrayList = new ArrayList();
            for (Object obj : (Iterable) filtered) {
                // Locale.ROOT keeps lowercasing independent of the device locale; the terms
                // themselves are not lowercased, so they must already be lower case to match.
                String lowerCase = ((MediaItem) obj).genre.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                Iterable iterable = (Iterable) genreTerms;
                if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                    Iterator it = iterable.iterator();
                    while (it.hasNext()) {
                        // The break adds an item only once, even when several of its terms match.
                        if (StringsKt.contains(lowerCase, (String) it.next(), false)) {
                            arrayList.add(obj);
                            break;
                        }
                    }
                }
            }
            filtered = arrayList;
        }
        if (!Intrinsics.areEqual(this.yearFilter, "all")) {
            Iterable iterable2 = (Iterable) filtered;
            ArrayList arrayList2 = new ArrayList();
            for (Object obj2 : iterable2) {
                // This is an exact string match: an item whose year is "2024" passes the filter
                // "2024", but any other written form of that year does not.
                if (Intrinsics.areEqual(((MediaItem) obj2).year, this.yearFilter)) {
                    arrayList2.add(obj2);
                }
            }
            filtered = arrayList2;
        }
        if (!Intrinsics.areEqual(this.languageFilter, "all")) {
            Iterable iterable3 = (Iterable) filtered;
            ArrayList arrayList3 = new ArrayList();
            for (Object obj3 : iterable3) {
                String lowerCase2 = ((MediaItem) obj3).language.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerCase2, "toLowerCase(...)");
                // The "asian" code stands for a group, so an item with language "ja", "ko", "zh"
                // or "th" passes; every other code needs exact equality with the lowercased item
                // language, so "FR" passes the filter "fr".
                if (Intrinsics.areEqual(this.languageFilter, "asian")) {
                    if (CollectionsKt.listOf(new String[]{"ja", "ko", "zh", "th"}).contains(lowerCase2)) {
                        arrayList3.add(obj3);
                    }
                } else if (lowerCase2.equals(this.languageFilter)) {
                    arrayList3.add(obj3);
                }
            }
            filtered = arrayList3;
        }
        Iterable iterable4 = (Iterable) filtered;
        // sortedWith builds a new list each time and items is never modified, so filters can be
        // changed and reapplied to the full set.
        List sorted = this.sortDescending ? CollectionsKt.sortedWith(iterable4, new SortComparator(2)) : CollectionsKt.sortedWith(iterable4, new SortComparator(1));
        // When nothing is left, the grid is hidden (GONE) and the message shown (VISIBLE); the
        // previous adapter stays attached but cannot be seen.
        if (sorted.isEmpty()) {
            RecyclerView recyclerView = this.recyclerView;
            // The views are null-checked, so a call made before onCreateView has assigned them
            // only does the filtering.
            if (recyclerView != null) {
                recyclerView.setVisibility(8);
            }
            TextView textView = this.emptyView;
            if (textView != null) {
                textView.setVisibility(0);
                return;
            }
            return;
        }
        RecyclerView recyclerView2 = this.recyclerView;
        if (recyclerView2 != null) {
            recyclerView2.setVisibility(0);
        }
        TextView textView2 = this.emptyView;
        if (textView2 != null) {
            textView2.setVisibility(8);
        }
        RecyclerView recyclerView3 = this.recyclerView;
        if (recyclerView3 != null) {
            recyclerView3.setAdapter(new EpisodeAdapter(this, sorted, new BrowseClickHandler(this, 0)));
        }
    }

    /**
     * Builds one filter chip with white 13sp text on a dark fill, 14 by 8 dp padding and an 8 dp
     * end margin, sized to its content (-2 is WRAP_CONTENT). Making it focusable lets a remote or
     * keyboard reach it, and clicks go through RowClickListener to clickCallback.
     */
    public final TextView createChip(Function1 clickCallback, String str) {
        TextView textView = new TextView(requireContext());
        textView.setText(str);
        textView.setTextSize(13.0f);
        textView.setTextColor(-1);
        textView.setBackgroundColor(Color.parseColor("#2A2A2A"));
        textView.setPadding(dp(14), dp(8), dp(14), dp(8));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
        layoutParams.setMarginEnd(dp(8));
        textView.setLayoutParams(layoutParams);
        textView.setOnClickListener(new RowClickListener(0, clickCallback));
        textView.setFocusable(true);
        textView.setOnFocusChangeListener(new FocusEffectListener(14));
        return textView;
    }

    /**
     * Converts dp to pixels by scaling with the screen density and truncating; at density 2.75,
     * dp(14) is 38.5 and returns 38.
     */
    public final int dp(int i) {
        return (int) (i * getResources().getDisplayMetrics().density);
    }

    /**
     * True only when the stored "language" preference is exactly "ar", with a missing value read
     * as "en". Any exception, such as requireActivity failing while the fragment is detached,
     * gives false, so labels fall back to English.
     */
    public final boolean isArabic() {
        try {
            return Intrinsics.areEqual(requireActivity().getSharedPreferences("MoodTVPrefs", 0).getString("language", "en"), "ar");
        } catch (Exception ignored) {
            return false;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // A vertical root that fills its parent holds the chip strip, progress bar, grid and empty
        // message, in that order.
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(1);
        root.setBackgroundColor(Color.parseColor("#121212"));
        root.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        boolean arabic = isArabic();
        // Labels are chosen once here from isArabic, so a language change only shows after the
        // view is rebuilt.
        String sortLabel = arabic ? "حديثاً" : "Recent";
        sortView = createChip(new BrowseClickHandler(this, 1), sortLabel);
        String genreLabel = arabic ? "النوع ▾" : "Genre ▾";
        genreView = createChip(new BrowseClickHandler(this, 2), genreLabel);
        String yearLabel = arabic ? "السنة ▾" : "Year ▾";
        yearView = createChip(new BrowseClickHandler(this, 3), yearLabel);
        String languageLabel = arabic ? "اللغة ▾" : "Lang ▾";
        languageView = createChip(new BrowseClickHandler(this, 4), languageLabel);
        HorizontalScrollView chipScroll = new HorizontalScrollView(requireContext());
        chipScroll.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        chipScroll.setHorizontalScrollBarEnabled(false);
        chipScroll.setPadding(dp(12), dp(10), dp(12), dp(8));
        LinearLayout chipRow = new LinearLayout(requireContext());
        chipRow.setOrientation(0);
        // Gravity 16 centres the chips vertically within the row.
        chipRow.setGravity(16);
        for (TextView chip : (List<TextView>) CollectionsKt.listOf(new TextView[]{sortView, genreView, yearView, languageView})) {
            chipRow.addView(chip);
        }
        chipScroll.addView(chipRow);
        root.addView(chipScroll);
        ProgressBar bar = new ProgressBar(requireContext());
        LinearLayout.LayoutParams barParams = new LinearLayout.LayoutParams(-2, -2);
        // Gravity 17 centres the spinner horizontally in the vertical root, 40 dp below the chips.
        barParams.gravity = 17;
        barParams.topMargin = dp(40);
        bar.setLayoutParams(barParams);
        progressBar = bar;
        root.addView(bar);
        RecyclerView grid = new RecyclerView(requireContext());
        // A height of 0 with weight 1 lets the grid take all the space left below the chips. The
        // empty message uses the same weight, both start GONE, and applyFilters later makes one of
        // them visible.
        grid.setLayoutParams(new LinearLayout.LayoutParams(-1, 0, 1.0f));
        grid.setPadding(dp(8), dp(4), dp(8), dp(8));
        grid.setClipToPadding(false);
        grid.setVisibility(8);
        recyclerView = grid;
        root.addView(grid);
        TextView empty = new TextView(requireContext());
        empty.setText(isArabic() ? "لا يوجد محتوى أنيميشن" : "No animation found");
        empty.setTextSize(16.0f);
        empty.setTextColor(-7829368);
        empty.setGravity(17);
        empty.setVisibility(8);
        empty.setLayoutParams(new LinearLayout.LayoutParams(-1, 0, 1.0f));
        emptyView = empty;
        root.addView(empty);
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        int spanCount;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Checks.prepareView(view);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Landscape, TV and non-touch devices get wider cells and up to six columns
        try {
            // The device counts as a phone unless the screen is in landscape (orientation 2), it
            // declares the leanback feature, or it has no touchscreen.
            boolean isPhone = true;
            if (getResources().getConfiguration().orientation == 2 || requireActivity().getPackageManager().hasSystemFeature("android.software.leanback") || !requireActivity().getPackageManager().hasSystemFeature("android.hardware.touchscreen")) {
                isPhone = false;
            }
            // Columns are the screen width divided by a cell of 160 dp on phones or 180 dp
            // otherwise, clamped to 2–5 or 2–6. A 1080 px phone at density 2.75 has 440 px cells
            // and gets 2 columns; a 1920 px screen at density 2.0 has 360 px cells and gets 5;
            // 3840 px at that density gives 10, clamped to 6.
            spanCount = RangesKt.coerceIn(displayMetrics.widthPixels / ((int) ((isPhone ? 160 : 180) * displayMetrics.density)), isPhone ? 2 : 2, isPhone ? 5 : 6);
        } catch (Exception ignored) {
            // If any of these lookups throws, phone sizing is used.
            spanCount = RangesKt.coerceIn(displayMetrics.widthPixels / ((int) (160 * displayMetrics.density)), 2, 5);
        }
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), spanCount));
        }
        ProgressBar progressBar = this.progressBar;
        if (progressBar != null) {
            // The spinner is shown before the request starts, while the grid and the empty message
            // stay GONE until applyFilters picks one.
            progressBar.setVisibility(0);
        }
        BrowseClickHandler listener = new BrowseClickHandler(this, 5);
        MovieApi.getMovieList(new LoadTask(3, listener));
    }

    /**
     * Opens a modal dark list anchored to view, 200 dp wide and as tall as its rows, filled
     * through ChoiceListAdapter; a tapped row goes to ItemClickListener, which is given both
     * clickCallback and this popup window.
     */
    public final void showPopup(View view, List list, Function1 clickCallback) {
        ListPopupWindow listPopupWindow = new ListPopupWindow(requireContext());
        listPopupWindow.setAnchorView(view);
        listPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#DD111111")));
        listPopupWindow.setWidth(dp(200));
        listPopupWindow.setHeight(-2);
        listPopupWindow.setModal(true);
        listPopupWindow.setAdapter(new ChoiceListAdapter(list, this, requireContext(), 0));
        listPopupWindow.setOnItemClickListener(new ItemClickListener(clickCallback, listPopupWindow, 0));
        listPopupWindow.show();
    }
}
