/*
 * Chains three loading stages that gather poster and logo URLs into one shared list and then fill
 * the entry screen's background grid. The default mode handles movies, then starts mode 1 through
 * MovieApi.getMovieList. Mode 1 handles series and starts mode 0 the same way, passing the same
 * list along, and mode 0 handles channels and ends the chain. Every stage does nothing once the
 * activity is finishing or destroyed, which also halts the chain.
 */
package app.core;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlerix.app.EntryActivity;
import com.ixlerix.app.models.Channel;
import com.ixlerix.app.models.Movie;
import com.ixlerix.app.models.Series;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class EntryImageLoader extends Lambda implements Function1 {
    public final int mode;
    public final EntryActivity activity;

    /**
     * The same list instance travels through all three stages, so each stage appends to what the
     * earlier ones collected.
     */
    public final ArrayList imageUrls;

    public EntryImageLoader(EntryActivity entryActivity, ArrayList arrayList, int mode) {
        super(1);
        this.mode = mode;
        this.activity = entryActivity;
        this.imageUrls = arrayList;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        EntryActivity entryActivity = this.activity;
        ArrayList arrayList = this.imageUrls;
        // Loads movies, then series, then channels, collecting image URLs for the background grid
        switch (mode) {
            case 0: {
                List<Channel> channels = (List) obj;
                Intrinsics.checkNotNullParameter(channels, "channels");
                if (!entryActivity.isFinishing() && !entryActivity.isDestroyed()) {
                    // At most 15 channels are used; an empty list adds nothing, but the chain
                    // still goes on to the grid and the animations.
                    Iterable channelsLimited = CollectionsKt.take(channels, 15);
                    ArrayList channelLogos = new ArrayList(CollectionsKt.collectionSizeOrDefault(channelsLimited, 10));
                    for (Channel channel : (Iterable<Channel>) channelsLimited) {
                        channelLogos.add(channel.getLogoUrl());
                    }
                    ArrayList processedLogos = new ArrayList();
                    for (Object logo : channelLogos) {
                        String url = (String) logo;
                        // Keeps only non-empty URLs beginning with "http", a test that also admits
                        // "https" ones.
                        if (url.length() > 0 && url.startsWith("http")) {
                            processedLogos.add(logo);
                        }
                    }
                    arrayList.addAll(processedLogos);
                    if (!(entryActivity.isFinishing() || entryActivity.isDestroyed())) {
                        ArrayList scrollItems = entryActivity.posterItems;
                        // throwUninitializedPropertyAccessException raises a RuntimeException,
                        // which this catch swallows along with any other failure, so the
                        // animations and auto launch below still run.
                        try {
                            scrollItems.clear();
                            // Shuffles a copy of everything collected and keeps up to 30. For
                            // example, 20 movies, 15 series and 15 channels give 50 URLs, of which
                            // a random 30 are shown; with 12 collected, all 12 are shown.
                            scrollItems.addAll((Collection) CollectionsKt.take(CollectionsKt.shuffled(arrayList), 30));
                            // With no usable URLs, no adapter is set.
                            if (!scrollItems.isEmpty()) {
                                RecyclerView backgroundGrid = entryActivity.backgroundGrid;
                                if (backgroundGrid != null) {
                                    backgroundGrid.setAdapter(new ContentAdapter(entryActivity, scrollItems));
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("backgroundGrid");
                                    throw null;
                                }
                            }
                        } catch (Exception e) {
                        }
                        // Runs whether or not the grid was filled.
                        entryActivity.startAnimations();
                        entryActivity.scheduleAutoLaunch();
                    }
                }
                return unit;
            }
            case 1: {
                List<Series> seriesList = (List) obj;
                Intrinsics.checkNotNullParameter(seriesList, "series");
                if (!entryActivity.isFinishing() && !entryActivity.isDestroyed()) {
                    Iterable seriesLimited = CollectionsKt.take(seriesList, 15);
                    ArrayList seriesPosters = new ArrayList(CollectionsKt.collectionSizeOrDefault(seriesLimited, 10));
                    for (Series series : (Iterable<Series>) seriesLimited) {
                        seriesPosters.add(series.getPosterUrl());
                    }
                    ArrayList processedPosters = new ArrayList();
                    for (Object poster : seriesPosters) {
                        String url = (String) poster;
                        if (url.length() > 0 && url.startsWith("http")) {
                            processedPosters.add(poster);
                        }
                    }
                    arrayList.addAll(processedPosters);
                    // Hands the same list to a mode-0 loader, so channel URLs are added after the
                    // series ones.
                    EntryImageLoader entryImageLoader = new EntryImageLoader(entryActivity, arrayList, 0);
                    MovieApi.getMovieList(new LoadTask(0, entryImageLoader));
                }
                return unit;
            }
            default: {
                List<Movie> movies = (List) obj;
                Intrinsics.checkNotNullParameter(movies, "movies");
                if (!entryActivity.isFinishing() && !entryActivity.isDestroyed()) {
                    // Movies allow 20 entries, where series and channels allow 15.
                    Iterable moviesLimited = CollectionsKt.take(movies, 20);
                    ArrayList moviePosters = new ArrayList(CollectionsKt.collectionSizeOrDefault(moviesLimited, 10));
                    for (Movie movie : (Iterable<Movie>) moviesLimited) {
                        moviePosters.add(movie.getPosterUrl());
                    }
                    ArrayList processedPosters = new ArrayList();
                    for (Object poster : moviePosters) {
                        String url = (String) poster;
                        if (url.length() > 0 && url.startsWith("http")) {
                            processedPosters.add(poster);
                        }
                    }
                    arrayList.addAll(processedPosters);
                    // Continues with a mode-1 loader sharing the list; LoadTask gets 2 here and 0
                    // in the series stage.
                    EntryImageLoader entryImageLoader = new EntryImageLoader(entryActivity, arrayList, 1);
                    MovieApi.getMovieList(new LoadTask(2, entryImageLoader));
                }
                return unit;
            }
        }
    }
}
