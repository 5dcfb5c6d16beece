package app.core;

import android.view.View;
import android.widget.ProgressBar;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/**
 * Receives one of FavoritesFragment's three loads; the constructor picks the kind:
 * (fragment, counter) stores the movies, (counter, fragment) the series, (fragment, counter, 2)
 * the channels. All share the counter, and the last one to arrive hides the spinner and rebuilds
 * the list (only while the fragment is added).
 */
public final class FavoritesLoadedCallback extends Lambda implements Function1 {
    public final int kind;
    public final FavoritesFragment fragment;
    public final Ref.IntRef counter;

    public FavoritesLoadedCallback(FavoritesFragment fragment, Ref.IntRef counter) {
        super(1);
        this.kind = 0;
        this.fragment = fragment;
        this.counter = counter;
    }

    public FavoritesLoadedCallback(FavoritesFragment fragment, Ref.IntRef counter, int kind) {
        super(1);
        this.kind = kind;
        this.fragment = fragment;
        this.counter = counter;
    }

    public FavoritesLoadedCallback(Ref.IntRef counter, FavoritesFragment fragment) {
        super(1);
        this.kind = 1;
        this.fragment = fragment;
        this.counter = counter;
    }

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        FavoritesFragment fragment = this.fragment;
        if (this.kind == 0) {
            fragment.movies = list;
        } else if (this.kind == 1) {
            fragment.series = list;
        } else {
            fragment.channels = list;
        }
        this.counter.element++;
        if (this.counter.element >= 3 && fragment.isAdded()) {
            ProgressBar loadingBar = fragment.loadingBar;
            if (loadingBar != null) {
                loadingBar.setVisibility(View.GONE);
            }
            fragment.refreshList();
        }
        return Unit.INSTANCE;
    }
}
