package app.core;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixlerix.app.MovieDetailActivity;
import com.ixlerix.app.SeriesDetailActivity;
import com.ixlerix.app.models.Category;
import com.ixlerix.app.models.Movie;
import com.ixlerix.app.models.Series;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/**
 * The callbacks of BrowseFragment2 (the animation screen), chosen by kind. 0 opens a detail
 * screen, 1 toggles the sort, 2-4 show the genre, year and language popups, 5 receives the
 * categories and starts one load per movie and series category. 6, 7 and 8 receive the index
 * picked in the genre, year and language popup (options is the label list shown). 9 receives one
 * category's movies and 10 one category's series; once every load has reported, the animation
 * items are built and shown.
 */
public final class FilterClickListener extends Lambda implements Function1 {
    public final int kind;
    public final BrowseFragment2 fragment;
    public final boolean arabic;
    public final List options;
    public final LoadState state;

    /** What the per-category loads of one kind-5 call share. */
    public static final class LoadState {
        public final ArrayList movies = new ArrayList();
        public final ArrayList series = new ArrayList();
        public final Ref.IntRef moviesLoaded = new Ref.IntRef();
        public final Ref.IntRef seriesLoaded = new Ref.IntRef();
        public int movieCategoryCount;
        public int seriesCategoryCount;
        public Set animationCategoryIds;
    }

    public FilterClickListener(BrowseFragment2 fragment, int kind) {
        this(fragment, kind, false, null, null);
    }

    public FilterClickListener(BrowseFragment2 fragment, int kind, boolean arabic, List options, LoadState state) {
        super(1);
        this.kind = kind;
        this.fragment = fragment;
        this.arabic = arabic;
        this.options = options;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p1) {
        Unit unit = Unit.INSTANCE;
        BrowseFragment2 fragment = this.fragment;
        switch (this.kind) {
            case 0: {
                // Movies and series use different extra keys. Series send no url or year.
                MediaItem item = (MediaItem) p1;
                Intrinsics.checkNotNullParameter(item, "entry");
                if (item instanceof MovieMediaItem) {
                    Movie movie = ((MovieMediaItem) item).movie;
                    Intent intent = new Intent(fragment.requireContext(), MovieDetailActivity.class);
                    intent.putExtra("movie_id", movie.getId());
                    intent.putExtra("movie_name", movie.getName());
                    intent.putExtra("movie_url", movie.getUrl());
                    intent.putExtra("movie_year", movie.getYear());
                    intent.putExtra("movie_poster", movie.getPosterUrl());
                    fragment.startActivity(intent);
                } else if (item instanceof SeriesItem) {
                    Series series = ((SeriesItem) item).series;
                    Intent intent = new Intent(fragment.requireContext(), SeriesDetailActivity.class);
                    intent.putExtra("series_id", series.getId());
                    intent.putExtra("series_name", series.getName());
                    intent.putExtra("series_poster", series.getPosterUrl());
                    fragment.startActivity(intent);
                }
                return unit;
            }
            case 1: {
                Intrinsics.checkNotNullParameter((View) p1, "it");
                // The flag is flipped first, because the colour, the check-mark label and
                // applyFilters() all read the new value.
                fragment.sortDescending = !fragment.sortDescending;
                boolean isArabic = fragment.isArabic();
                TextView sortView = fragment.sortView;
                if (sortView != null) {
                    sortView.setBackgroundColor(Color.parseColor(fragment.sortDescending ? "#E50914" : "#2A2A2A"));
                    sortView.setText(isArabic
                            ? fragment.sortDescending ? "✓ حديثاً" : "حديثاً"
                            : fragment.sortDescending ? "✓ Recent" : "Recent");
                }
                fragment.applyFilters();
                return unit;
            }
            case 2: {
                View it = (View) p1;
                Intrinsics.checkNotNullParameter(it, "it");
                boolean isArabic = fragment.isArabic();
                // The same language-specific list goes to the popup and to the choice handler.
                List labels = isArabic ? BrowseFragment2.arabicGenreNames : BrowseFragment2.genreNames;
                fragment.showPopup(it, labels, new FilterClickListener(fragment, 6, isArabic, labels, null));
                return unit;
            }
            case 3: {
                View it = (View) p1;
                Intrinsics.checkNotNullParameter(it, "it");
                boolean isArabic = fragment.isArabic();
                fragment.showPopup(it, BrowseFragment2.years, new FilterClickListener(fragment, 7, isArabic, BrowseFragment2.years, null));
                return unit;
            }
            case 4: {
                View it = (View) p1;
                Intrinsics.checkNotNullParameter(it, "it");
                boolean isArabic = fragment.isArabic();
                List labels = isArabic ? BrowseFragment2.arabicLanguageNames : BrowseFragment2.languageNames;
                fragment.showPopup(it, labels, new FilterClickListener(fragment, 8, isArabic, labels, null));
                return unit;
            }
            case 5: {
                // Categories are split by exact type string: "movies", "series" or "animation".
                // Any other type is ignored.
                List allCats = (List) p1;
                Intrinsics.checkNotNullParameter(allCats, "allCats");
                if (!fragment.isAdded()) {
                    return unit;
                }
                ArrayList<Category> movieCats = new ArrayList<>();
                ArrayList<Category> seriesCats = new ArrayList<>();
                Set animationIds = new HashSet();
                for (Object obj : allCats) {
                    Category cat = (Category) obj;
                    if (Intrinsics.areEqual(cat.getType(), "movies")) {
                        movieCats.add(cat);
                    } else if (Intrinsics.areEqual(cat.getType(), "series")) {
                        seriesCats.add(cat);
                    } else if (Intrinsics.areEqual(cat.getType(), "animation")) {
                        animationIds.add(cat.getId());
                    }
                }
                // Counts are taken before any fetch starts; they are what the gate waits for.
                LoadState state = new LoadState();
                state.movieCategoryCount = movieCats.size();
                state.seriesCategoryCount = seriesCats.size();
                state.animationCategoryIds = animationIds;
                for (Category cat : movieCats) {
                    MovieApi.getMoviesByCategory(new FilterClickListener(fragment, 9, false, null, state), cat.getId());
                }
                for (Category cat : seriesCats) {
                    MovieApi.getSeriesByCategory(new FilterClickListener(fragment, 10, false, null, state), cat.getId());
                }
                // Same gate as in the callbacks; it only passes here when there is nothing to load.
                showWhenLoaded(fragment, state);
                return unit;
            }
            // 6-8: a popup choice. Index 0 always means "all"; the button shows its placeholder
            // for "all" and the chosen label otherwise, grey for "all" and red once a filter is on.
            case 6: {
                int index = ((Number) p1).intValue();
                String keyword = (String) BrowseFragment2.genreKeywords.get(index);
                fragment.genreFilter = keyword;
                updateButton(fragment.genreView, keyword, this.arabic ? "النوع ▾" : "Genre ▾", (String) this.options.get(index));
                fragment.applyFilters();
                return unit;
            }
            case 7: {
                int index = ((Number) p1).intValue();
                String year = index == 0 ? "all" : (String) BrowseFragment2.years.get(index);
                fragment.yearFilter = year;
                updateButton(fragment.yearView, year, this.arabic ? "السنة ▾" : "Year ▾", year);
                fragment.applyFilters();
                return unit;
            }
            case 8: {
                int index = ((Number) p1).intValue();
                String code = (String) BrowseFragment2.languageCodes.get(index);
                fragment.languageFilter = code;
                updateButton(fragment.languageView, code, this.arabic ? "اللغة ▾" : "Lang ▾", (String) this.options.get(index));
                fragment.applyFilters();
                return unit;
            }
            case 9: {
                this.state.movies.addAll((List) p1);
                this.state.moviesLoaded.element++;
                showWhenLoaded(fragment, this.state);
                return unit;
            }
            default: {
                this.state.series.addAll((List) p1);
                this.state.seriesLoaded.element++;
                showWhenLoaded(fragment, this.state);
                return unit;
            }
        }
    }

