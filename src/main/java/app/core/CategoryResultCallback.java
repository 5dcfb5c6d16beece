/*
 * Handles results for a category screen, with kind choosing the role. Kinds 0, 1 and 2 receive a
 * loaded result list and post it to the UI thread through a ContentUpdater tagged with the same
 * kind. Any other kind treats the argument as a clicked item id and acts on it according to the
 * activity's categoryType, reading whichever of the activity's three data maps holds that type.
 * Movies are played, series open EpisodesActivity, and channels go through PlayerLauncher's
 * version check before playback.
 */
package app.core;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.content.Intent;
import android.widget.Toast;

import com.ixlerix.app.CategoryContentActivity;
import com.ixlerix.app.EpisodesActivity;
import com.ixlerix.app.models.Channel;
import com.ixlerix.app.models.Movie;
import com.ixlerix.app.models.Series;

import java.util.List;
import java.util.Map;

public final class CategoryResultCallback extends Lambda
        implements Function1 {
    public final int kind;
    public final CategoryContentActivity activity;

    public CategoryResultCallback(final CategoryContentActivity activity,
                           final int kind) {
        super(1);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(final Object p1) {
        
        // The default branch covers every kind other than 0, 1 and 2, so only the click role needs
        // an item id.
        switch (kind) {
            default:
            {
                final String itemId = (String) p1;
                Intrinsics.checkNotNullParameter(itemId, "itemId");
                final CategoryContentActivity activity = this.activity;
                // Switching on a String throws a NullPointerException if categoryType is null. Any
                // value other than the three cases falls through, and the method returns Unit
                // without acting.
                switch (activity.categoryType) {
                    case "movies": {
                        // Movies live in secondaryData and are keyed by the clicked id.
                        final Movie movie = ((Map<String, Movie>) activity.secondaryData).get(itemId);
                        // An unknown id or an empty URL does nothing, so no player opens for a
                        // movie without a stream.
                        if (movie != null && movie.getUrl().length() > 0) {
                            PlayerLauncher.openStreamSimple(activity, movie.getUrl(), movie.getName(), movie.getSubtitleUrl(), 240);
                        }
                        break;
                    }
                    case "series": {
                        final Map<String, Series> seriesMap = ((Map<String, Series>) activity.extraData);
                        final Series series = seriesMap.get(itemId);
                        final Intent intent = new Intent(activity, EpisodesActivity.class);
                        intent.putExtra("series_id", itemId);
                        String poster = "";
                        String name;
                        // A missing series or a null name becomes an empty string, and the poster
                        // falls back the same way. EpisodesActivity therefore always gets all
                        // three extras.
                        if (series == null || (name = series.getName()) == null) {
                            name = "";
                        }
                        intent.putExtra("series_name", name);
                        if (series != null) {
                            final String posterUrl = series.getPosterUrl();
                            if (posterUrl != null) {
                                poster = posterUrl;
                            }
                        }
                        intent.putExtra("series_poster", poster);
                        activity.startActivity(intent);
                        break;
                    }
                    case "channels": {
                    final Map<String, Channel> channelsMap = ((Map<String, Channel>) activity.primaryData);
                    
                    final Channel channel = channelsMap.get(itemId);
                    // An id that is not in primaryData is ignored, and no toast is shown.
                    if (channel != null) {
                        
                    final Map<String, Channel> allValues = ((Map<String, Channel>) activity.primaryData);
                    // Every channel in the category is copied into a list and handed to the
                    // Callback with the group name, along with the chosen channel.
                    final List channels = CollectionsKt.toList(allValues.values());
                    final String groupName = activity.categoryName;
                    Intrinsics.checkNotNullParameter(groupName, "groupName");

                    // A channel with an empty URL only shows a toast and never reaches the version
                    // check.
                    if (channel.getUrl().length() == 0) {
                        Toast.makeText(activity, "الرابط غير متوفر حالياً", 0).show();
                    } else {
                        PlayerLauncher.ensurePlayerVersion(activity, new Callback(channels, groupName, activity, channel));
                    }
                    }
                    break;
                    }
                }
                
                return Unit.INSTANCE;
            }

            case 0:
            {
                // The result lists for kinds 0 to 2 must not be null, and they are applied on the
                // UI thread because this callback may run on another thread.
                final List list = (List) p1;
                Intrinsics.checkNotNullParameter(list, "result");
                final CategoryContentActivity categoryContentActivity = activity;
                categoryContentActivity.runOnUiThread(new ContentUpdater(categoryContentActivity, list, 0));
                return Unit.INSTANCE;
            }

            case 1:
            {
                final List list = (List) p1;
                Intrinsics.checkNotNullParameter(list, "result");
                final CategoryContentActivity categoryContentActivity = activity;
                categoryContentActivity.runOnUiThread(new ContentUpdater(categoryContentActivity, list, 1));
                return Unit.INSTANCE;
            }

            case 2:
            {
                final List list = (List) p1;
                Intrinsics.checkNotNullParameter(list, "result");
                final CategoryContentActivity categoryContentActivity = activity;
                categoryContentActivity.runOnUiThread(new ContentUpdater(categoryContentActivity, list, 2));
                return Unit.INSTANCE;
            }
        }
    }
}
