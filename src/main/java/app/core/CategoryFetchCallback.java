package app.core;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/**
 * One category's load in BrowseFragment2 (see BrowseClickHandler case 5): the list is added to
 * this category kind's shared list, its counter goes up, and BrowseClickHandler.applyFilter shows
 * the animation items once every movie and series category has reported. Which constructor is
 * used tells a movie category from a series one.
 */
public final class CategoryFetchCallback extends Lambda implements Function1 {
    public final ArrayList movies;
    public final Ref.IntRef moviesLoaded;
    public final int movieCategoryCount;
    public final Ref.IntRef seriesLoaded;
    public final int seriesCategoryCount;
    public final BrowseFragment2 fragment;
    public final ArrayList series;
    public final Set animationCategoryIds;
    public final boolean isSeries;

    /** A movie category. */
    public CategoryFetchCallback(ArrayList movies, Ref.IntRef moviesLoaded, int movieCategoryCount, Ref.IntRef seriesLoaded, int seriesCategoryCount, BrowseFragment2 fragment, ArrayList series, Set animationCategoryIds) {
        this(movies, moviesLoaded, movieCategoryCount, seriesLoaded, seriesCategoryCount, fragment, series, animationCategoryIds, false);
    }

    /** A series category. */
    public CategoryFetchCallback(ArrayList series, Ref.IntRef seriesLoaded, Ref.IntRef moviesLoaded, int movieCategoryCount, int seriesCategoryCount, BrowseFragment2 fragment, ArrayList movies, Set animationCategoryIds) {
        this(movies, moviesLoaded, movieCategoryCount, seriesLoaded, seriesCategoryCount, fragment, series, animationCategoryIds, true);
    }

    private CategoryFetchCallback(ArrayList movies, Ref.IntRef moviesLoaded, int movieCategoryCount, Ref.IntRef seriesLoaded, int seriesCategoryCount, BrowseFragment2 fragment, ArrayList series, Set animationCategoryIds, boolean isSeries) {
        super(1);
        this.movies = movies;
        this.moviesLoaded = moviesLoaded;
        this.movieCategoryCount = movieCategoryCount;
        this.seriesLoaded = seriesLoaded;
        this.seriesCategoryCount = seriesCategoryCount;
        this.fragment = fragment;
        this.series = series;
        this.animationCategoryIds = animationCategoryIds;
        this.isSeries = isSeries;
    }

    @Override
    public final Object invoke(Object obj) {
        (this.isSeries ? this.series : this.movies).addAll((List) obj);
        (this.isSeries ? this.seriesLoaded : this.moviesLoaded).element++;
        BrowseClickHandler.applyFilter(this.movies, this.moviesLoaded, this.movieCategoryCount, this.seriesLoaded, this.seriesCategoryCount, this.fragment, this.series, this.animationCategoryIds);
        return Unit.INSTANCE;
    }
}
