/*
 * One click listener serves many rows and buttons: each instance holds a target, a payload and an
 * integer kind, and onClick casts both objects to the types that kind expects before acting. Most
 * kinds forward the payload to a Function1 held by an adapter. Others remove a favourite from
 * shared preferences, switch fragments in HomeActivity, toggle favourites on detail screens,
 * re-filter browse fragments, or open a download link. If the objects passed do not match the
 * kind, a ClassCastException is thrown at click time. Any kind without its own case falls to the
 * default branch, which expects a ContentAdapter and a Series.
 */
package app.core;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ixlerix.app.ChannelQualityActivity;
import com.ixlerix.app.HomeActivity;
import com.ixlerix.app.MainActivity;
import com.ixlerix.app.MovieDetailActivity;
import com.ixlerix.app.SeriesDetailActivity;
import com.ixlerix.app.models.LatestEpisode;
import com.ixlerix.app.models.LiveEvent;
import com.ixlerix.app.models.Movie;
import com.ixlerix.app.models.SearchResult;
import com.ixlerix.app.models.Series;

import java.util.ArrayList;
import java.util.Set;

public final class ClickHandler implements View.OnClickListener {
    public final Object target;
    public final Object payload;
    public final int kind;

    /**
     * Fixes kind 1, so a click invokes the callback with the TextView payload.
     */
    public ClickHandler(Function1 callback, TextView payload) {
        this.kind = 1;
        this.target = (Lambda) callback;
        this.payload = payload;
    }