    /**
     * Does nothing until every movie and series load has reported. Movies qualify only by TMDB
     * genre; series by genre or by belonging to an animation category. Items keep the first of
     * each id (movies before series), then are shown on the UI thread. A detached fragment is
     * skipped, since requireActivity would throw.
     */
    static void showWhenLoaded(BrowseFragment2 fragment, LoadState state) {
        if (state.moviesLoaded.element < state.movieCategoryCount || state.seriesLoaded.element < state.seriesCategoryCount) {
            return;
        }
        if (!fragment.isAdded()) {
            return;
        }
        ArrayList items = new ArrayList();
        HashSet seen = new HashSet();
        for (Object obj : state.movies) {
            Movie movie = (Movie) obj;
            if (isAnimationGenre(movie.getTmdbGenres()) && seen.add(movie.getId())) {
                items.add(new MovieMediaItem(movie));
            }
        }
        for (Object obj : state.series) {
            Series series = (Series) obj;
            if ((isAnimationGenre(series.getTmdbGenres()) || state.animationCategoryIds.contains(series.getCategoryId()))
                    && seen.add(series.getId())) {
                items.add(new SeriesItem(series));
            }
        }
        // items is set before the UI-thread step, which reads it through applyFilters.
        fragment.items = items;
        fragment.requireActivity().runOnUiThread(() -> {
            ProgressBar progressBar = fragment.progressBar;
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            fragment.applyFilters();
        });
    }

    /** True when the lower-cased genre text contains one of BrowseFragment2.animationKeywords. */
    static boolean isAnimationGenre(String genres) {
        String lower = genres.toLowerCase(Locale.ROOT);
        for (Object keyword : BrowseFragment2.animationKeywords) {
            if (lower.contains(((String) keyword).toLowerCase(Locale.ROOT))) {
                return true;
            }
        }
        return false;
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
