package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import com.ixlerix.app.models.Movie;
import com.ixlerix.app.models.Series;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Receives one category's items during a search. Mode 0 takes movies, mode 1 series; items whose
 * lowercased name contains the query are added to the shared results. Once every category of the
 * search has reported (counted in categoryCounter), the search step ends through
 * SearchResultsFragment.finishIfDone with the outer counter.
 */
public final class CategorySearchCallback extends Lambda implements Function1 {
    public final Ref.IntRef categoryCounter;
    public final ArrayList categories;
    public final String query;
    public final ArrayList results;
    public final Ref.IntRef searchCounter;
    public final SearchResultsFragment fragment;
    public final int mode;

    public CategorySearchCallback(Ref.IntRef categoryCounter, ArrayList categories, String query, ArrayList results,
            Ref.IntRef searchCounter, SearchResultsFragment fragment, int mode) {
        super(1);
        this.categoryCounter = categoryCounter;
        this.categories = categories;
        this.query = query;
        this.results = results;
        this.searchCounter = searchCounter;
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj) {
        List items = (List) obj;
        // Several category loads may report at once, so the shared list and counter are guarded.
        synchronized (this.results) {
            for (Object item : items) {
                if (this.mode == 0) {
                    Movie movie = (Movie) item;
                    if (StringsKt.contains(movie.getName().toLowerCase(Locale.ROOT), this.query, false)) {
                        this.results.add(new CategoryItem(movie.getName(), movie.getPosterUrl(), "Movie", "movie", movie));
                    }
                } else {
                    Series series = (Series) item;
                    if (StringsKt.contains(series.getName().toLowerCase(Locale.ROOT), this.query, false)) {
                        this.results.add(new CategoryItem(series.getName(), series.getPosterUrl(), "Series", "series", series));
                    }
                }
            }
            this.categoryCounter.element++;
            if (this.categoryCounter.element >= this.categories.size()) {
                SearchResultsFragment.finishIfDone(this.searchCounter, this.fragment, this.results);
            }
        }
        return Unit.INSTANCE;
    }
}
