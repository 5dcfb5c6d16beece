/*
 * A one-argument callback whose switchId selects one of six handlers for data loaded elsewhere.
 * target, key and payload are cast to a different type in each case, so the constructor arguments
 * must match the casts of the chosen switchId. The cases are: caching a sorted channel list,
 * loading a channel logo, forwarding TMDB episodes or a resolved stream to the episodes screen,
 * counting finished category loads for the movie and series fragments, and opening a quality
 * picker or the player for a channel.
 */
package app.core;

import kotlin.jvm.internal.Ref;

import kotlin.collections.CollectionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.DisplayMetrics;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixlerix.app.ChannelQualityActivity;
import com.ixlerix.app.EpisodesActivity;
import com.ixlerix.app.models.Channel;
import com.ixlerix.app.models.Episode;
import com.ixlerix.app.models.Quality;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class EpisodeSourceTask extends Lambda implements Function1 {
    /**
     * Selects the branch in invoke; the second constructor fixes it at 3.
     */
    public final int switchId;
    public final Object target;
    public final Object payload;
    public final Object key;

    public EpisodeSourceTask(Object target, Object key, Object payload, int switchId) {
        super(1);
        this.switchId = switchId;
        this.target = target;
        this.payload = payload;
        this.key = key;
    }

    /**
     * Builds the case-3 handler: target is the episodes activity, payload the episode and key the
     * source key, matching the casts in that case.
     */
    public EpisodeSourceTask(EpisodesActivity episodesActivity, Episode episode, String sourceKey) {
        super(1);
        this.switchId = 3;
        this.target = episodesActivity;
        this.payload = episode;
        this.key = sourceKey;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.switchId) {
            // Channel list case: target is a ChannelQualityActivity, key the preferences key for
            // the cache, and payload the group string stored in every entry.
            case 0:
                List<Channel> channels = (List) obj;
                Intrinsics.checkNotNullParameter(channels, "channels");
                // Sorting happens before mapping, so the cached list and channelItems keep the
                // comparator's order.
                Iterable<Channel> sortedChannels = (Iterable<Channel>) CollectionsKt.sortedWith(channels, new SortComparator(7));
                List entries = new ArrayList(CollectionsKt.collectionSizeOrDefault(sortedChannels, 10));
                for (Channel sourceChannel : sortedChannels) {
                    // The stream URL is the first quality's URL when it is non-null and non-empty,
                    // otherwise the channel's own URL; for example, a first quality with URL ""
                    // falls back to the channel URL.
                    Quality firstQuality = (Quality) CollectionsKt.firstOrNull(sourceChannel.getQualityList());
                    String streamUrl;
                    if (firstQuality != null) {
                        String url = firstQuality.getUrl();
                        if (url != null) {
                            streamUrl = url.length() > 0 ? url : null;
                            if (streamUrl == null) {
                                streamUrl = sourceChannel.getUrl();
                            }
                        } else {
                            streamUrl = sourceChannel.getUrl();
                        }
                    } else {
                        streamUrl = sourceChannel.getUrl();
                    }
                    entries.add(new ChannelEntry(sourceChannel.getId(), sourceChannel.getName(), sourceChannel.getLogoUrl(), streamUrl, (String) this.payload));
                }
                // Entries whose resolved URL is empty are dropped, so the activity and the cache
                // hold only entries with a URL.
                List validEntries = (List) new ArrayList();
                for (Object entry : entries) {
                    if (((ChannelEntry) entry).url.length() > 0) {
                        validEntries.add(entry);
                    }
                }
                ChannelQualityActivity qualityActivity = (ChannelQualityActivity) this.target;
                qualityActivity.channelItems = validEntries;
                // Static fields keep the list beyond this activity instance, tagged with the
                // category id it was loaded for.
                ChannelQualityActivity.cachedChannels = validEntries;
                ChannelQualityActivity.cachedCategoryId = qualityActivity.categoryId;
                // Each entry is written with the short keys i, n, l, u and g; the logo key is left
                // out when the logo is empty.
                JSONArray cacheArray = new JSONArray();
                Iterator<ChannelEntry> it = validEntries.iterator();
                try {
                    while (it.hasNext()) {
                        ChannelEntry channelEntry = it.next();
                        JSONObject jSONObject = new JSONObject();
                        jSONObject.put("i", channelEntry.id);
                        jSONObject.put("n", channelEntry.name);
                        String entryLogo = channelEntry.logo;
                        if (entryLogo.length() > 0) {
                            jSONObject.put("l", entryLogo);
                        }
                        jSONObject.put("u", channelEntry.url);
                        jSONObject.put("g", channelEntry.group);
                        cacheArray.put(jSONObject);
                    }
                } catch (JSONException e) {
                    throw sneakyThrow(e);
                }
                // Mode 0 is a private preferences file; apply writes asynchronously under the key
                // passed as key.
                SharedPreferences.Editor editor = qualityActivity.getSharedPreferences("mood_switch_cache", 0).edit();
                String cacheJson = cacheArray.toString();
                editor.putString((String) this.key, cacheJson).apply();
                // The loaded flag is set before any callback queued during loading runs, and the
                // callback is cleared afterwards so this path does not run it again.
                qualityActivity.channelsLoaded = true;
                Function0 pendingAction = qualityActivity.pendingCallback;
                if (pendingAction != null) {
                    pendingAction.invoke();
                }
                qualityActivity.pendingCallback = null;
                return Unit.INSTANCE;
            // Logo case: key is the channel id to find, payload the ImageView and target the
            // activity. The first channel with that id supplies the logo URL. A missing channel,
            // or a null or empty logo, leaves the view unchanged.
            case 1:
                List<Channel> allChannels = (List) obj;
                Intrinsics.checkNotNullParameter(allChannels, "allChannels");
                Channel matchedChannel = null;
                for (Channel channel : allChannels) {
                    if (Intrinsics.areEqual(channel.getId(), (String) this.key)) {
                        matchedChannel = channel;
                        break;
                    }
                }
                String logoUrl;
                if (matchedChannel == null || (logoUrl = matchedChannel.getLogoUrl()) == null) {
                    logoUrl = "";
                }
                if (logoUrl.length() > 0) {
                    ImageView imageView = (ImageView) this.payload;
                    ChannelQualityActivity logoActivity = (ChannelQualityActivity) this.target;
                    // The load is handed to the UI thread because it touches the ImageView.
                    logoActivity.runOnUiThread(new TaskRunnable2(logoActivity, logoUrl, imageView, 0));
                }
                return Unit.INSTANCE;
            // TMDB episodes case: key is an ArrayList and payload an ActionLambda, passed with the
            // episodes to a MovieLookupTask posted on the activity's main handler.
            case 2:
                List tmdbEpisodes = (List) obj;
                Intrinsics.checkNotNullParameter(tmdbEpisodes, "tmdbEps");
                EpisodesActivity episodesActivity = (EpisodesActivity) this.target;
                episodesActivity.mainHandler.post(new MovieLookupTask(episodesActivity, (ArrayList) this.key, tmdbEpisodes, (ActionLambda) this.payload, 0));
                return Unit.INSTANCE;
            // Resolved-stream case: the stream, episode, activity and source key go together to a
            // MovieLookupTask run on the UI thread.
            case 3:
                ResolvedStream resolvedStream = (ResolvedStream) obj;
                Episode episode = (Episode) this.payload;
                EpisodesActivity streamActivity = (EpisodesActivity) this.target;
                String sourceKey = (String) this.key;
                streamActivity.runOnUiThread(new MovieLookupTask(resolvedStream, episode, streamActivity, sourceKey));
                return Unit.INSTANCE;
            // Movie category case: one instance per category load, all sharing the accumulator
            // list in target and the counter in key. Each call appends its movies and increments
            // the counter. When the count reaches the fragment's category count, the whole list is
            // sorted and published on the UI thread. For example, with three categories the third
            // completed load triggers this, in any arrival order.
            case 4:
                List movies = (List) obj;
                Intrinsics.checkNotNullParameter(movies, "movies");
                ((ArrayList) this.target).addAll(movies);
                int loadedCount = ((Ref.IntRef) this.key).element + 1;
                ((Ref.IntRef) this.key).element = loadedCount;
                MovieBrowseFragment movieFragment = (MovieBrowseFragment) this.payload;
                // The isAdded check guards requireActivity, which throws for a fragment that is
                // not attached.
                if (loadedCount >= ((List) movieFragment.categories).size() && movieFragment.isAdded()) {
                    movieFragment.items = CollectionsKt.sortedWith((ArrayList) this.target, new SortComparator(16));
                    movieFragment.requireActivity().runOnUiThread(new MovieBrowseRunnable(movieFragment, 1));
                }
                return Unit.INSTANCE;
            // Channel playback case: target is the channel's quality list, payload a Context and
            // key the channel. The argument is the channel's group, passed to the player as JSON
            // only when it has more than one channel.
            case 5:
                List<Channel> groupChannels = (List) obj;
                Intrinsics.checkNotNullParameter(groupChannels, "groupChannels");
                List<Quality> qualities = (List) this.target;
                if (qualities.size() > 1) {
                    Context context = (Context) this.payload;
                    Activity activity = context instanceof Activity ? (Activity) context : null;
                    Channel targetChannel = (Channel) this.key;
                    // With several qualities but no usable Activity (the context is not an
                    // Activity, or it is finishing), the picker is skipped and the first quality's
                    // URL is launched directly.
                    if (activity == null || activity.isFinishing()) {
                        String groupJson = groupChannels.size() > 1 ? PlayerLauncher.buildChannelsJson("", groupChannels) : null;
                        if (qualities.isEmpty()) {
                            throw new NoSuchElementException("List is empty.");
                        }
                        PlayerLauncher.launchPlayer(context, qualities.get(0).getUrl(), targetChannel.getName(), targetChannel, groupJson, targetChannel.getId(), null, null, null, null, null, null, null, 8128);
                    } else {
                        // Quality picker: a rounded dark panel with a title and one focusable
                        // button per quality. Every size goes through dipToPixels, so it scales
                        // with display density.
                        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
                        Dialog dialog = new Dialog(activity);
                        dialog.requestWindowFeature(1);
                        dialog.setCancelable(true);
                        LinearLayout linearLayout = new LinearLayout(activity);
                        linearLayout.setOrientation(1);
                        linearLayout.setPadding(PlayerLauncher.dipToPixels(metrics, 24), PlayerLauncher.dipToPixels(metrics, 24), PlayerLauncher.dipToPixels(metrics, 24), PlayerLauncher.dipToPixels(metrics, 16));
                        GradientDrawable drawable = new GradientDrawable();
                        drawable.setShape(0);
                        drawable.setCornerRadius(PlayerLauncher.dipToPixels(metrics, 18));
                        drawable.setColor(Color.parseColor("#1E1E1E"));
                        linearLayout.setBackground(drawable);
                        TextView textView = new TextView(activity);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
                        layoutParams.bottomMargin = PlayerLauncher.dipToPixels(metrics, 20);
                        textView.setLayoutParams(layoutParams);
                        textView.setText("Select Quality");
                        textView.setTextColor(-1);
                        textView.setTextSize(2, 18.0f);
                        textView.setTypeface(Typeface.DEFAULT_BOLD);
                        textView.setGravity(17);
                        linearLayout.addView(textView);
                        for (final Quality quality : qualities) {
                            final GradientDrawable normalBg = new GradientDrawable();
                            normalBg.setShape(0);
                            normalBg.setCornerRadius(PlayerLauncher.dipToPixels(metrics, 12));
                            normalBg.setColor(Color.parseColor("#2A2A2A"));
                            final GradientDrawable focusBg = new GradientDrawable();
                            focusBg.setShape(0);
                            focusBg.setCornerRadius(PlayerLauncher.dipToPixels(metrics, 12));
                            focusBg.setColor(Color.parseColor("#3D3D3D"));
                            focusBg.setStroke(PlayerLauncher.dipToPixels(metrics, 2), Color.parseColor("#E50914"));
                            TextView btn = new TextView(activity);
                            LinearLayout.LayoutParams btnParams = new LinearLayout.LayoutParams(-1, PlayerLauncher.dipToPixels(metrics, 52));
                            btnParams.bottomMargin = PlayerLauncher.dipToPixels(metrics, 10);
                            btn.setLayoutParams(btnParams);
                            btn.setText("▶  " + quality.getLabel());
                            btn.setTextColor(-1);
                            btn.setTextSize(2, 15.0f);
                            btn.setGravity(17);
                            btn.setBackground(normalBg);
                            btn.setClickable(true);
                            btn.setFocusable(true);
                            // Each button swaps between the normal and the focused background as
                            // focus changes, giving a visible highlight when moving focus between
                            // buttons.
                            btn.setOnFocusChangeListener(new FocusBackgroundListener(focusBg, normalBg));
                            // The click listener receives the dialog, the chosen quality, the
                            // group and the channel.
                            btn.setOnClickListener(new QualityClickListener(dialog, quality, groupChannels, context, targetChannel));
                            linearLayout.addView(btn);
                        }
                        dialog.setContentView(linearLayout);
                        final Window window = dialog.getWindow();
                        if (window != null) {
                            // The transparent window background lets the panel's rounded corners
                            // show. The width is 85% of the screen; for example, 1080 px wide
                            // gives 918 px.
                            window.setBackgroundDrawable(new ColorDrawable(0));
                            window.setDimAmount(0.75f);
                            window.setLayout((int) (metrics.widthPixels * 0.85d), -2);
                            window.setGravity(17);
                        }
                        dialog.show();
                    }
                } else {
                    // Zero or one quality: a non-null URL on the first quality is used, otherwise
                    // the channel URL. Unlike case 0, an empty quality URL does not fall back, so
                    // it ends in the toast instead of a launch.
                    Context singleContext = (Context) this.payload;
                    Channel singleChannel = (Channel) this.key;
                    Quality onlyQuality = (Quality) CollectionsKt.firstOrNull(qualities);
                    String streamLink;
                    if (onlyQuality == null || (streamLink = onlyQuality.getUrl()) == null) {
                        streamLink = singleChannel.getUrl();
                    }
                    if (streamLink.length() == 0) {
                        Toast.makeText(singleContext, "الرابط غير متوفر حالياً", 0).show();
                    } else {
                        String groupJson = null;
                        if (groupChannels.size() > 1) {
                            groupJson = PlayerLauncher.buildChannelsJson("", groupChannels);
                        }
                        PlayerLauncher.launchPlayer(singleContext, streamLink, singleChannel.getName(), singleChannel, groupJson, singleChannel.getId(), null, null, null, null, null, null, null, 8128);
                    }
                }
                return Unit.INSTANCE;
            // Series case, mirroring case 4 for the series fragment: the same shared list and
            // counter, sorted with another comparator once every category has reported.
            default:
                List series = (List) obj;
                Intrinsics.checkNotNullParameter(series, "series");
                ((ArrayList) this.target).addAll(series);
                int loadedSeries = ((Ref.IntRef) this.key).element + 1;
                ((Ref.IntRef) this.key).element = loadedSeries;
                BrowseFragment seriesFragment = (BrowseFragment) this.payload;
                if (loadedSeries >= ((List) seriesFragment.categories).size() && seriesFragment.isAdded()) {
                    seriesFragment.seriesItems = CollectionsKt.sortedWith((ArrayList) this.target, new SortComparator(21));
                    seriesFragment.requireActivity().runOnUiThread(new EmptyStateRunnable(seriesFragment, 1));
                }
                return Unit.INSTANCE;
        }
    }

    // Rethrows a checked exception unchanged, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
