/*
 * Dispatches on mode to one of six browse-screen actions for a BrowseFragment2: opening a movie or
 * series detail screen, toggling the recency sort, showing the genre, year or language popup, or,
 * given every category, requesting movies and series for each category. That last path shares two
 * result lists and two Ref.IntRef counters with every CategoryFetchCallback it creates.
 * applyFilter turns the results into one animation-only list without repeated ids, stores it in
 * fragment.items and posts a TaskRunnable to the UI thread. It does this only once both counters
 * reach their category counts.
 */
package app.core;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import com.ixlerix.app.MovieDetailActivity;
import com.ixlerix.app.SeriesDetailActivity;
import com.ixlerix.app.models.Category;
import com.ixlerix.app.models.Movie;
import com.ixlerix.app.models.Series;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class BrowseClickHandler extends Lambda implements Function1 {
    /**
     * 0 is an entry click, 1 the sort toggle, 2 the genre popup, 3 the year popup and 4 the
     * language popup; any other value treats the argument as the full category list.
     */
    public final int mode;
    public final BrowseFragment2 fragment;

    public BrowseClickHandler(BrowseFragment2 fragment, int mode) {
        super(1);
        this.mode = mode;
        this.fragment = fragment;
    }

    /**
     * arrayList holds Movie objects and allMovies holds Series objects; accumulator with target i2
     * and accumulator2 with target i3 are the two completion counters.
     */
    public static final void applyFilter(ArrayList arrayList, Ref.IntRef accumulator, int i2, Ref.IntRef accumulator2, int i3, BrowseFragment2 fragment, ArrayList allMovies, Set animationCategoryIds) {
        // Returns until both counters reach their targets: with 3 movie and 2 series categories,
        // nothing happens until accumulator is at least 3 and accumulator2 is at least 2.
        if (accumulator.element < i2 || accumulator2.element < i3) {
            return;
        }
        // The fragment may have been detached while requests were pending, and requireActivity
        // below throws when it is not attached.
        if (!fragment.isAdded()) {
            return;
        }
        
        ArrayList filteredAnimationMovies = new ArrayList();
        for (Object element : arrayList) {
            Movie movie = (Movie) element;
            
            if (Checks.hasAnimationGenre(movie.getTmdbGenres())) {
                filteredAnimationMovies.add(element);
            }
        }
        
        ArrayList filteredAnimationSeries = new ArrayList();
        for (Object element : allMovies) {
            Series series = (Series) element;
            
            // A series is kept for an animation genre or, failing that, for belonging to one of
            // the animation-type categories.
            if (Checks.hasAnimationGenre(series.getTmdbGenres())) {
                filteredAnimationSeries.add(element);
            } else {
                String catId = series.getCategoryId();
                if (animationCategoryIds.contains(catId)) {
                    filteredAnimationSeries.add(element);
                }
            }
        }
        
        ArrayList movieItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(filteredAnimationMovies, 10));
        Iterator movieIt = filteredAnimationMovies.iterator();
        while (movieIt.hasNext()) {
            Movie movie = (Movie) movieIt.next();
            movieItems.add(new MovieItem(movie));
        }
        
        ArrayList seriesItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(filteredAnimationSeries, 10));
        Iterator seriesIt = filteredAnimationSeries.iterator();
        while (seriesIt.hasNext()) {
            Series series = (Series) seriesIt.next();
            seriesItems.add(new SeriesItem(series));
        }
        
        // Movies come before series, and the seen set keeps only the first item for each
        // MediaItem.id, so when a movie and a series share an id the movie item stays.
        ArrayList allItems = new ArrayList(CollectionsKt.plus((java.util.Collection) movieItems, (Iterable) seriesItems));
        ArrayList distinctItems = new ArrayList();
        HashSet seen = new HashSet();
        Iterator dedupIt = allItems.iterator();
        while (dedupIt.hasNext()) {
            Object item = dedupIt.next();
            Object id = ((MediaItem) item).id;
            boolean added = seen.add(id);
            if (added) {
                distinctItems.add(item);
            }
        }
        
        // The list is replaced before the UI-thread post is queued.
        fragment.items = distinctItems;
        fragment.requireActivity().runOnUiThread(new TaskRunnable(fragment, 1));
    }

    @Override
    public final Object invoke(Object p1) {
        BrowseFragment2 browseFragment = this.fragment;
        Unit unit = Unit.INSTANCE;

        int mode = this.mode;
        switch (mode) {
            case 0: {
                MediaItem item = (MediaItem) p1;
                Intrinsics.checkNotNullParameter(item, "entry");
                // Entries that are neither MovieItem nor SeriesItem open nothing.
                if (item instanceof MovieItem) {
                    Movie movie = ((MovieItem) item).movie;
                    Intent intent = new Intent(browseFragment.requireContext(), MovieDetailActivity.class);
                    // Movie screens receive id, name, url, year and poster; series screens receive
                    // only id, name and poster.
                    intent.putExtra("movie_id", movie.getId());
                    intent.putExtra("movie_name", movie.getName());
                    intent.putExtra("movie_url", movie.getUrl());
                    intent.putExtra("movie_year", movie.getYear());
                    intent.putExtra("movie_poster", movie.getPosterUrl());
                    browseFragment.startActivity(intent);
                } else if (item instanceof SeriesItem) {
                    Series series = ((SeriesItem) item).series;
                    Intent intent = new Intent(browseFragment.requireContext(), SeriesDetailActivity.class);
                    intent.putExtra("series_id", series.getId());
                    intent.putExtra("series_name", series.getName());
                    intent.putExtra("series_poster", series.getPosterUrl());
                    browseFragment.startActivity(intent);
                }
                return unit;
            }
            case 1: {
                Intrinsics.checkNotNullParameter((View) p1, "it");
                // The flag flips first so that the colour, the label and the applyFilters call at
                // the end all see the new order.
                browseFragment.sortDescending = !browseFragment.sortDescending;
                boolean arabic = browseFragment.isArabic();
                TextView sortBtn = browseFragment.sortView;
                if (sortBtn != null) {
                    int bgColor;
                    // Descending gets the first colour and a check-marked label, in Arabic or
                    // English according to isArabic; the colour and the label both go onto the
                    // same sortView.
                    if (browseFragment.sortDescending) {
                        bgColor = Color.parseColor("#E50914");
                    } else {
                        bgColor = Color.parseColor("#2A2A2A");
                    }
                    sortBtn.setBackgroundColor(bgColor);
                }
                TextView sortText = browseFragment.sortView;
                if (sortText != null) {
                    String text;
                    if (arabic) {
                        text = browseFragment.sortDescending ? "✓ حديثاً" : "حديثاً";
                    } else {
                        text = browseFragment.sortDescending ? "✓ Recent" : "Recent";
                    }
                    sortText.setText(text);
                }
                browseFragment.applyFilters();
                return unit;
            }
            case 2: {
                View it = (View) p1;
                Intrinsics.checkNotNullParameter(it, "it");
                boolean arabic = browseFragment.isArabic();
                List options;
                if (arabic) {
                    // The option list follows the UI language; FilterLabelUpdater mode 0 serves
                    // genres here and mode 1 serves languages below.
                    options = BrowseFragment2.arabicGenreNames;
                } else {
                    options = BrowseFragment2.genreNames;
                }
                browseFragment.showPopup(it, options, new FilterLabelUpdater(browseFragment, arabic, options, 0));
                return unit;
            }
            case 3: {
                View it = (View) p1;
                Intrinsics.checkNotNullParameter(it, "it");
                boolean arabic = browseFragment.isArabic();
                // Years use one list for both languages; only the arabic flag is passed on to
                // YearFilterHandler.
                browseFragment.showPopup(it, BrowseFragment2.years, new YearFilterHandler(browseFragment, arabic, 0));
                return unit;
            }
            case 4: {
                View it = (View) p1;
                Intrinsics.checkNotNullParameter(it, "it");
                boolean arabic = browseFragment.isArabic();
                List options;
                if (arabic) {
                    options = BrowseFragment2.arabicLanguageNames;
                } else {
                    options = BrowseFragment2.languageNames;
                }
                browseFragment.showPopup(it, options, new FilterLabelUpdater(browseFragment, arabic, options, 1));
                return unit;
            }
            default: { // case 5
                List allCats = (List) p1;
                Intrinsics.checkNotNullParameter(allCats, "allCats");
                // No requests are made once the fragment is no longer added.
                if (!browseFragment.isAdded()) {
                    return unit;
                }
                
                // Categories are split by exact type string; any type other than movies, series or
                // animation is dropped.
                ArrayList moviesList = new ArrayList();
                for (Object obj : allCats) {
                    Category cat = (Category) obj;
                    if (Intrinsics.areEqual(cat.getType(), "movies")) {
                        moviesList.add(obj);
                    }
                }
                
                ArrayList seriesList = new ArrayList();
                for (Object obj : allCats) {
                    Category cat = (Category) obj;
                    if (Intrinsics.areEqual(cat.getType(), "series")) {
                        seriesList.add(obj);
                    }
                }
                
                ArrayList animationList = new ArrayList();
                for (Object obj : allCats) {
                    Category cat = (Category) obj;
                    if (Intrinsics.areEqual(cat.getType(), "animation")) {
                        animationList.add(obj);
                    }
                }
                
                ArrayList idList = new ArrayList(CollectionsKt.collectionSizeOrDefault(animationList, 10));
                Iterator idIt = animationList.iterator();
                while (idIt.hasNext()) {
                    Object obj = idIt.next();
                    idList.add(((Category) obj).getId());
                }
                
                // Animation categories are not fetched; their ids serve only the membership check
                // on series in applyFilter, and toSet drops repeated ids.
                Set animationCategoryIds = CollectionsKt.toSet(idList);
                ArrayList movieAcc = new ArrayList();
                ArrayList seriesAcc = new ArrayList();
                
                // Both counters start at 0, and their targets are the category counts taken once
                // here.
                Ref.IntRef movieAcc2 = new Ref.IntRef();
                Ref.IntRef seriesAcc2 = new Ref.IntRef();
                
                int movieCatCount = moviesList.size();
                int seriesCatCount = seriesList.size();
                
                for (Object obj : moviesList) {
                    Category cat = (Category) obj;
                    BrowseFragment2 fragment = this.fragment;
                    String catId = cat.getId();
                    // Each movie category gets one request, and every callback receives the same
                    // two lists and the same two counters.
                    CategoryFetchCallback callback = new CategoryFetchCallback(movieAcc, movieAcc2, movieCatCount, seriesAcc2, seriesCatCount, fragment, seriesAcc, animationCategoryIds);
                    MovieApi.getMoviesByCategory(callback, catId);
                }
                
                for (Object obj : seriesList) {
                    Category cat = (Category) obj;
                    BrowseFragment2 fragment = this.fragment;
                    String catId = cat.getId();
                    CategoryFetchCallback callback = new CategoryFetchCallback(seriesAcc, seriesAcc2, movieAcc2, movieCatCount, seriesCatCount, fragment, movieAcc, animationCategoryIds);
                    MovieApi.getSeriesByCategory(callback, catId);
                }
                
                // This direct call passes the gate only if the counters already meet the counts;
                // with no movie and no series categories both checks are 0 >= 0, so an empty list
                // is published at once.
                applyFilter(movieAcc, movieAcc2, movieCatCount, seriesAcc2, seriesCatCount, this.fragment, seriesAcc, animationCategoryIds);
                return unit;
            }
        }
    }
}