    public ClickHandler(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        // Label text set on the detail-screen favourite label when toggleFavorite returns false.
        String emptyHeart = "\ud83e\udd0d";
        switch (kind) {
            // Kinds 3, 10 and 11 served the old channel-list category bar and a channel adapter that
            // are not in the tree; nothing constructs them, so they were removed.
            case 0: {
                // Kind 0 forwards the MediaItem to the adapter's onItemClick callback.
                EpisodeAdapter adapter = (EpisodeAdapter) target;
                MediaItem entry = (MediaItem) payload;
                ((Function1) adapter.onItemClick).invoke(entry);
                return;
            }
            case 1: {
                ((Function1) (Lambda) target).invoke((TextView) payload);
                return;
            }
            case 2: {
                ChannelQualityActivity activity = (ChannelQualityActivity) target;
                ChannelCard card = (ChannelCard) payload;
                // Copies are passed on instead of the card's own lists. The restart happens only
                // when both labels and URLs are non-empty; for example, two labels with no URLs
                // still go to the background load below.
                ArrayList labels = new ArrayList(card.qualityLabels);
                if (!labels.isEmpty()) {
                    ArrayList urls = new ArrayList(card.qualityUrls);
                    if (!urls.isEmpty()) {
                        activity.restartWithChannel(card, labels, urls);
                        return;
                    }
                }
                // Qualities are not known yet: resolve them in the background first, from the
                // channel list (LoadTask kind 0 loads it off the UI thread and answers on it).
                ActionLambda action = new ActionLambda(activity, card, 2);
                MovieApi.getMovieList(new LoadTask(0, action));
                return;
            }
            // Kind 4 works like kind 0 but carries a FavoriteItem.
            case 4: {
                EpisodeAdapter adapter = (EpisodeAdapter) target;
                FavoriteItem fav = (FavoriteItem) payload;
                ((Function1) (Lambda) adapter.onItemClick).invoke(fav);
                return;
            }
            case 5: {
                FavoritesFragment fragment = (FavoritesFragment) target;
                FavoriteItem favorite = (FavoriteItem) payload;
                Context context = fragment.requireContext();
                String type = favorite.type;
                String id = favorite.id;
                SharedPreferences sharedPreferences = context.getSharedPreferences("MoodTV_Favorites", 0);
                // The stored ids for this type are read into a mutable set and the id is removed;
                // this has no effect if the id is absent.
                Set ids = CollectionsKt.toMutableSet(Checks.getFavoriteIds(context, type));
                ids.remove(id);
                // Writes the remaining ids comma-joined under "fav_" plus the type: type "movies"
                // with {a, b}, after removing a, stores "b". The limit of -1 means the list is
                // never truncated. apply() writes to disk asynchronously but updates the in-memory
                // preferences at once.
                sharedPreferences.edit()
                        .putString("fav_".concat(type), CollectionsKt.joinToString(ids, ",", "", "", -1, "...", null))
                        .apply();
                fragment.refreshList();
                return;
            }
            case 6: {
                HomeActivity activity = (HomeActivity) target;
                NavItem item = (NavItem) payload;
                // The NavItem's tag picks both the fragment to show and the navigation entry to
                // highlight.
                String key = item.tag;
                activity.showFragment(key);
                activity.updateNavSelection(key);
                return;
            }
            case 7: {
                Fragment fragment = (HomeFragment) target;
                FragmentActivity activity = fragment.getActivity();
                HomeActivity homeActivity;
                // Acts only when the fragment is attached to a HomeActivity. When it is detached,
                // getActivity() returns null and the click does nothing.
                if (activity instanceof HomeActivity) {
                    homeActivity = (HomeActivity) activity;
                } else {
                    homeActivity = null;
                }
                if (homeActivity != null) {
                    homeActivity.showFragment((String) payload);
                }
                return;
            }
            // Kinds 8, 9, 15, 18, 19 and the default all forward the payload to the adapter's host
            // callback and differ only in the payload type.
            case 8: {
                ContentAdapter adapter = (ContentAdapter) target;
                LatestEpisode episode = (LatestEpisode) payload;
                ((Function1) adapter.host).invoke(episode);
                return;
            }
            case 9: {
                ContentAdapter adapter = (ContentAdapter) target;
                LiveEvent event = (LiveEvent) payload;
                ((Function1) adapter.host).invoke(event);
                return;
            }
            case 12: {
                // Kind 12 forwards to the LiveEventAdapter's own listener, not to a host callback.
                LiveEventAdapter adapter = (LiveEventAdapter) target;
                LiveEvent event = (LiveEvent) payload;
                adapter.listener.invoke(event);
                return;
            }
            case 13: {
                Dialog dialog = (Dialog) target;
                MainActivity activity = (MainActivity) payload;
                // The dialog is dismissed first so its window is gone before recreate() destroys
                // the activity that owns it.
                dialog.dismiss();
                activity.applyTheme();
                activity.recreate();
                return;
            }
            case 14: {
                MovieDetailActivity activity = (MovieDetailActivity) target;
                ((TextView) payload).setText(
                        Checks.toggleFavorite(activity, "movies", activity.movieId) ? "\u2764" : emptyHeart);
                return;
            }
            case 15: {
                ContentAdapter adapter = (ContentAdapter) target;
                Movie movie = (Movie) payload;
                ((Function1) adapter.host).invoke(movie);
                return;
            }
            case 16: {
                MovieBrowseFragment fragment = (MovieBrowseFragment) target;
                // Stores the chosen category, rebuilds the category row, then reapplies the
                // filters; focus moves to the content list only when that list exists.
                fragment.categoryId = (String) payload;
                fragment.populateCategories();
                fragment.applyFilters();
                View contentView = fragment.contentList;
                if (contentView != null) {
                    contentView.requestFocus();
                }
                return;
            }
            case 17: {
                Activity activity = (Activity) target;
                Dialog dialog = (Dialog) payload;
                // Any exception from parsing the URI or starting the activity is swallowed (for
                // example, when no app handles the VIEW intent), so the dialog below is still
                // dismissed.
                try {
                    String downloadUrl = PlayerLauncher.downloadUrl;
                    // Fall back to the store page when no download link is configured.
                    Uri uri = Uri.parse(downloadUrl.length() == 0
                            ? "https://play.google.com/store/apps/details?id=com.vividplayer.app" : downloadUrl);
                    activity.startActivity(new Intent("android.intent.action.VIEW", uri));
                } catch (Exception e) {
                }
                dialog.dismiss();
                return;
            }
            case 18: {
                ContentAdapter adapter = (ContentAdapter) target;
                SearchResult searchResult = (SearchResult) payload;
                ((Function1) adapter.host).invoke(searchResult);
                return;
            }
            case 19: {
                ContentAdapter adapter = (ContentAdapter) target;
                CategoryItem item = (CategoryItem) payload;
                ((Function1) adapter.host).invoke(item);
                return;
            }
            // Kind 20 is kind 14 for series: it uses the "series" favourite type and the seriesId.
            case 20: {
                SeriesDetailActivity activity = (SeriesDetailActivity) target;
                ((TextView) payload).setText(
                        Checks.toggleFavorite(activity, "series", activity.seriesId) ? "\u2764" : emptyHeart);
                return;
            }
            case 21: {
                // Kind 21 mirrors kind 16 for BrowseFragment, with focus going to its series list.
                BrowseFragment fragment = (BrowseFragment) target;
                fragment.selectedCategoryId = (String) payload;
                fragment.populateCategories();
                fragment.applyFilters();
                View contentView = fragment.seriesList;
                if (contentView != null) {
                    contentView.requestFocus();
                }
                return;
            }
            // Reached by kind 22 and by any kind without its own case.
            default: {
                ContentAdapter adapter = (ContentAdapter) target;
                Series item2 = (Series) payload;
                ((Function1) adapter.host).invoke(item2);
            }
        }
    }
}
