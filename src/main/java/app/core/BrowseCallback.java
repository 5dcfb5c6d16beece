package app.core;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.ixlerix.app.SeriesDetailActivity;
import com.ixlerix.app.models.Category;
import com.ixlerix.app.models.Series;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/**
 * The callbacks of BrowseFragment, chosen by kind. 0 opens a series, 1 toggles the recent sort,
 * 2-4 open the genre, year and language popups, 5 receives the loaded categories and starts the
 * series loads. 6, 7 and 8 receive the index picked in the genre, year and language popup; options
 * is the label list that popup showed (null for the other kinds).
 */
public final class BrowseCallback extends Lambda implements Function1 {
    public final int kind;
    public final BrowseFragment fragment;
    public final boolean arabic;
    public final List options;

    public BrowseCallback(BrowseFragment fragment, int kind) {
        this(fragment, kind, false, null);
    }

    public BrowseCallback(BrowseFragment fragment, int kind, boolean arabic, List options) {
        super(1);
        this.kind = kind;
        this.fragment = fragment;
        this.arabic = arabic;
        this.options = options;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        BrowseFragment browseFragment = this.fragment;
        switch (this.kind) {
            case 0: {
                Series series = (Series) obj;
                Intrinsics.checkNotNullParameter(series, "s");
                Intent intent = new Intent(browseFragment.requireContext(), SeriesDetailActivity.class);
                // The detail screen gets id, name and poster under these string keys. Renaming one
                // changes what it receives.
                intent.putExtra("series_id", series.getId());
                intent.putExtra("series_name", series.getName());
                intent.putExtra("series_poster", series.getPosterUrl());
                browseFragment.startActivity(intent);
                return unit;
            }
            case 1: {
                Intrinsics.checkNotNullParameter((View) obj, "it");
                // Flips the sort, then colours the button red when active and grey otherwise. It
                // is labelled in Arabic or English, with a check mark when on.
                browseFragment.newestFirst = !browseFragment.newestFirst;
                boolean isArabic = browseFragment.isArabic();
                View recentView = browseFragment.recentSortView;
                if (recentView != null) {
                    recentView.setBackgroundColor(Color.parseColor(browseFragment.newestFirst ? "#E50914" : "#2A2A2A"));
                }
                TextView textView = browseFragment.recentSortView;
                if (textView != null) {
                    textView.setText(isArabic
                            ? browseFragment.newestFirst ? "✓ حديثاً" : "حديثاً"
                            : browseFragment.newestFirst ? "✓ Recent" : "Recent");
                }
                browseFragment.applyFilters();
                return unit;
            }
            case 2: {
                View view = (View) obj;
                Intrinsics.checkNotNullParameter(view, "it");
                boolean isArabic = browseFragment.isArabic();
                List genreOptions = isArabic ? BrowseFragment.GENRE_NAMES_AR : BrowseFragment.GENRE_NAMES;
                browseFragment.showFilterPopup(view, genreOptions, new BrowseCallback(browseFragment, 6, isArabic, genreOptions));
                return unit;
            }
            case 3: {
                View view = (View) obj;
                Intrinsics.checkNotNullParameter(view, "it");
                boolean isArabic = browseFragment.isArabic();
                // Years are shown unlocalised. Only the genre and language lists switch with
                // isArabic.
                browseFragment.showFilterPopup(view, BrowseFragment.YEARS, new BrowseCallback(browseFragment, 7, isArabic, BrowseFragment.YEARS));
                return unit;
            }
            case 4: {
                View view = (View) obj;
                Intrinsics.checkNotNullParameter(view, "it");
                boolean isArabic = browseFragment.isArabic();
                List languageNames = isArabic ? BrowseFragment.LANGUAGE_NAMES_AR : BrowseFragment.LANGUAGE_NAMES;
                browseFragment.showFilterPopup(view, languageNames, new BrowseCallback(browseFragment, 8, isArabic, languageNames));
                return unit;
            }
            case 5: {
                List<Category> categories = (List) obj;
                Intrinsics.checkNotNullParameter(categories, "categories");
                ArrayList seriesCategories = new ArrayList();
                for (Category category : categories) {
                    // Only categories whose type is exactly "series" are kept. They replace the
                    // fragment's previous list.
                    if (Intrinsics.areEqual(category.getType(), "series")) {
                        seriesCategories.add(category);
                    }
                }
                browseFragment.categories = seriesCategories;
                if (seriesCategories.isEmpty()) {
                    // requireActivity throws once the fragment is detached, so the empty state is
                    // posted only while the fragment is added.
                    if (browseFragment.isAdded()) {
                        browseFragment.requireActivity().runOnUiThread(new EmptyStateRunnable(browseFragment, 0));
                    }
                } else {
                    ArrayList allSeries = new ArrayList();
                    Ref.IntRef state = new Ref.IntRef();
                    // One request is sent per category. All requests share allSeries and one
                    // counter, so their results merge.
                    for (Category category : (List<Category>) seriesCategories) {
                        Handler mainHandler = MovieApi.mainHandler;
                        String id = category.getId();
                        MovieApi.getSeriesByCategory(new EpisodeSourceTask(allSeries, state, browseFragment, 6), id);
                    }
                }
                return unit;
            }
            // 6-8: a popup choice. Index 0 always means "all"; the button shows its placeholder
            // for "all" and the chosen label otherwise, grey for "all" and red once a filter is on.
            case 6: {
                int index = ((Number) obj).intValue();
                String keyword = (String) BrowseFragment.GENRE_KEYWORDS.get(index);
                browseFragment.genreFilter = keyword;
                updateButton(browseFragment.genreSortView, keyword, this.arabic ? "النوع ▾" : "Genre ▾", (String) this.options.get(index));
                browseFragment.applyFilters();
                return unit;
            }
            case 7: {
                int index = ((Number) obj).intValue();
                String year = index == 0 ? "all" : (String) BrowseFragment.YEARS.get(index);
                browseFragment.yearFilter = year;
                updateButton(browseFragment.yearSortView, year, this.arabic ? "السنة ▾" : "Year ▾", year);
                browseFragment.applyFilters();
                return unit;
            }
            default: {
                int index = ((Number) obj).intValue();
                String code = (String) BrowseFragment.LANGUAGE_CODES.get(index);
                browseFragment.languageFilter = code;
                updateButton(browseFragment.languageSortView, code, this.arabic ? "اللغة ▾" : "Lang ▾", (String) this.options.get(index));
                browseFragment.applyFilters();
                return unit;
            }
        }
    }

    private static void updateButton(TextView button, String value, String placeholder, String label) {
        if (button == null) {
            return;
        }
        boolean all = Intrinsics.areEqual(value, "all");
        button.setText(all ? placeholder : label);
        button.setBackgroundColor(Color.parseColor(all ? "#2A2A2A" : "#E50914"));
    }
}
