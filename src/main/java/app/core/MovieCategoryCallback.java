package app.core;

import androidx.fragment.app.Fragment;

import com.ixlerix.app.models.Movie;
import com.ixlerix.app.models.Series;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/**
 * Receives one movie category for the home slider and anime row (HomeFragmentCallback case 1).
 * Movies with a poster become featured slider entries. Movies whose genres match the animation
 * keywords join the shared anime list as series cards, and movieById maps the card id back to the
 * movie so a click opens the movie details. counter counts the categories that have reported.
 * Each report refreshes the anime row on the UI thread; the slider is filled once allReported
 * holds.
 */
public final class MovieCategoryCallback extends Lambda implements Function1 {
    public final ArrayList animeItems;
    public final Ref.IntRef counter;
    public final Fragment host;
    public final Map movieById;
    public final int kind;
    public final Function0 allReported;

    public MovieCategoryCallback(ArrayList animeItems, Ref.IntRef counter, Fragment host, Map movieById, int kind, Function0 allReported) {
        super(1);
        this.animeItems = animeItems;
        this.counter = counter;
        this.host = host;
        this.movieById = movieById;
        this.kind = kind;
        this.allReported = allReported;
    }

    @Override
    public final Object invoke(Object obj) {
        HomeFragment fragment = (HomeFragment) this.host;
        List snapshot;
        synchronized (this.animeItems) {
            for (Object item : (List) obj) {
                Movie movie = (Movie) item;
                if (movie.getPosterUrl().length() > 0) {
                    fragment.featuredItems.add(new SliderItem(movie.getName(), movie.getPosterUrl(), movie.getYear(), movie.getTmdbRating()));
                }
                if (HomeFragment.isAnimation(fragment, movie.getTmdbGenres())) {
                    this.animeItems.add(new Series(movie.getId(), movie.getName(), movie.getPosterUrl(), movie.getCategoryId(),
                            0, movie.getOrder(), movie.getTmdbRating(), movie.getTmdbGenres(), 0, movie.getLanguage(), movie.getYear()));
                    this.movieById.put(movie.getId(), movie);
                }
            }
            this.counter.element++;
            snapshot = new ArrayList(this.animeItems);
        }
        // Skipped while detached, since requireActivity would throw.
        if (fragment.isAdded()) {
            fragment.requireActivity().runOnUiThread(new UiUpdateTask(fragment, snapshot, this.movieById, this.allReported));
        }
        return Unit.INSTANCE;
    }
}
