package app.core;

import com.ixlerix.app.models.Series;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/**
 * Receives one series category for the home slider and anime row (HomeFragmentCallback case 1).
 * Series with a poster become featured slider entries. A series belongs to the anime row when its
 * category is one of the animation categories or its genres match the animation keywords. Each
 * report refreshes the anime row on the UI thread; the slider is filled once allReported holds.
 */
public final class SeriesCategoryCallback extends Lambda implements Function1 {
    public final ArrayList animeItems;
    public final Ref.IntRef counter;
    public final HomeFragment fragment;
    public final Set animationCategoryIds;
    public final Map movieById;
    public final Function0 allReported;

    public SeriesCategoryCallback(ArrayList animeItems, Ref.IntRef counter, HomeFragment fragment, Set animationCategoryIds, Map movieById, Function0 allReported) {
        super(1);
        this.animeItems = animeItems;
        this.counter = counter;
        this.fragment = fragment;
        this.animationCategoryIds = animationCategoryIds;
        this.movieById = movieById;
        this.allReported = allReported;
    }

    @Override
    public final Object invoke(Object obj) {
        HomeFragment fragment = this.fragment;
        List snapshot;
        synchronized (this.animeItems) {
            for (Object item : (List) obj) {
                Series series = (Series) item;
                if (series.getPosterUrl().length() > 0) {
                    fragment.featuredItems.add(new SliderItem(series.getName(), series.getPosterUrl(), series.getYear(), series.getTmdbRating()));
                }
                if (this.animationCategoryIds.contains(series.getCategoryId()) || HomeFragment.isAnimation(fragment, series.getTmdbGenres())) {
                    this.animeItems.add(series);
                }
            }
            this.counter.element++;
            snapshot = new ArrayList(this.animeItems);
        }
        if (fragment.isAdded()) {
            fragment.requireActivity().runOnUiThread(new UiUpdateTask(fragment, snapshot, this.movieById, this.allReported));
        }
        return Unit.INSTANCE;
    }
}
