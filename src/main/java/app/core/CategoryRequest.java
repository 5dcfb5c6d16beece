package app.core;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Continuation for MovieApi.getMovieList that, once the catalog is loaded, hands the callback the
 * episodes listed under one series (its category id); empty when there are none.
 */
public final class CategoryRequest extends Lambda implements Function1 {
    public final Function1 callback;
    public final String seriesId;

    public CategoryRequest(Function1 callback, String seriesId) {
        super(1);
        this.callback = callback;
        this.seriesId = seriesId;
    }

    @Override
    public final Object invoke(Object catalog) {
        List episodes = MovieApi.episodesByCategory.get(this.seriesId);
        this.callback.invoke(episodes != null ? episodes : Collections.emptyList());
        return Unit.INSTANCE;
    }
}
