/*
 * Dispatches one callback result by kind. It reads a channel version and posts it through the main
 * handler, or applies a remote config to EntryActivity and starts its loading. It can also remove
 * a channel favourite, store the download URL and show the download dialog, or convert dp to
 * pixels. The remaining kinds open the screen for a search result, run a Function0 when a Boolean
 * is false, or cut a substring by an IntRange. The type of target is fixed by the kind, and a
 * mismatch throws ClassCastException inside invoke.
 */
package app.core;

import kotlin.ranges.IntRange;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;

import androidx.fragment.app.Fragment;

import com.ixlerix.app.EntryActivity;
import com.ixlerix.app.FavoritesActivity;
import com.ixlerix.app.MovieDetailActivity;
import com.ixlerix.app.SeriesDetailActivity;
import com.ixlerix.app.models.Channel;
import com.ixlerix.app.models.Movie;
import com.ixlerix.app.models.Series;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

/**
 * Single-argument callback whose behavior and target type depend on kind. Kind 4 returns an
 * Integer pixel count and the default returns a String. All other kinds return Unit.INSTANCE.
 */
public final class ResultHandler extends Lambda implements Function1 {
    public final Object target;
    public final int kind;

    public ResultHandler(Object target, int kind) {
        super(1);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0: {
                Map param = (Map) arg;
                Object value;
                if (param != null) {
                    value = param.get("channelsV");
                } else {
                    value = null;
                }
                Number number = null;
                if (value instanceof Number) {
                    number = (Number) value;
                }
                // channelsV counts only when it is some Number. A null map, a missing key or a
                // non-numeric value all give 0.
                long version = number != null ? number.longValue() : 0L;
                // ResultPoster carries the target callback and the version to the handler.
                MovieApi.mainHandler.post(new ResultPoster((Function1) target, version));
                return Unit.INSTANCE;
            }
            case 1: {
                JSONObject config = (JSONObject) arg;
                EntryActivity activity = (EntryActivity) target;
                // All work is skipped when the activity is finishing or destroyed, because the
                // config can arrive after the screen is gone.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    try {
                        if (config != null) {
                            // A missing "enabled" key counts as true, so only an explicit false
                            // shows the disabled screen. That case returns early, skipping
                            // applyConfig and the loading step.
                            if (!config.optBoolean("enabled", true)) {
                                activity.showDisabled();
                                return Unit.INSTANCE;
                            }
                            // Each optX falls back to the activity's current value, so absent keys
                            // keep the defaults. A null config skips all of these reads and
                            // applies the current values.
                            activity.logoUrl = config.optString("logoUrl", activity.logoUrl);
                            activity.appName = config.optString("appName", activity.appName);
                            activity.subtitle = config.optString("subtitle", activity.subtitle);
                            activity.badgeText = config.optString("badgeText", activity.badgeText);
                            activity.showBadge = config.optBoolean("badgeEnabled", activity.showBadge);
                            activity.autoLaunchDelaySeconds = config.optLong("autoNavigateSeconds", activity.autoLaunchDelaySeconds);
                            activity.loadingText = config.optString("loadingText", activity.loadingText);
                            activity.backgroundType = config.optString("backgroundType", activity.backgroundType);
                            activity.customBgUrl = config.optString("customBackgroundUrl", activity.customBgUrl);
                            activity.overlayOpacity = config.optInt("overlayOpacity", activity.overlayOpacity);
                            activity.accentColor = config.optString("primaryColor", activity.accentColor);
                        }
                        EntryActivity.applyConfig(activity);
                    } catch (Exception e) {
                        e.getMessage();
                    }
                    // Rechecked after applying the config, so no animation or load starts for a
                    // screen that closed meanwhile.
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        // A "custom" background starts the animations and the auto-launch at once;
                        // every other type loads the images first.
                        if ("custom".equals(activity.backgroundType)) {
                            activity.startAnimations();
                            activity.scheduleAutoLaunch();
                        } else {
                            ArrayList list = new ArrayList();
                            // Movies first (loader mode 2); the loader chains series and channels.
                            EntryImageLoader action = new EntryImageLoader(activity, list, 2);
                            MovieApi.getMovieList(new LoadTask(1, action));
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 2: {
                String id = (String) arg;
                FavoritesActivity activity = (FavoritesActivity) target;
                // The favourites screen lists channel favourites only.
                Checks.removeFavorite(activity, "channels", id);
                // Reloads the list so the removed channel disappears.
                activity.loadFavorites();
                return Unit.INSTANCE;
            }
            case 3: {
                JSONObject response = (JSONObject) arg;
                String url = null;
                if (response != null) {
                    // Missing key or null response leaves an empty URL, which ClickHandler kind 17
                    // replaces with the store page.
                    url = response.optString("download_url", "");
                }
                PlayerLauncher.downloadUrl = url != null ? url : "";
                // Marked ready even when the URL is empty.
                PlayerLauncher.playerReady = true;
                Activity activity = (Activity) target;
                // The dialog is shown only while the activity is not finishing, because its window
                // may already be going away.
                if (!activity.isFinishing()) {
                    PlayerLauncher.showDownloadDialog(activity);
                }
                return Unit.INSTANCE;
            }
            case 4:
                // Converts dp to pixels with the display density and truncates toward zero: 16 dp
                // at density 1.5 gives 24, and 10 dp at 1.33 gives 13.3, which becomes 13.
                return (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        ((Number) arg).intValue(),
                        ((Context) target).getResources().getDisplayMetrics()
                );
            case 5: {
                CategoryItem item = (CategoryItem) arg;
                String type = item.type;
                Object data = item.data;
                Fragment fragment = (SearchResultsFragment) target;
                // Any other type does nothing, while a null type makes the string switch throw
                // NullPointerException.
                switch (type) {
                    case "channel": {
                        Channel channel = (Channel) data;
                        Context context = fragment.requireContext();
                        // Channels play directly; movies and series open their detail screens,
                        // with the fields passed as extras.
                        PlayerLauncher.launchChannel(context, channel);
                        break;
                    }
                    case "movie": {
                        Movie movie = (Movie) data;
                        Intent intent = new Intent(fragment.requireContext(), MovieDetailActivity.class);
                        intent.putExtra("movie_id", movie.getId());
                        intent.putExtra("movie_name", movie.getName());
                        intent.putExtra("movie_url", movie.getUrl());
                        intent.putExtra("movie_year", movie.getYear());
                        intent.putExtra("movie_poster", movie.getPosterUrl());
                        fragment.startActivity(intent);
                        break;
                    }
                    case "series": {
                        Series series = (Series) data;
                        Intent intent = new Intent(fragment.requireContext(), SeriesDetailActivity.class);
                        intent.putExtra("series_id", series.getId());
                        intent.putExtra("series_name", series.getName());
                        intent.putExtra("series_poster", series.getPosterUrl());
                        fragment.startActivity(intent);
                        break;
                    }
                    default:
                        break;
                }
                return Unit.INSTANCE;
            }
            case 6:
                // Unboxes the argument, so null throws NullPointerException; the Function0 runs
                // only on false.
                if (!(Boolean) arg) {
                    ((Function0) target).invoke();
                }
                return Unit.INSTANCE;
            // Kind 7 and any kind above it take this branch.
            default: {
                IntRange itRange = (IntRange) arg;
                String text = (String) target;
                // IntRange is inclusive but subSequence's end is exclusive, hence the +1. For
                // "abcdef" with range 1..3, end is 4 and the result is "bcd"; an empty range such
                // as 2..1 gives "".
                int end = itRange.getLast() + 1;
                return text.subSequence(itRange.getFirst(), end).toString();
            }
        }
    }
}
