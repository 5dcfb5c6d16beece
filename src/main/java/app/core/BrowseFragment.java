/*
 * Builds a series-browsing screen entirely in code and filters a loaded list into a grid.
 * onCreateView uses isTablet to pick one of two layouts: a category sidebar beside a content
 * column, or a chip row above it. Both layouts get the same filter bar and the progress, grid and
 * empty views from addSeriesViews, which stores them in fields. onViewCreated then sizes the grid
 * and starts MovieApi.load, whose result goes to a HomeActionFunction. applyFilters reads
 * seriesItems with the category, genre, year, language and sort fields, then installs a
 * ContentAdapter or shows the empty text.
 */
package app.core;

import kotlin.collections.IntIterator;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;

import kotlin.text.StringsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.ColorStateList;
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
import android.widget.LinearLayout.LayoutParams;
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
import com.ixlerix.app.models.Series;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class BrowseFragment extends Fragment {
    /**
     * The three genre lists line up by position and hold 11 entries each, so index 5 pairs Horror
     * with its Arabic label and the keyword set starting with horror. Entry 0 of the keyword list
     * is the plain all value, which applyFilters treats as no genre filter.
     */
    public static final List GENRE_NAMES = CollectionsKt.listOf(new String[]{"All", "Action", "Adventure", "Sci-Fi", "Thriller", "Horror", "Comedy", "Drama", "Anime", "War", "Historical"});
    public static final List GENRE_NAMES_AR = CollectionsKt.listOf(new String[]{"الكل", "حركي", "مغامرات", "خيال علمي", "إثارة", "رعب", "كوميدي", "دراما", "أنيمي", "حرب", "تاريخي"});
    public static final List GENRE_KEYWORDS = CollectionsKt.listOf(new String[]{"all", "action|حركة|أكشن|حركي", "adventure|مغامرة|مغامرات", "science fiction|خيال علمي|خيال", "thriller|إثارة|تشويق", "horror|رعب", "comedy|كوميديا|كوميدي", "drama|دراما", "animation|رسوم متحركة|أنيمي|أنيميشن", "war|حرب|حروب", "history|تاريخ|تاريخي"});
    /**
     * The three language lists line up by position with 10 entries each. The codes all and asian
     * are the two values applyFilters handles specially: the first turns the filter off and the
     * second matches ja, ko, zh or th.
     */
    public static final List LANGUAGE_NAMES = CollectionsKt.listOf(new String[]{"All", "Arabic", "English", "French", "Turkish", "Spanish", "Italian", "German", "Hindi", "Asian"});
    public static final List LANGUAGE_NAMES_AR = CollectionsKt.listOf(new String[]{"الكل", "عربي", "إنجليزي", "فرنسي", "تركي", "إسباني", "إيطالي", "ألماني", "هندي", "آسيوي"});
    public static final List LANGUAGE_CODES = CollectionsKt.listOf(new String[]{"all", "ar", "en", "fr", "tr", "es", "it", "de", "hi", "asian"});
    /**
     * Filled once by the static block with All plus 27 years, 28 entries in total, with All at
     * index 0.
     */
    public static final ArrayList YEARS;
    /**
     * Declared as Object but iterated as Category values in populateCategories, so anything stored
     * here must be an Iterable of Category.
     */
    public Object categories = CollectionsKt.emptyList();
    /**
     * Holds a lowercase language code or all. applyFilters compares it with the lowercased series
     * language, so a value containing uppercase letters would never match.
     */
    public String languageFilter = "all";
    public TextView languageSortView;
    public ChipGroup chipGroup;
    /**
     * Compared for exact string equality with each series year; all turns the year filter off.
     */
    public String yearFilter = "all";
    public TextView yearSortView;
    /**
     * Null means no category filter. It also marks the ALL row as active, because addCategoryItem
     * gets a null id for that row and null equals null.
     */
    public String selectedCategoryId;
    public RecyclerView seriesList;
    public TextView emptyView;
    /**
     * Selects which of the two SortComparator variants applyFilters sorts with.
     */
    public boolean newestFirst;
    public TextView recentSortView;
    /**
     * Either all or a |-separated keyword set; applyFilters splits it and keeps series whose
     * genres text contains any of the keywords.
     */
    public String genreFilter = "all";
    public TextView genreSortView;
    /**
     * The full loaded list. applyFilters builds new lists from it and never reassigns it, so
     * filters can be changed and reapplied without reloading.
     */
    public List seriesItems = CollectionsKt.emptyList();
    public ProgressBar loadingBar;
    /**
     * Only the sidebar layout in onCreateView sets this; in the other layout it stays null and
     * populateCategories does nothing.
     */
    public LinearLayout categoryContainer;

    static {
        // "All" followed by the years 2026 down to 2000
        kotlin.ranges.IntProgression yearRange = kotlin.ranges.IntProgression.Companion.fromClosedRange(2026, 2000, -1);
        // Sized from the range's count, which is 27 for 2026 down to 2000 inclusive.
        ArrayList yearValues = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(yearRange, 10));
        for (Iterator intItr = yearRange.iterator(); ((IntIterator) intItr).hasNext();) {
            int yr = ((IntIterator) intItr).nextInt();
            yearValues.add(String.valueOf(yr));
        }
        // Prepends All, giving 28 strings, and wraps them in a new ArrayList to match the declared
        // type of YEARS.
        ArrayList yearItems = new ArrayList(CollectionsKt.plus((Collection) CollectionsKt.listOf("All"), (Iterable) yearValues));
        YEARS = yearItems;
    }


    /**
     * Gives a chip white text, a thin outline and a background colour that depends on whether the
     * chip is checked.
     */
    public static void styleChip(Chip chip) {
        chip.setTextColor(Color.WHITE);
        // ColorStateList uses the first state set that matches, so the checked set comes first and
        // the empty set is the fallback for every other state. The two arrays pair by index with
        // the colours below.
        int[][] states = {new int[]{android.R.attr.state_checked}, new int[0]};
        int[] colors = {Color.parseColor("#E50914"), Color.parseColor("#2A2A2A")};
        chip.setChipBackgroundColor(new ColorStateList(states, colors));
        chip.setChipStrokeWidth(1f);
        chip.setChipStrokeColor(ColorStateList.valueOf(Color.parseColor("#444444")));
    }

    /**
     * Rebuilds the category list from scratch: an ALL row with a null id first, then one row per
     * category in list order. It must run after onCreateView has set categoryContainer and after
     * categories is filled; otherwise it shows only ALL or nothing.
     */
    public final void populateCategories() {
        LinearLayout list = categoryContainer;
        if (list == null) {
            return;
        }
        // Clearing first keeps repeated calls from duplicating rows and refreshes which row is
        // highlighted.
        list.removeAllViews();
        boolean isArabicPlaceholder = isArabic();
        String string = "ALL";
        if (isArabicPlaceholder) {
            string = "الكل";
        }
        addCategoryItem(list, string, null);
        for (Category category : (Iterable<Category>) categories) {
            // Locale.ROOT makes the uppercasing independent of the device locale, so a letter such
            // as i converts the same way everywhere.
            String upperCase = category.getName().toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
            addCategoryItem(list, upperCase, category.getId());
        }
    }

    /**
     * Appends one selectable text row for a category plus a thin divider below it. str is the
     * label and str2 the category id, which is null for the ALL row. The row is drawn highlighted
     * with bold text when str2 equals selectedCategoryId.
     */
    public final void addCategoryItem(LinearLayout list, String str, String str2) {
        int i2;
        boolean isActive = Intrinsics.areEqual(selectedCategoryId, str2);
        TextView category = new TextView(requireContext());
        category.setText(str);
        category.setTextSize(14f);
        if (isActive) {
            i2 = Color.parseColor("#E50914");
        } else {
            i2 = Color.parseColor("#AAAAAA");
        }
        category.setTextColor(i2);
        category.setTypeface(isActive ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        category.setPadding(dp(14), dp(11), dp(14), dp(11));
        if (isActive) {
            category.setBackgroundColor(Color.parseColor("#15E50914"));
        }
        category.setFocusable(true);
        category.setClickable(true);
        // Click handling is delegated to a ClickHandler built with this fragment and the row's id.
        category.setOnClickListener(new ClickHandler(this, str2, 21));
        category.setOnFocusChangeListener(new FocusHighlightListener(2, isActive));
        list.addView(category);
        // A divider one pixel high, inset 14dp on both sides, separates each row from the next.
        LayoutParams layoutParams = new LayoutParams(-1, 1);
        layoutParams.setMargins(dp(14), 0, dp(14), 0);
        View divider = new View(requireContext());
        divider.setLayoutParams(layoutParams);
        divider.setBackgroundColor(Color.parseColor("#15FFFFFF"));
        list.addView(divider);
    }

    /**
     * Creates four chips in the order Recent, Genre, Year, Language and keeps each in its own
     * field. It returns them in a horizontally scrolling row that the caller must add to its
     * layout. Labels switch to Arabic when isArabic is true, and each chip's action is a
     * HomeActionFunction built with a different number from 1 to 4.
     */
    public final ViewGroup createFilterBar() {
        String str;
        boolean arabic = isArabic();
        if (arabic) {
            str = "\u062d\u062f\u064a\u062b\u0627\u064b";
        } else {
            str = "Recent";
        }
        recentSortView = createFilterChip(new HomeActionFunction(this, 1), str);
        String str3 = "Genre \u25be";
        if (arabic) {
            str3 = "\u0627\u0644\u0646\u0648\u0639 \u25be";
        }
        genreSortView = createFilterChip(new HomeActionFunction(this, 2), str3);
        String str4 = "Year \u25be";
        if (arabic) {
            str4 = "\u0627\u0644\u0633\u0646\u0629 \u25be";
        }
        yearSortView = createFilterChip(new HomeActionFunction(this, 3), str4);
        String str2 = "Lang \u25be";
        if (arabic) {
            str2 = "\u0627\u0644\u0644\u063a\u0629 \u25be";
        }
        languageSortView = createFilterChip(new HomeActionFunction(this, 4), str2);
        HorizontalScrollView horizontalScrollView = new HorizontalScrollView(requireContext());
        horizontalScrollView.setLayoutParams(new LayoutParams(-1, -2));
        horizontalScrollView.setHorizontalScrollBarEnabled(false);
        horizontalScrollView.setPadding(dp(12), dp(4), dp(12), dp(8));
        LinearLayout linearLayout = new LinearLayout(requireContext());
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(16);
        // The row order comes from this list of the fields just assigned.
        for (TextView it : (List<TextView>) CollectionsKt.listOf(new TextView[]{recentSortView, genreSortView, yearSortView, languageSortView})) {
            linearLayout.addView(it);
        }
        horizontalScrollView.addView(linearLayout);
        return horizontalScrollView;
    }

    /**
     * Runs after onCreateView, so the grid and progress bar fields already exist here; the null
     * checks only matter if those views were never created.
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        RecyclerView.LayoutManager gridLayoutManager;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Checks.prepareView(view);
        // Column count is the screen width divided by the cell width in pixels, then clamped. A
        // 1080px-wide phone at density 2.75 gives 1080 / 440 = 2 columns. A 1920px screen at
        // density 2 in the sidebar layout gives 1920 / 360 = 5, which is within 2 to 6.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Sidebar layout uses wider cells and allows more columns
        int spanCount = isTablet()
                ? RangesKt.coerceIn(dm.widthPixels / ((int) (180 * dm.density)), 2, 6)
                : RangesKt.coerceIn(dm.widthPixels / ((int) (160 * dm.density)), 2, 5);
        RecyclerView seriesList2 = seriesList;
        if (seriesList2 != null) {
            Context context = requireContext();
            gridLayoutManager = new GridLayoutManager(context, spanCount);
            seriesList2.setLayoutManager(gridLayoutManager);
        }
        ProgressBar loadingBar2 = loadingBar;
        // Nothing in this method hides the bar again; it stays visible when this method returns.
        if (loadingBar2 != null) {
            loadingBar2.setVisibility(View.VISIBLE);
        }
        HomeActionFunction onLoaded = new HomeActionFunction(this, 5);
        // Loading runs through MovieApi.load, and HomeActionFunction(this, 5) receives the result.
        MovieApi.load(new LoadTask(3, onLoaded));
    }

    /**
     * Appends the progress bar, the series grid and the empty-state text to list, in that order.
     * Each is stored in its field for onViewCreated and applyFilters.
     */
    public final void addSeriesViews(LinearLayout list) {
        ProgressBar progress = new ProgressBar(requireContext());
        LayoutParams params = new LayoutParams(-2, -2);
        params.gravity = 17;
        params.topMargin = dp(40);
        progress.setLayoutParams(params);
        loadingBar = progress;
        list.addView(progress);
        RecyclerView recycler = new RecyclerView(requireContext());
        // Zero height with weight 1 makes the grid fill the space left in the column. The empty
        // text below uses the same params, and applyFilters makes only one of the two visible.
        recycler.setLayoutParams(new LayoutParams(-1, 0, 1.0f));
        recycler.setPadding(dp(8), dp(4), dp(8), dp(8));
        recycler.setClipToPadding(false);
        // Stays hidden until applyFilters finds at least one series.
        recycler.setVisibility(View.GONE);
        seriesList = recycler;
        list.addView(recycler);
        TextView noSeries = new TextView(requireContext());
        noSeries.setText(isArabic() ? "لا توجد مسلسلات" : "No series found");
        noSeries.setTextSize(16f);
        noSeries.setTextColor(-7829368);
        noSeries.setGravity(17);
        noSeries.setVisibility(View.GONE);
        noSeries.setLayoutParams(new LayoutParams(-1, 0, 1.0f));
        emptyView = noSeries;
        list.addView(noSeries);
    }

    /**
     * Builds one flat, focusable chip-like TextView. Clicks go through a RowClickListener holding
     * clickCallback, and focus changes go through a FocusEffectListener. The end margin spaces the
     * chips apart in the row.
     */
    public final TextView createFilterChip(Function1 clickCallback, String str) {
        TextView chip = new TextView(requireContext());
        chip.setText(str);
        chip.setTextSize(13f);
        chip.setTextColor(-1);
        chip.setBackgroundColor(Color.parseColor("#2A2A2A"));
        chip.setPadding(dp(14), dp(8), dp(14), dp(8));
        LayoutParams params = new LayoutParams(-2, -2);
        params.setMarginEnd(dp(8));
        chip.setLayoutParams(params);
        chip.setOnClickListener(new RowClickListener(2, clickCallback));
        chip.setFocusable(true);
        chip.setOnFocusChangeListener(new FocusEffectListener(13));
        return chip;
    }

    /**
     * Derives the visible list from seriesItems by applying the category, genre, year and language
     * filters in order, each narrowing the previous result, then sorting it. For example, with
     * genre drama, year 2020 and language all, a series is kept only if its genres text contains
     * drama and its year is exactly 2020. An empty result, including an empty seriesItems, hides
     * the grid and shows the empty text.
     */
    public final void applyFilters() {
        List items = seriesItems;
        if (selectedCategoryId != null) {
            Iterable source = items;
            Collection filtered = new ArrayList();
            for (Object element : source) {
                Series it = (Series) element;
                if (
                        Intrinsics.areEqual(it.getCategoryId(), selectedCategoryId)) {
                    filtered.add(element);
                }
            }
            items = (List) filtered;
        }

        if (!Intrinsics.areEqual(genreFilter, "all")) {
            // Splits on | with no limit, so action|adventure becomes two keywords; the plain value
            // all never reaches this line.
            List keywords = StringsKt.split(genreFilter, new String[]{"|"}, false, 0);
            Iterable source = items;
            Collection filtered = new ArrayList();
            for (Object element : source) {
                Series show = (Series) element;
                // Only the genres text is lowercased. Keywords are used as given, so a keyword
                // containing uppercase letters can never match.
                String lowerCase = show.getTmdbGenres().toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                Iterable keywordList = keywords;
                boolean anyMatch = false;
                // An empty keyword collection leaves anyMatch false. Otherwise the loop stops at
                // the first keyword found as a substring, so action matches genres text such as
                // action, drama.
                if (!(keywordList instanceof Collection) || !((Collection) keywordList).isEmpty()) {
                    Iterator<Object> keywordIterator = keywordList.iterator();
                    while (true) {
                        if (!keywordIterator.hasNext()) {
                            break;
                        }
                        String keyword = (String) keywordIterator.next();
                        if (StringsKt.contains(lowerCase, keyword, false)) {
                            anyMatch = true;
                            break;
                        }
                    }
                }
                if (anyMatch) {
                    filtered.add(element);
                }
            }
            items = (List) filtered;
        }

        // Year matching is exact string equality, so 2020 matches only a year stored as 2020.
        if (!Intrinsics.areEqual(yearFilter, "all")) {
            Iterable source = items;
            Collection filtered = new ArrayList();
            for (Object element : source) {
                if (Intrinsics.areEqual(((Series) element).getYear(), yearFilter)) {
                    filtered.add(element);
                }
            }
            items = (List) filtered;
        }

        if (!Intrinsics.areEqual(languageFilter, "all")) {
            Iterable source = items;
            Collection filtered = new ArrayList();
            for (Object element : source) {
                Series it = (Series) element;
                String lowerCase = it.getLanguage().toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                boolean matches;
                // The asian code matches any of four language codes; every other code needs an
                // exact match. For example, filter fr keeps a series whose language is FR, since
                // FR becomes fr after lowercasing.
                if (Intrinsics.areEqual(languageFilter, "asian")) {
                    matches = CollectionsKt.listOf(new String[]{"ja", "ko", "zh", "th"}).contains(lowerCase);
                } else {
                    matches = lowerCase.equals(languageFilter);
                }
                if (matches) {
                    filtered.add(element);
                }
            }
            items = (List) filtered;
        }

        // sortedWith returns a new list and leaves the filtered list untouched; the order each
        // SortComparator variant gives is decided inside that class.
        List sorted;
        if (newestFirst) {
            sorted = CollectionsKt.sortedWith(items, new SortComparator(20));
        } else {
            sorted = CollectionsKt.sortedWith(items, new SortComparator(19));
        }
        List items2 = sorted;

        // The grid and the empty text are toggled as a pair, so when both exist only one of them
        // is visible.
        if (items2.isEmpty()) {
            RecyclerView recyclerView = seriesList;
            if (recyclerView != null) {
                recyclerView.setVisibility(View.GONE);
            }
            TextView textView = emptyView;
            if (textView != null) {
                textView.setVisibility(View.VISIBLE);
            }
            return;
        }
        RecyclerView recyclerView2 = seriesList;
        if (recyclerView2 != null) {
            recyclerView2.setVisibility(View.VISIBLE);
        }
        TextView textView2 = emptyView;
        if (textView2 != null) {
            textView2.setVisibility(View.GONE);
        }
        RecyclerView recyclerView3 = seriesList;
        if (recyclerView3 != null) {
            // A new ContentAdapter is installed on every call rather than updating the old one;
            // item actions go to a HomeActionFunction built with 0.
            recyclerView3.setAdapter(new ContentAdapter(items2, new HomeActionFunction(this, 0), 7));
        }
    }

    // True for landscape, TV (leanback) or devices without a touchscreen
    public final boolean isTablet() {
        // Any exception, such as requireActivity failing while the fragment is not attached,
        // leaves the result false, so the non-sidebar layout is chosen.
        boolean result = false;
        try {
            if (getResources().getConfiguration().orientation != 2
                    && !requireActivity().getPackageManager().hasSystemFeature("android.software.leanback")
                    && requireActivity().getPackageManager().hasSystemFeature("android.hardware.touchscreen")) {
                return result;
            }
            result = true;
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * True only when the stored language preference is exactly ar. A missing preference defaults
     * to en, and any exception, for example while the fragment is not attached, gives false.
     */
    public final boolean isArabic() {
        boolean z = false;
        try {
            android.content.SharedPreferences prefs = requireActivity().getSharedPreferences("MoodTVPrefs", 0);
            String language = prefs.getString("language", "en");
            return Intrinsics.areEqual(language, "ar");
        } catch (Exception e) {
            z = false;
        }
        return z;
    }

    /**
     * The argument is a dp value and the result is in pixels, multiplied by screen density and
     * truncated. For example, dp(14) at density 2.75 is 38.5, returned as 38.
     */
    public final int dp(int px) {
        return (int) (((float) px) * getResources().getDisplayMetrics().density);
    }

    /**
     * Builds the whole view tree in code. The sidebar layout puts a 160dp scrolling category
     * column beside a weighted content column. The other layout stacks a single-selection
     * ChipGroup row, the filter bar and the series views vertically. Only the sidebar path sets
     * categoryContainer, and only the other path sets chipGroup.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        LinearLayout root;
        if (isTablet()) {
            root = new LinearLayout(requireContext());
            root.setOrientation(LinearLayout.HORIZONTAL);
            root.setBackgroundColor(Color.parseColor("#121212"));
            root.setLayoutParams(new android.view.ViewGroup.LayoutParams(-1, -1));
            ScrollView catSidebar = new ScrollView(requireContext());
            catSidebar.setLayoutParams(new LayoutParams(dp(160), -1));
            catSidebar.setBackgroundColor(Color.parseColor("#CC141414"));
            catSidebar.setVerticalScrollBarEnabled(false);
            LinearLayout catInner = new LinearLayout(requireContext());
            catInner.setOrientation(LinearLayout.VERTICAL);
            catInner.setPadding(0, dp(6), 0, dp(12));
            LinearLayout catList = new LinearLayout(requireContext());
            catList.setOrientation(LinearLayout.VERTICAL);
            categoryContainer = catList;
            catInner.addView(catList);
            catSidebar.addView(catInner);
            root.addView(catSidebar);
            LinearLayout contentCol = new LinearLayout(requireContext());
            contentCol.setOrientation(LinearLayout.VERTICAL);
            contentCol.setLayoutParams(new LayoutParams(0, -1, 1.0f));
            ViewGroup filterBar = createFilterBar();
            contentCol.addView(filterBar);
            addSeriesViews(contentCol);
            root.addView(contentCol);
        } else {
            root = new LinearLayout(requireContext());
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.parseColor("#121212"));
            root.setLayoutParams(new android.view.ViewGroup.LayoutParams(-1, -1));
            HorizontalScrollView chipScroll = new HorizontalScrollView(requireContext());
            chipScroll.setLayoutParams(new LayoutParams(-1, -2));
            chipScroll.setHorizontalScrollBarEnabled(false);
            chipScroll.setPadding(dp(12), dp(10), dp(12), dp(4));
            ChipGroup cg = new ChipGroup(requireContext());
            cg.setSingleSelection(true);
            cg.setChipSpacingHorizontal(dp(8));
            chipGroup = cg;
            chipScroll.addView(cg);
            root.addView(chipScroll);
            ViewGroup filterBar = createFilterBar();
            root.addView(filterBar);
            addSeriesViews(root);
        }
        return root;
    }

    public BrowseFragment() {
    }

    /**
     * Shows a modal dropdown of options, 200dp wide and attached to anchor. Rows come from
     * ChoiceListAdapter, and item clicks go to an ItemClickListener built with callback and the
     * popup.
     */
    public final void showFilterPopup(View anchor, List options, Function1 callback) {
        ListPopupWindow popup = new ListPopupWindow(requireContext());
        popup.setAnchorView(anchor);
        popup.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#DD111111")));
        popup.setWidth(dp(200));
        popup.setHeight(-2);
        popup.setModal(true);
        Context context = requireContext();
        popup.setAdapter(new ChoiceListAdapter(options, this, context, 2));
        popup.setOnItemClickListener(new ItemClickListener(callback, popup, 2));
        popup.show();
    }
}
