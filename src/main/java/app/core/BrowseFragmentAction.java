package app.core;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.ixlerix.app.MovieDetailActivity;
import com.ixlerix.app.models.Category;
import com.ixlerix.app.models.Movie;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/**
 * The callbacks of MovieBrowseFragment, chosen by kind. 0 opens a movie, 1 toggles the sort
 * button, 2-4 open the genre, year (YearFilterHandler kind 1) and language popups, 5 receives the
 * loaded categories and starts one movie load per "movies" category (EpisodeSourceTask kind 4
 * merges them and fills the screen once all have reported). 6 and 8 receive the index picked in
 * the genre and language popup (options is the label list shown).
 */
public final class BrowseFragmentAction extends Lambda implements Function1 {
    public final int kind;
    public final MovieBrowseFragment fragment;
    public final boolean arabic;
    public final List options;

    public BrowseFragmentAction(MovieBrowseFragment fragment, int kind) {
        this(fragment, kind, false, null);
    }

    public BrowseFragmentAction(MovieBrowseFragment fragment, int kind, boolean arabic, List options) {
        super(1);
        this.kind = kind;
        this.fragment = fragment;
        this.arabic = arabic;
        this.options = options;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        MovieBrowseFragment fragment = this.fragment;
        switch (this.kind) {
            case 0: {
                Movie movie = (Movie) obj;
                Intrinsics.checkNotNullParameter(movie, "m");
                // Same extras as the other movie cards send to MovieDetailActivity.
                Intent intent = new Intent(fragment.requireContext(), MovieDetailActivity.class);
                intent.putExtra("movie_id", movie.getId());
                intent.putExtra("movie_name", movie.getName());
                intent.putExtra("movie_url", movie.getUrl());
                intent.putExtra("movie_year", movie.getYear());
                intent.putExtra("movie_poster", movie.getPosterUrl());
                fragment.startActivity(intent);
                return unit;
            }
            case 1: {
                Intrinsics.checkNotNullParameter((View) obj, "it");
                // The flag is flipped first, because the colour, the check-mark label and
                // applyFilters() all read the new value.
                fragment.sortAscending = !fragment.sortAscending;
                boolean isArabic = fragment.isArabic();
                TextView sortButton = fragment.sortButton;
                if (sortButton != null) {
                    sortButton.setBackgroundColor(Color.parseColor(fragment.sortAscending ? "#E50914" : "#2A2A2A"));
                    sortButton.setText(isArabic
                            ? fragment.sortAscending ? "✓ حديثاً" : "حديثاً"
                            : fragment.sortAscending ? "✓ Recent" : "Recent");
                }
                fragment.applyFilters();
                return unit;
            }
            case 2: {
                View view = (View) obj;
                Intrinsics.checkNotNullParameter(view, "it");
                boolean isArabic = fragment.isArabic();
                List labels = isArabic ? MovieBrowseFragment.genreLabelsAr : MovieBrowseFragment.genreLabels;
                fragment.showPopup(view, labels, new BrowseFragmentAction(fragment, 6, isArabic, labels));
                return unit;
            }
            case 3: {
                View view = (View) obj;
                Intrinsics.checkNotNullParameter(view, "it");
                boolean isArabic = fragment.isArabic();
                fragment.showPopup(view, MovieBrowseFragment.years, new YearFilterHandler(fragment, isArabic, 1));
                return unit;
            }
            case 4: {
                View view = (View) obj;
                Intrinsics.checkNotNullParameter(view, "it");
                boolean isArabic = fragment.isArabic();
                List labels = isArabic ? MovieBrowseFragment.languageLabelsAr : MovieBrowseFragment.languageLabels;
                fragment.showPopup(view, labels, new BrowseFragmentAction(fragment, 8, isArabic, labels));
                return unit;
            }
            case 5: {
                List<Category> categories = (List) obj;
                Intrinsics.checkNotNullParameter(categories, "categories");
                ArrayList movieCategories = new ArrayList();
                for (Category category : categories) {
                    // Only categories whose type is exactly "movies" are kept.
                    if (Intrinsics.areEqual(category.getType(), "movies")) {
                        movieCategories.add(category);
                    }
                }
                fragment.categories = movieCategories;
                if (movieCategories.isEmpty()) {
                    if (fragment.isAdded()) {
                        fragment.requireActivity().runOnUiThread(new MovieBrowseRunnable(fragment, 1));
                    }
                    return unit;
                }
                // One request per category; all share one list and one counter, so the results
                // merge and the screen is filled once.
                ArrayList allMovies = new ArrayList();
                Ref.IntRef loaded = new Ref.IntRef();
                for (Category category : (List<Category>) movieCategories) {
                    MovieApi.getMoviesByCategory(new EpisodeSourceTask(allMovies, loaded, fragment, 4), category.getId());
                }
                return unit;
            }
            // 6 and 8: a popup choice. Index 0 always means "all"; the button shows its placeholder
            // for "all" and the chosen label otherwise, grey for "all" and red once a filter is on.
            case 6: {
                int index = ((Number) obj).intValue();
                String keyword = MovieBrowseFragment.genreKeywords.get(index);
                fragment.genreFilter = keyword;
                updateButton(fragment.genreButton, keyword, this.arabic ? "النوع ▾" : "Genre ▾", (String) this.options.get(index));
                fragment.applyFilters();
                return unit;
            }
            case 8: {
                int index = ((Number) obj).intValue();
                String code = MovieBrowseFragment.languageCodes.get(index);
                fragment.languageFilter = code;
                updateButton(fragment.langButton, code, this.arabic ? "اللغة ▾" : "Lang ▾", (String) this.options.get(index));
                fragment.applyFilters();
                return unit;
            }
            default:
                return unit;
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
