/*
 * Packs ten numbered callbacks plus a default into one Function1, chosen by the kind given at
 * construction. invoke casts its argument and the two captured values to the types that kind
 * expects, so pairing a kind with the wrong captures fails with ClassCastException only when the
 * callback runs. Several branches find an item by id or url with a linear scan that yields null on
 * no match, then either act on the item or fall back. Screen updates go through runOnUiThread,
 * adapters or startActivity. Case 7 builds an adapter whose click callback is a kind-6
 * ActionLambda sharing the same filtered channel list. Every branch returns Unit.INSTANCE.
 */
package app.core;

import kotlin.text.StringsKt;

import kotlin.collections.CollectionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlerix.app.ChannelQualityActivity;
import com.ixlerix.app.EpisodesActivity;
import com.ixlerix.app.FavoritesActivity;
import com.ixlerix.app.MainActivity;
import com.ixlerix.app.MovieDetailActivity;
import com.ixlerix.app.SeriesDetailActivity;
import com.ixlerix.app.models.Channel;
import com.ixlerix.app.models.Episode;
import com.ixlerix.app.models.LiveEvent;
import com.ixlerix.app.models.Movie;
import com.ixlerix.app.models.Quality;
import com.ixlerix.app.models.Series;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Deferred;

// One-argument callback; kind selects the behaviour, first and second hold the captured values.
public final class ActionLambda extends Lambda implements Function1 {
    /**
     * Values 0 to 9 have their own branch in invoke; any other value falls to the default branch,
     * which expects first to be a MainActivity.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * The captures come first and kind last; super(1) gives the Lambda an arity of one to match
     * invoke.
     */
    public ActionLambda(Object obj, Object obj2, int i) {
        super(1);
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Kind 0: first is the ChannelQualityActivity and second the channel id. The view
                // must be a TextView; the id is added to or removed from the "channels" favourites,
                // and the view shows one glyph when it is now a favourite and another otherwise.
                View view = (View) obj;
                Intrinsics.checkNotNullParameter(view, "it");
                String str = (String) second;
                boolean contains = Checks.toggleFavorite((ChannelQualityActivity) first, "channels", str);
                ((TextView) view).setText(contains ? "\u2764" : "\ud83e\udd0d");
                return Unit.INSTANCE;
            case 1:
                List<Channel> list = (List) obj;
                LinearLayout linearLayout = (LinearLayout) second;
                Intrinsics.checkNotNullParameter(list, "allChannels");
                ((ChannelQualityActivity) first).runOnUiThread(new TaskRunnable2((ChannelQualityActivity) first, linearLayout, list, 1));
                return Unit.INSTANCE;
            case 2:
                List list2 = (List) obj;
                Intrinsics.checkNotNullParameter(list2, "allChannels");
                ChannelCard channelCard = (ChannelCard) second;
                // Finds the channel whose id equals the card's id. obj is reused as the loop
                // variable and ends as null when no channel matches.
                Iterator it = ((Iterable) list2).iterator();
                while (true) {
                    if (!it.hasNext()) {
                        obj = null;
                        break;
                    }
                    obj = it.next();
                    if (Intrinsics.areEqual(((Channel) obj).getId(), channelCard.id)) {
                        break;
                    }
                }
                Channel channel = (Channel) obj;
                // A missing channel or a null quality list becomes an empty list, which sends both
                // list builders below into their fallback branches.
                List arrayList = channel != null ? channel.getQualityList() : null;
                if (arrayList == null) {
                    arrayList = CollectionsKt.emptyList();
                }
                List list3 = arrayList;
                ArrayList arrayList2;
                // Labels and urls are read from the same quality list in the same order, so index
                // i of each list refers to the same quality. For example, qualities SD→a and HD→b
                // give labels [SD, HD] and urls [a, b]. With no qualities, the label list is the
                // single entry HD.
                if (!((Collection<?>) list3).isEmpty()) {
                    ArrayList labels = new ArrayList(CollectionsKt.collectionSizeOrDefault((Iterable) list3, 10));
                    for (Quality quality : (Iterable<Quality>) list3) {
                        labels.add(quality.getLabel());
                    }
                    arrayList2 = new ArrayList(labels);
                } else {
                    arrayList2 = new ArrayList(java.util.Arrays.asList(new String[]{"HD"}));
                }
                ArrayList urlList;
                if (!list3.isEmpty()) {
                    ArrayList mapped = new ArrayList(CollectionsKt.collectionSizeOrDefault((Iterable) list3, 10));
                    for (Quality quality : (Iterable<Quality>) list3) {
                        mapped.add(quality.getUrl());
                    }
                    urlList = new ArrayList(mapped);
                } else {
                    // With no qualities, the channel's own url becomes the only stream when it is
                    // non-empty. Otherwise urls stays empty while labels still holds HD, so the
                    // two lists passed to restartWithChannel then differ in length.
                    String url = channel != null ? channel.getUrl() : null;
                    if (url != null && url.length() > 0) {
                        urlList = new ArrayList(java.util.Arrays.asList(new String[]{url}));
                    } else {
                        urlList = new ArrayList();
                    }
                }
                ((ChannelQualityActivity) first).restartWithChannel(channelCard, arrayList2, urlList);
                return Unit.INSTANCE;
            case 3:
                // The argument is a version number, compared with the one stored under v. The
                // default of -1 means a missing entry counts as a change for any version other
                // than -1.
                long longValue = ((Number) obj).longValue();
                SharedPreferences sharedPreferences = ((ChannelQualityActivity) first).getSharedPreferences("mood_switch_cache", 0);
                if (longValue != sharedPreferences.getLong("v", -1L)) {
                    // On a change, the whole preferences file is cleared before the new version is
                    // written, and the three static channel caches on ChannelQualityActivity are
                    // reset. Later reads therefore find those caches empty.
                    sharedPreferences.edit().clear().putLong("v", longValue).apply();
                    ChannelQualityActivity.cachedChannels = null;
                    ChannelQualityActivity.cachedCategoryId = "";
                    ChannelQualityActivity.fallbackChannels = null;
                }
                ((LazyInitializer) second).invoke();
                return Unit.INSTANCE;
            case 4:
                // Completion callback: obj is the failure cause, or null on success. first is the
                // holder and second the finished Deferred.
                Throwable th = (Throwable) obj;
                ResultHolder resultHolder = (ResultHolder) first;
                if (th != null) {
                    // Cancellation cancels the future and any other cause is set as its exception.
                    // On each path done is set true first, and job, completer and deferred are
                    // cleared only when the call on the future returns true.
                    if (th instanceof CancellationException) {
                        resultHolder.done = true;
                        CompleterWithResult completerWithResult = resultHolder.completer;
                        if (completerWithResult != null && completerWithResult.future.cancel(true)) {
                            resultHolder.job = null;
                            resultHolder.completer = null;
                            resultHolder.deferred = null;
                        }
                    } else {
                        resultHolder.done = true;
                        CompleterWithResult completerWithResult2 = resultHolder.completer;
                        if (completerWithResult2 != null && completerWithResult2.future.setException(th)) {
                            resultHolder.job = null;
                            resultHolder.completer = null;
                            resultHolder.deferred = null;
                        }
                    }
                } else {
                    // getCompleted is reached only on the null-cause path, where the Deferred
                    // finished with a value.
                    Object completed = ((Deferred) second).getCompleted();
                    resultHolder.done = true;
                    CompleterWithResult completerWithResult3 = resultHolder.completer;
                    if (completerWithResult3 != null && completerWithResult3.future.set(completed)) {
                        resultHolder.job = null;
                        resultHolder.completer = null;
                        resultHolder.deferred = null;
                    }
                }
                return Unit.INSTANCE;
            case 5:
                String str2 = (String) obj;
                Intrinsics.checkNotNullParameter(str2, "url");
                // Finds the episode whose url equals the clicked url; the result is null when none
                // matches.
                Iterator it3 = ((ArrayList) first).iterator();
                while (true) {
                    if (!it3.hasNext()) {
                        obj = null;
                        break;
                    }
                    obj = it3.next();
                    if (Intrinsics.areEqual(((Episode) obj).getUrl(), str2)) {
                        break;
                    }
                }
                Episode episode = (Episode) obj;
                EpisodesActivity episodesActivity = (EpisodesActivity) second;
                // %02d pads season and episode to two digits, so season 1, episode 2, named Pilot
                // formats as " - S01E02 Pilot", which TextStyler.concat combines with the series
                // name. Without a matched episode the title is the series name alone.
                String title = episode != null ? TextStyler.concat(episodesActivity.seriesName, String.format(" - S%02dE%02d %s", episode.getSeason(), episode.getEpisode(), episode.getName())) : episodesActivity.seriesName;
                // There are three outcomes. A non-empty url plays at once. An empty url with a
                // subject id, detail path or page url shows a toast and starts resolveMovie with
                // an EpisodeSourceTask built from the episode and title. Otherwise a not-available
                // toast is shown. Both toasts pick their text by isArabic.
                if (!(str2.length() == 0)) {
                    PlayerLauncher.playUrl(episodesActivity, str2, title, null, episode != null ? episode.getSubtitleUrl() : null, episode != null ? episode.getSubjectId() : null, episode != null ? episode.getDetailPath() : null, episode != null ? Integer.valueOf(episode.getSeason()) : null, episode != null ? Integer.valueOf(episode.getEpisode()) : null, 8);
                } else if (episode != null && (episode.getSubjectId().length() > 0 || episode.getDetailPath().length() > 0 || episode.getPageUrl().length() > 0)) {
                    Toast.makeText(episodesActivity, episodesActivity.isArabic ? "\ud83d\udd0d جاري استخراج وتحديث رابط الحلقة..." : "Resolving episode stream...", 0).show();
                    PlayerLauncher.resolveMovie(episodesActivity, episode.getSubjectId(), episode.getDetailPath(), episode.getPageUrl(), episode.getSource(), null, new EpisodeSourceTask(episodesActivity, episode, title), 96);
                } else {
                    Toast.makeText(episodesActivity, episodesActivity.isArabic ? "الرابط غير متوفر" : "Link not available", 0).show();
                }
                return Unit.INSTANCE;
            case 6:
                String str3 = (String) obj;
                Intrinsics.checkNotNullParameter(str3, "id");
                // Looks up the clicked id in the captured channel list. An unknown id does
                // nothing.
                Iterator it4 = ((ArrayList) first).iterator();
                while (true) {
                    if (!it4.hasNext()) {
                        obj = null;
                        break;
                    }
                    obj = it4.next();
                    if (Intrinsics.areEqual(((Channel) obj).getId(), str3)) {
                        break;
                    }
                }
                Channel channel2 = (Channel) obj;
                if (channel2 != null) {
                    PlayerLauncher.playUrl((FavoritesActivity) second, channel2.getUrl(), channel2.getName(), channel2, null, null, null, null, null, 496);
                }
                return Unit.INSTANCE;
            case 7:
                List list4 = (List) obj;
                Intrinsics.checkNotNullParameter(list4, "channels");
                FavoritesActivity favoritesActivity = (FavoritesActivity) first;
                // Each view field is checked for null before use; a null field throws Kotlin's
                // uninitialized-property exception, carrying the name given here.
                View view2 = favoritesActivity.loadingBar;
                if (view2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                    throw null;
                }
                view2.setVisibility(8);
                // Keeps only channels whose id is in the captured favourite-id set, in the order
                // of the incoming list.
                ArrayList arrayList3 = new ArrayList();
                for (Object obj4 : (Iterable) list4) {
                    if (((Set) second).contains(((Channel) obj4).getId())) {
                        arrayList3.add(obj4);
                    }
                }
                // With no matches, only the empty text is shown; the list is neither made visible
                // nor given an adapter.
                if (arrayList3.isEmpty()) {
                    View view3 = favoritesActivity.emptyText;
                    if (view3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tvEmpty");
                        throw null;
                    }
                    view3.setVisibility(0);
                } else {
                    View view4 = favoritesActivity.favoritesList;
                    if (view4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                        throw null;
                    }
                    view4.setVisibility(0);
                    RecyclerView recyclerView = favoritesActivity.favoritesList;
                    if (recyclerView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                        throw null;
                    }
                    ArrayList arrayList4 = new ArrayList(CollectionsKt.collectionSizeOrDefault((Iterable) arrayList3, 10));
                    Iterator it5 = arrayList3.iterator();
                    while (it5.hasNext()) {
                        Channel channel3 = (Channel) it5.next();
                        arrayList4.add(new ContentItem(channel3.getId(), channel3.getName(), channel3.getLogoUrl(), channel3.getUrl(), null, null, null, 112));
                    }
                    // The click callback is a kind-6 ActionLambda over the same filtered list, so
                    // clicked ids are resolved against favourite channels only.
                    recyclerView.setAdapter(new core.ContentAdapter(arrayList4, null, new ResultHandler(favoritesActivity, 2), new ActionLambda(arrayList3, favoritesActivity, 6), 2));
                }
                return Unit.INSTANCE;
            case 8:
                Series series = (Series) obj;
                Intrinsics.checkNotNullParameter(series, "s");
                // A series whose id is also a key in the captured map opens the movie detail
                // screen with that movie's fields. Any other series opens the series detail
                // screen.
                Movie movie = (Movie) ((LinkedHashMap) first).get(series.getId());
                HomeFragment homeFragment = (HomeFragment) second;
                if (movie != null) {
                    Intent intent = new Intent(homeFragment.requireContext(), (Class<?>) MovieDetailActivity.class);
                    intent.putExtra("movie_id", movie.getId());
                    intent.putExtra("movie_name", movie.getName());
                    intent.putExtra("movie_url", movie.getUrl());
                    intent.putExtra("movie_year", movie.getYear());
                    intent.putExtra("movie_poster", movie.getPosterUrl());
                    homeFragment.startActivity(intent);
                } else {
                    Intent intent2 = new Intent(homeFragment.requireContext(), (Class<?>) SeriesDetailActivity.class);
                    intent2.putExtra("series_id", series.getId());
                    intent2.putExtra("series_name", series.getName());
                    intent2.putExtra("series_poster", series.getPosterUrl());
                    homeFragment.startActivity(intent2);
                }
                return Unit.INSTANCE;
            case 9:
                List list5 = (List) obj;
                Intrinsics.checkNotNullParameter(list5, "events");
                HomeFragment homeFragment2 = (HomeFragment) first;
                // The whole branch is skipped once the fragment is no longer added, so
                // requireActivity below does not throw.
                if (homeFragment2.isAdded()) {
                    ArrayList sameDay = new ArrayList();
                    for (Object obj4 : (Iterable) list5) {
                        // Keeps events whose match date equals the captured date string; the false
                        // flag makes the comparison case-sensitive.
                        if (StringsKt.equals(((LiveEvent) obj4).getMatchDate(), (String) second, false)) {
                            sameDay.add(obj4);
                        }
                    }
                    // Drop repeated matches with the same teams and kick-off time.
                    HashSet seen = new HashSet();
                    ArrayList unique = new ArrayList();
                    for (Object obj5 : sameDay) {
                        LiveEvent event = (LiveEvent) obj5;
                        // HashSet.add returns false for a key already seen. Only the first event
                        // for each teamA_teamB_time key survives, and the order of sameDay is
                        // kept.
                        if (seen.add(event.getTeamA() + "_" + event.getTeamB() + "_" + event.getMatchTime())) {
                            unique.add(obj5);
                        }
                    }
                    EventLambda byFragment = new EventLambda(homeFragment2, 0);
                    EventLambda chained = new EventLambda(byFragment, 2);
                    // The comparator is built from three EventLambda objects wrapped around the
                    // fragment. The sorted copy is handed to a kind-3 UiUpdateTask on the UI
                    // thread.
                    List sorted = CollectionsKt.sortedWith(unique, new EventLambda(chained, 1));
                    FragmentActivity requireActivity = homeFragment2.requireActivity();
                    requireActivity.runOnUiThread(new UiUpdateTask(homeFragment2, sorted, 3));
                }
                return Unit.INSTANCE;
            default:
                List<Channel> list6 = (List) obj;
                Intrinsics.checkNotNullParameter(list6, "channels");
                ((MainActivity) first).runOnUiThread(new TaskRunnable2((MainActivity) first, (ArrayList) second, list6, 4));
                return Unit.INSTANCE;
        }
    }
}
