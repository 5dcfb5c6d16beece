/*
 * Packs several callbacks of a series-browsing fragment into one Function1 whose mode, fixed at
 * construction, selects the behaviour. invoke casts its argument to whatever that mode expects: a
 * Series, a clicked View or a List of Category. Passing the wrong kind fails with
 * ClassCastException. The sorting and filter modes write state on the fragment or open its popups,
 * and the category mode starts one MovieApi request per series category.
 */
package app.core;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.ixlerix.app.SeriesDetailActivity;
import com.ixlerix.app.models.Category;
import com.ixlerix.app.models.Series;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import java.util.ArrayList;
import java.util.List;

public final class HomeActionFunction extends Lambda implements Function1 {
    public final int mode;

    public final BrowseFragment fragment;

    public HomeActionFunction(BrowseFragment browseFragment, int mode) {
        super(1);
        this.mode = mode;
        this.fragment = browseFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        BrowseFragment browseFragment = this.fragment;
        // 0: open series, 1: toggle recent sort, 2-4: filter menus, default: categories loaded
        switch (this.mode) {
            case 0: {
                Series series = (Series) obj;
                Intrinsics.checkNotNullParameter(series, "s");
                // requireContext throws if the fragment is not attached. The id, name and poster
                // URL travel as the series_id, series_name and series_poster extras.
                Intent intent = new Intent(browseFragment.requireContext(), SeriesDetailActivity.class);
                intent.putExtra("series_id", series.getId());
                intent.putExtra("series_name", series.getName());
                intent.putExtra("series_poster", series.getPosterUrl());
                browseFragment.startActivity(intent);
                return unit;
            }
            case 1: {
                View view = (View) obj;
                Intrinsics.checkNotNullParameter(view, "it");
                // Each click flips the sort flag. The button turns red with a check mark when the
                // flag is on and dark grey without it when off, using Arabic text when isArabic is
                // true, and then applyFilters runs.
                browseFragment.newestFirst = !browseFragment.newestFirst;
                boolean arabic = browseFragment.isArabic();
                View recentView = browseFragment.recentSortView;
                if (recentView != null) {
                    recentView.setBackgroundColor(Color.parseColor(browseFragment.newestFirst ? "#E50914" : "#2A2A2A"));
                }
                TextView textView = browseFragment.recentSortView;
                if (textView != null) {
                    textView.setText(arabic ?
                            browseFragment.newestFirst ? "✓ حديثاً" : "حديثاً" : browseFragment.newestFirst ? "✓ Recent" : "Recent");
                }
                browseFragment.applyFilters();
                return unit;
            }
            case 2: {
                View view = (View) obj;
                Intrinsics.checkNotNullParameter(view, "it");
                List genreNames = BrowseFragment.GENRE_NAMES;
                boolean isArabic = browseFragment.isArabic();
                // The list chosen here is passed to both the popup and FilterAction, so both
                // receive labels in the same language.
                List genreOptions = isArabic ? BrowseFragment.GENRE_NAMES_AR : BrowseFragment.GENRE_NAMES;
                browseFragment.showFilterPopup(view, genreOptions, new FilterAction(browseFragment, isArabic, genreOptions, 0));
                return unit;
            }
            case 3: {
                View view = (View) obj;
                Intrinsics.checkNotNullParameter(view, "it");
                List genreNames = BrowseFragment.GENRE_NAMES;
                boolean isArabic = browseFragment.isArabic();
                // Years come from one list in both languages; only the isArabic flag goes to the
                // handler.
                browseFragment.showFilterPopup(view, BrowseFragment.YEARS, new YearFilterHandler(browseFragment, isArabic, 2));
                return unit;
            }
            case 4: {
                View view = (View) obj;
                Intrinsics.checkNotNullParameter(view, "it");
                List genreNames = BrowseFragment.GENRE_NAMES;
                boolean isArabic = browseFragment.isArabic();
                List languageNames = isArabic ? BrowseFragment.LANGUAGE_NAMES_AR : BrowseFragment.LANGUAGE_NAMES;
                browseFragment.showFilterPopup(view, languageNames, new FilterAction(browseFragment, isArabic, languageNames, 1));
                return unit;
            }
            default: {
                List<Category> categories = (List) obj;
                Intrinsics.checkNotNullParameter(categories, "categories");
                ArrayList seriesCategories = new ArrayList();
                for (Object next : (Iterable<Category>) categories) {
                    // areEqual compares the type to "series" and tolerates null. For example,
                    // types series, movie and series keep 2 categories.
                    if (Intrinsics.areEqual(((Category) next).getType(), "series")) {
                        seriesCategories.add(next);
                    }
                }
                // Replaces the fragment's categories even when the filtered list is empty.
                browseFragment.categories = seriesCategories;
                if (seriesCategories.isEmpty()) {
                    // An empty result posts the empty-state runnable to the UI thread only while
                    // the fragment is added; otherwise nothing happens.
                    if (browseFragment.isAdded()) {
                        browseFragment.requireActivity().runOnUiThread(new EmptyStateRunnable(browseFragment, 0));
                    }
                } else {
                    ArrayList allSeries = new ArrayList();
                    Ref.IntRef state = new Ref.IntRef();
                    for (Category category : (Iterable<Category>) browseFragment.categories) {
                        String id = category.getId();
                        // Every request receives the same allSeries list and the same IntRef, so
                        // all the tasks share that state. Three series categories mean three
                        // calls.
                        MovieApi.getSeriesByCategory(new EpisodeSourceTask(allSeries, state, browseFragment, 6), id);
                    }
                }
                return unit;
            }
        }
    }
}
