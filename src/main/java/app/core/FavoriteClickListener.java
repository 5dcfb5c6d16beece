package app.core;

import android.content.Intent;

import com.ixlerix.app.MovieDetailActivity;
import com.ixlerix.app.SeriesDetailActivity;
import com.ixlerix.app.models.Channel;
import com.ixlerix.app.models.Movie;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Tap on a favourites card, chosen by the tab: kind 0 plays the channel, 1 opens the movie
 * details, 2 the series details. The fragment is marked for reload, so a favourite removed on the
 * opened screen is gone from the list on return.
 */
public final class FavoriteClickListener extends Lambda implements Function1 {
    public final int kind;
    public final FavoritesFragment fragment;

    public FavoriteClickListener(FavoritesFragment fragment, int kind) {
        super(1);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        FavoriteItem item = (FavoriteItem) obj;
        Intrinsics.checkNotNullParameter(item, "item");
        FavoritesFragment fragment = this.fragment;
        fragment.needsReload = true;
        switch (this.kind) {
            case 0: {
                // The card only carries the id; the full channel comes from the loaded list.
                for (Object element : (Iterable) fragment.channels) {
                    Channel channel = (Channel) element;
                    if (Intrinsics.areEqual(channel.getId(), item.id)) {
                        PlayerLauncher.launchChannel(fragment.requireContext(), channel);
                        break;
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Intent intent = new Intent(fragment.requireContext(), MovieDetailActivity.class);
                intent.putExtra("movie_id", item.id);
                intent.putExtra("movie_name", item.name);
                intent.putExtra("movie_year", item.year);
                intent.putExtra("movie_poster", item.posterUrl);
                for (Object element : (Iterable) fragment.movies) {
                    Movie movie = (Movie) element;
                    if (Intrinsics.areEqual(movie.getId(), item.id)) {
                        intent.putExtra("movie_url", movie.getUrl());
                        break;
                    }
                }
                fragment.startActivity(intent);
                return Unit.INSTANCE;
            }
            default: {
                Intent intent = new Intent(fragment.requireContext(), SeriesDetailActivity.class);
                intent.putExtra("series_id", item.id);
                intent.putExtra("series_name", item.name);
                intent.putExtra("series_poster", item.posterUrl);
                fragment.startActivity(intent);
                return Unit.INSTANCE;
            }
        }
    }
}
