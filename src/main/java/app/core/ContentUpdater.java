/*
 * Turns a loaded list of channels, movies or series into list rows and hands them to a
 * CategoryContentActivity. The caller fixes the kind by mode when it builds the object: 0 means
 * channels, 1 means movies, and any other value means series. run() then hides the progress bar
 * and does one of two things. On an empty list it shows the empty view. Otherwise it stores an
 * id-keyed map in primaryData, secondaryData or extraData, builds ContentItem rows, stores them in
 * the activity's items and calls showItems. It touches the activity's views, so run() must execute
 * on the thread that owns them.
 */
package app.core;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import android.view.View;

import com.ixlerix.app.CategoryContentActivity;
import com.ixlerix.app.models.Channel;
import com.ixlerix.app.models.Movie;
import com.ixlerix.app.models.Quality;
import com.ixlerix.app.models.Series;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

// ─────────────────────────────────────────────────────────────────────────────
//  Shows loaded channels, movies or series in a CategoryContentActivity
// ─────────────────────────────────────────────────────────────────────────────
public final class ContentUpdater implements Runnable {
    /**
     * Picks the branch in run(): 0 for channels, 1 for movies, anything else for series; the
     * elements of items must match it or the loop casts fail with ClassCastException.
     */
    public final int mode;
    public final CategoryContentActivity activity;
    public final List items;

    @Override public final void run() {
        switch (this.mode) {
            case 0: {
                List channels = this.items;
                activity.progressBar.setVisibility(View.GONE);
                // On an empty list neither the activity's id map nor its items are replaced, so
                // whatever was stored before stays in place.
                if (channels.isEmpty()) {
                    activity.emptyView.setVisibility(View.VISIBLE);
                } else {
                    // Sizes the map for the element count: for 30 channels, mapCapacity gives
                    // 30/0.75+1 = 41; for 5 it gives 7, which is raised to the floor of 16.
                    int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(channels, 10));
                    Map byId = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
                    for (Channel channel : (Iterable<Channel>) channels) {
                        // A duplicate id overwrites the earlier channel in the map but keeps its
                        // first insertion position, while the row list below still gets one row
                        // per channel.
                        byId.put(channel.getId(), channel);
                    }
                    activity.primaryData = byId;
                    ArrayList<ContentItem> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(channels, 10));
                    for (Channel channel : (Iterable<Channel>) channels) {
                        List<Quality> qualities = channel.getQualityList();
                        // labels and urls are filled from the same quality list in the same order,
                        // so index i in one matches index i in the other.
                        ArrayList labels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(qualities, 10));
                        for (Quality quality : qualities) {
                            labels.add(quality.getLabel());
                        }
                        ArrayList urls = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(qualities, 10));
                        for (Quality quality : qualities) {
                            urls.add(quality.getUrl());
                        }
                        list.add(new ContentItem(channel.getId(), channel.getName(), channel.getLogoUrl(),
                                channel.getUrl(), null, labels, urls, 16));
                    }
                    // items is set before showItems, so the activity already holds the rows it is
                    // being asked to display.
                    activity.items = list;
                    activity.showItems(list);
                }
                return;
            }
            case 1: {
                List movies = this.items;
                activity.progressBar.setVisibility(View.GONE);
                if (movies.isEmpty()) {
                    activity.emptyView.setVisibility(View.VISIBLE);
                } else {
                    // Same sizing as the channel branch: the capacity is never below 16.
                    int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(movies, 10));
                    Map byId = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
                    for (Movie movie : (Iterable<Movie>) movies) {
                        byId.put(movie.getId(), movie);
                    }
                    // Movies go into secondaryData, which keeps them apart from the channel map in
                    // primaryData.
                    activity.secondaryData = byId;
                    ArrayList<ContentItem> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(movies, 10));
                    for (Movie movie : (Iterable<Movie>) movies) {
                        list.add(new ContentItem(movie.getId(), movie.getName(), movie.getPosterUrl(), movie.getUrl(),
                                movie.getYear(), null, null, 96));
                    }
                    activity.items = list;
                    activity.showItems(list);
                }
                return;
            }
            default: {
                List seriesList = this.items;
                activity.progressBar.setVisibility(View.GONE);
                if (seriesList.isEmpty()) {
                    activity.emptyView.setVisibility(View.VISIBLE);
                } else {
                    int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(seriesList, 10));
                    Map byId = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
                    for (Series series : (Iterable<Series>) seriesList) {
                        byId.put(series.getId(), series);
                    }
                    // Series go into extraData, the third of the activity's maps.
                    activity.extraData = byId;
                    ArrayList<ContentItem> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(seriesList, 10));
                    for (Series series : (Iterable<Series>) seriesList) {
                        // The series id is passed both as the id and in the slot where the other
                        // branches pass a url.
                        list.add(new ContentItem(series.getId(), series.getName(), series.getPosterUrl(), series.getId(),
                                null, null, null, 112));
                    }
                    activity.items = list;
                    activity.showItems(list);
                }
            }
        }
    }

    /**
     * Stores the three values as they are; the list is read only when run() executes.
     */
    public ContentUpdater(CategoryContentActivity categoryContentActivity, List list, int n) {
        this.mode = n;
        this.activity = categoryContentActivity;
        this.items = list;
    }
}
