/*
 * Shows the screen for one live channel: its logo and name, one coloured row per stream quality, a
 * horizontally scrolling strip of related channels, and back and favorite buttons. The whole view
 * tree is built in code, both in onCreate and on every configuration change, from the quality
 * labels and URLs carried in the launching Intent. onCreate copies the Intent extras into fields,
 * builds the views, hides the system bars and starts a load whose completion is handed to a
 * LazyInitializer. loadChannels fills channelItems from a JSON cache in SharedPreferences or
 * through MovieApi, then runs any pendingCallback. openStream assembles the channel list and
 * related list handed to PlayerLauncher, and restartWithChannel replaces this screen with a new
 * one for another channel.
 */
package com.ixlerix.app;

import app.core.BackCallback;
import app.core.BackClickListener;
import app.core.ChannelClickListener;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ranges.IntRange;
import kotlin.collections.IntIterator;
import kotlin.collections.ArraysKt;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlin.jvm.functions.Function1;


import app.core.BaseActivity;
import kotlin.jvm.functions.Function0;
import app.core.ChannelCard;
import app.core.ChannelEntry;
import app.core.ClickHandler;
import app.core.Checks;
import app.core.EpisodeSourceTask;
import app.core.FocusChangeListener2;
import app.core.FocusEffectListener;
import app.core.InsetsHelper;
import app.core.LazyInitializer;
import app.core.LoadTask;
import app.core.MovieApi;
import app.core.PlayerLauncher;
import app.core.QualityTag;
import app.core.ResultHandler;
import app.core.StreamResolveTask;
import app.core.TextStyler;
import app.core.ActionLambda;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;


import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Mutable public fields hold the per-screen state that openStream and loadChannels read. The
 * static fields at the end of the class are shared by every instance of this screen.
 */
public final class ChannelQualityActivity extends BaseActivity {
    /**
     * Taken from the "channel_id" extra, or "" when it is absent. openStream compares it against
     * ChannelEntry ids to find the current channel in channelItems.
     */
    public String channelId;
    public String categoryId;
    public String channelName;
    /**
     * Set to true by loadChannels on the no-category path and the cache path, right before
     * pendingCallback is run.
     */
    public boolean channelsLoaded;
    /**
     * Entries of the current category. When this list is non-empty, openStream copies it as the
     * base list for the player instead of building one from channels.
     */
    public List channelItems;
    /**
     * Preferred group label in openStream and loadChannels. When it is empty, the code falls back
     * to categoryName or to "Channels".
     */
    public String groupName;
    /**
     * Decides whether onCreate requests the initial load through MovieApi or invokes the
     * completion callback directly.
     */
    public boolean initialized;
    /**
     * Run by loadChannels once the channels are available, then set to null, so each callback that
     * is set fires at most once.
     */
    public Function0 pendingCallback;
    /**
     * Preferred related list in openStream. It is used only when non-empty; otherwise the static
     * fallbackChannels list is used.
     */
    public List relatedChannels = CollectionsKt.emptyList();
    public String channelLogo;
    /**
     * Declared as Object, but openStream casts it to a List of ChannelCard. It is consulted only
     * when channelItems is empty.
     */
    public Object channels = CollectionsKt.emptyList();
    /**
     * Second fallback for the group label in openStream, used when groupName is empty.
     */
    public String categoryName;

    /**
     * rtlLazy is created before anything can call isRtl. The string and list fields start as "" or
     * empty lists rather than null, so the length and isEmpty checks elsewhere in the class run
     * without null guards.
     */
    public ChannelQualityActivity() {
        LazyInitializer init = new LazyInitializer(this, 0);
        rtlLazy = LazyKt.lazy(init);
        channelId = "";
        categoryId = "";
        channelName = "";
        channelLogo = "";
        categoryName = "";
        channelItems = CollectionsKt.emptyList();
        groupName = "";
    }

    /**
     * Clears every child from the given layout and leaves a single centered message in its place.
     * The message reads "No related channels", or its Arabic form under RTL. It is static and
     * takes the activity explicitly, so it can be called from code that holds only a reference to
     * the activity.
     */
    public static final void renderEmptyState(ChannelQualityActivity activity, LinearLayout layout) {
        layout.removeAllViews();
        TextView tv = new TextView(activity);
        tv.setText(activity.isRtl() ? "لا توجد قنوات مرتبطة" : "No related channels");
        tv.setTextColor(Color.parseColor("#555555"));
        // Unit 2 is scaled pixels (sp), so the text follows the user's font-size setting; gravity
        // 17 centers the text both ways.
        tv.setTextSize(2, 13.0f);
        tv.setGravity(17);
        tv.setLayoutParams(new LinearLayout.LayoutParams(-1, activity.dp(80)));
        layout.addView(tv);
    }

    /**
     * Builds a bold, white, centered title of the given sp size. Its LayoutParams are LinearLayout
     * ones, so the returned view must be added to a LinearLayout; buildContent adds it to leftSide
     * and heroContent.
     */
    public final TextView createTitleView(String text, float sizeSp) {
        TextView title = new TextView(this);
        title.setText(text);
        title.setTextColor(-1);
        title.setTextSize(2, sizeSp);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams titleLp = new LinearLayout.LayoutParams(-2, -2);
        titleLp.gravity = Gravity.CENTER_HORIZONTAL;
        titleLp.bottomMargin = dp(8);
        title.setPadding(dp(16), 0, dp(16), 0);
        title.setLayoutParams(titleLp);
        return title;
    }

    /**
     * Builds a vertical section with a red accent bar and a "Related Channels" heading, followed
     * by a horizontal scroller whose inner row starts out holding only a "Loading..." placeholder.
     * The section is returned right after the load is requested, so the caller shows the
     * placeholder until the row's contents are replaced.
     */
    public final LinearLayout createRelatedSection() {
        LinearLayout section = new LinearLayout(this);
        section.setOrientation(1);
        LinearLayout.LayoutParams sectionLp = new LinearLayout.LayoutParams(-1, -2);
        sectionLp.topMargin = dp(20);
        section.setLayoutParams(sectionLp);
        LinearLayout titleRow = new LinearLayout(this);
        titleRow.setOrientation(0);
        // Under RTL the title row is pushed to the end side, which matches where the Arabic
        // heading is expected to sit.
        titleRow.setGravity(isRtl() ? Gravity.END : Gravity.START);
        LinearLayout.LayoutParams titleRowLp = new LinearLayout.LayoutParams(-1, -2);
        titleRow.setPadding(dp(16), dp(8), dp(16), dp(16));
        titleRow.setLayoutParams(titleRowLp);
        View accent = new View(this);
        ViewGroup.MarginLayoutParams accentLp = new LinearLayout.LayoutParams(dp(4), dp(20));
        // The 8dp gap goes on whichever side of the accent bar faces the title text, so the bar
        // and the text stay apart in both directions.
        if (isRtl()) {
            accentLp.setMarginStart(dp(8));
        } else {
            accentLp.setMarginEnd(dp(8));
        }
        accent.setLayoutParams(accentLp);
        GradientDrawable accentDrw = new GradientDrawable();
        accentDrw.setShape(GradientDrawable.RECTANGLE);
        accentDrw.setCornerRadius(dp(2));
        accentDrw.setColor(Color.parseColor("#E50914"));
        accent.setBackground(accentDrw);
        titleRow.addView(accent);
        TextView titleText = new TextView(this);
        TextStyler.apply(titleText, isRtl() ? "قنوات مرتبطة" : "Related Channels", -1, 2, 16.0f);
        titleText.setTypeface(Typeface.DEFAULT_BOLD);
        titleRow.addView(titleText);
        section.addView(titleRow);
        HorizontalScrollView hScroll = new HorizontalScrollView(this);
        LinearLayout.LayoutParams hScrollLp = new LinearLayout.LayoutParams(-1, -2);
        hScroll.setLayoutParams(hScrollLp);
        hScroll.setHorizontalScrollBarEnabled(false);
        hScroll.setPadding(dp(12), dp(4), dp(12), dp(20));
        LinearLayout row = new LinearLayout(this);
        row.setOrientation(0);
        TextView loadingText = new TextView(this);
        loadingText.setText(isRtl() ? "جاري التحميل..." : "Loading...");
        loadingText.setTextColor(Color.parseColor("#888888"));
        loadingText.setTextSize(2, 13.0f);
        loadingText.setGravity(17);
        LinearLayout.LayoutParams loadingLp = new LinearLayout.LayoutParams(dp(200), dp(80));
        loadingText.setLayoutParams(loadingLp);
        row.addView(loadingText);
        hScroll.addView(row);
        section.addView(hScroll);
        // The inner row, not the whole section, is handed to the callback, so only the placeholder
        // area is affected when the load completes.
        ActionLambda callback = new ActionLambda(this, row, 1);
        MovieApi.load(new LoadTask(0, callback));
        return section;
    }

    /**
     * Converts density-independent pixels to pixels (unit 1 is DIP) and truncates the result. For
     * example, at density 2.0, dp(16) gives 32; at density 1.5, dp(3) gives 4.5, which truncates
     * to 4.
     */
    public final int dp(int dp) {
        return (int) TypedValue.applyDimension(1, dp, getResources().getDisplayMetrics());
    }

    /**
     * The boolean is computed on first access by the LazyInitializer passed in the constructor and
     * is cached from then on. Every layout and text choice that depends on direction goes through
     * this method.
     */
    public final boolean isRtl() {
        return (Boolean) rtlLazy.getValue();
    }

    /**
     * Starts a new instance of this screen for another channel, passing the channel fields and the
     * two quality lists under the extra keys that onCreate and buildContent read. The two lists
     * should be the same length, or createQualityList shows no rows.
     */
    public final void restartWithChannel(ChannelCard channel, ArrayList qualLabels, ArrayList qualUrls) {
        Intent newChIntent = new Intent(this, ChannelQualityActivity.class);
        newChIntent.putExtra("channel_id", channel.id);
        newChIntent.putExtra("channel_name", channel.name);
        newChIntent.putExtra("channel_logo", channel.logo);
        newChIntent.putExtra("category_id", channel.categoryId);
        newChIntent.putStringArrayListExtra("quality_labels", qualLabels);
        newChIntent.putStringArrayListExtra("quality_urls", qualUrls);
        newChIntent.setFlags(335544320);
        startActivity(newChIntent);
        // finish() runs after startActivity, so this instance leaves the back stack and pressing
        // back does not return to the previous channel.
        finish();
    }

    /**
     * Builds the list of ChannelEntry objects for the player, with the current channel carrying
     * the chosen url, and picks the related list. It then either shows a toast for an empty url or
     * calls PlayerLauncher.ensurePlayerVersion with a StreamResolveTask that carries these values.
     */
    public final void openStream(String url, String qualityLabel) {
        ArrayList toStart = new ArrayList();
        // Group fallback chain: groupName, then categoryName, then "Channels". For example,
        // groupName "" and categoryName "Sports" give "Sports"; if both are empty, the result is
        // "Channels".
        String importGroup = groupName;
        if (importGroup.length() == 0) {
            importGroup = categoryName;
            if (importGroup.length() == 0) {
                importGroup = "Channels";
            }
        }
        List importEntries = channelItems;
        // With category entries available, the whole category is copied, so the player gets every
        // sibling channel and not only the current one.
        if (!((Collection) importEntries).isEmpty()) {
            toStart.addAll((Collection) importEntries);
            Iterable entries = toStart;
            // Linear search for the first entry whose id equals channelId. The index ends at -1
            // when the iterator runs out without a match.
            int index = 0;
            Iterator it = entries.iterator();
            while (true) {
                if (!it.hasNext()) {
                    index = -1;
                    break;
                }
                Object item = it.next();
                if (Intrinsics.areEqual(((ChannelEntry) item).id, channelId)) {
                    break;
                }
                index++;
            }
            int selectedIdx = index;
            if (selectedIdx >= 0) {
                ChannelEntry oldC = (ChannelEntry) toStart.get(selectedIdx);
                // ChannelEntry is rebuilt rather than changed in place, keeping id, name, logo and
                // group and swapping in only the chosen url. The copied list toStart is modified,
                // not channelItems itself.
                toStart.set(selectedIdx, new ChannelEntry(oldC.id, oldC.name, oldC.logo, url, oldC.group));
            } else {
                // The current channel is absent from the category list, so it is appended at the
                // end with the resolved group.
                toStart.add(new ChannelEntry(channelId, channelName, channelLogo, url, importGroup));
            }
        } else {
            // Without category entries, the current channel comes first and each playable card
            // from channels follows it.
            toStart.add(new ChannelEntry(channelId, channelName, channelLogo, url, importGroup));
            for (Object channel : (List) channels) {
                ChannelCard it2 = (ChannelCard) channel;
                // Prefers the card's first non-empty quality URL and falls back to its url field.
                // A card whose quality URLs are empty and whose url is also "" produces null and
                // is skipped.
                String raw = (String) CollectionsKt.firstOrNull(it2.qualityUrls);
                if (raw == null || (raw = raw.length() <= 0 ? null : raw) == null) {
                    raw = it2.url.length() > 0 ? it2.url : null;
                }
                String rawUrl = raw;
                if (rawUrl != null) {
                    toStart.add(new ChannelEntry(it2.id, it2.name, it2.logo, rawUrl, importGroup));
                }
            }
        }
        String firstId = channelId;
        // Uses the instance list when it has entries, otherwise the static fallbackChannels; a
        // null fallback becomes an empty list, so the task never receives null.
        List related = !((Collection) relatedChannels).isEmpty() ? relatedChannels : fallbackChannels;
        if (related == null) {
            related = CollectionsKt.emptyList();
        }
        // The url check comes after the list is built, but an empty url still ends with only a
        // short toast (duration 0) and no launch.
        if (url.length() == 0) {
            Toast.makeText(this, "الرابط غير متوفر حالياً", 0).show();
        } else {
            PlayerLauncher.ensurePlayerVersion(this, new StreamResolveTask(toStart, this, url, qualityLabel, firstId, related, importGroup));
        }
    }

    /**
     * Makes channelItems ready, then runs and clears pendingCallback. There are three paths: with
     * no category there is nothing to load; with a cached JSON string it parses synchronously;
     * otherwise it hands the request to MovieApi.loadChannels.
     */
    public final void loadChannels() {
        // An empty categoryId counts as loaded with no channels, so a waiting callback is not left
        // pending.
        if (categoryId.length() == 0) {
            channelsLoaded = true;
            Function0 callback = pendingCallback;
            if (callback != null) {
                callback.invoke();
            }
            pendingCallback = null;
            return;
        }
        String catChCacheKey = TextStyler.buildKey("ch_", categoryId);
        // The cache key combines the "ch_" prefix with categoryId, so each category has its own
        // entry in the "mood_switch_cache" preferences.
        String cachedJson = getSharedPreferences("mood_switch_cache", 0).getString(catChCacheKey, null);
        if (cachedJson != null) {
            List parsed = CollectionsKt.emptyList();
            try {
                JSONArray arr = new JSONArray(cachedJson);
                // Each cached object uses short keys that map to ChannelEntry fields as i to id, n
                // to name, l to logo, u to url and g to group, with group defaulting to
                // "Channels". Objects with an empty name are dropped; for example, three objects
                // where one has n "" yield two entries.
                IntRange range = RangesKt.until(0, arr.length());
                ArrayList result = new ArrayList();
                Iterator it = range.iterator();
                while (((IntIterator) it).hasNext()) {
                    JSONObject obj = arr.getJSONObject(((IntIterator) it).nextInt());
                    String string = obj.optString("n", "");
                    Object item = null;
                    if (!(string.length() == 0)) {
                        String string2 = obj.optString("i", "");
                        String string3 = obj.optString("l", "");
                        String string4 = obj.optString("u", "");
                        String string5 = obj.optString("g", "Channels");
                        item = new ChannelEntry(string2, string, string3, string4, string5);
                    }
                    if (item != null) {
                        result.add(item);
                    }
                }
                parsed = result;
            } catch (Exception unused) {
            }
            // If parsing throws at any point, parsed is still the empty list, because the result
            // is only assigned after the loop finishes. The screen is then marked loaded with no
            // channels.
            channelItems = parsed;
            // Also records the parsed list and its category in the static fields, which every
            // instance of the screen shares.
            cachedChannels = parsed;
            cachedCategoryId = categoryId;
            channelsLoaded = true;
            Function0 callback2 = pendingCallback;
            if (callback2 != null) {
                callback2.invoke();
            }
            pendingCallback = null;
            return;
        }
        // For the network path, the cache key and a non-empty group label are given to the
        // EpisodeSourceTask, along with the activity.
        String group = groupName;
        if (group.length() == 0) {
            group = "Channels";
        }
        String str = categoryId;
        MovieApi.loadChannels(new EpisodeSourceTask(this, catChCacheKey, group, 0), str);
    }

    /**
     * Does nothing for an empty string. Otherwise it requests a load whose callback is given both
     * the string and the target ImageView.
     */
    public final void loadLogo(String url, ImageView target) {
        if (url.length() == 0) {
            return;
        }
        EpisodeSourceTask callback = new EpisodeSourceTask(this, url, target, 1);
        MovieApi.load(new LoadTask(0, callback));
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Rebuilds the whole view tree for the new configuration, for example when switching between
     * the portrait and landscape layouts. Because buildContent calls createRelatedSection, each
     * rebuild requests the related channels again.
     */
    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        buildContent();
    }

    /**
     * Copies the Intent extras into fields before buildContent runs, then hides the system bars.
     * Last, it either requests the initial load or runs the completion callback directly,
     * depending on initialized.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Colour 0 makes the status bar fully transparent, while the navigation bar takes the same
        // dark colour as the root background.
        getWindow().setStatusBarColor(0);
        getWindow().setNavigationBarColor(Color.parseColor("#0A0A0A"));
        String stringExtra = getIntent().getStringExtra("channel_id");
        this.channelId = stringExtra != null ? stringExtra : "";
        String intName = getIntent().getStringExtra("channel_name");
        // A missing name falls back to "Channel", while the id, logo and category fall back to "".
        this.channelName = intName != null ? intName : "Channel";
        String intLogo = getIntent().getStringExtra("channel_logo");
        this.channelLogo = intLogo != null ? intLogo : "";
        String intCat = getIntent().getStringExtra("category_id");
        this.categoryId = intCat != null ? intCat : "";
        buildContent();
        try {
            // API 30 and later hide both system bar types through WindowInsetsController; older
            // versions set legacy flags on the decor view. Any exception here is swallowed, so a
            // failure to hide the bars never stops the screen from opening.
            if (Build.VERSION.SDK_INT >= 30) {
                WindowInsetsController wic = getWindow().getInsetsController();
                if (wic != null) {
                    wic.hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                    InsetsHelper.hideBars(wic);
                }
            } else {
                getWindow().getDecorView().setSystemUiVisibility(5382);
            }
        } catch (Exception ignored) {
        }
        // loadDone is either passed into the load chain when the load is first requested, or
        // invoked immediately; in both cases it runs once per onCreate.
        LazyInitializer loadDone = new LazyInitializer(this, 1);
        if (!initialized) {
            initialized = true;
            ActionLambda chResultHandler = new ActionLambda(this, loadDone, 3);
            MovieApi.load(new ResultHandler(chResultHandler, 0));
            return;
        }
        loadDone.invoke();
    }

    /**
     * Reads every value it needs from the Intent again rather than from fields, so a rebuild after
     * a configuration change shows the same channel. It picks a two-pane layout in landscape and a
     * single scrolling column in portrait, then makes the new tree the content view.
     */
    public final void buildContent() {
        String nameExtra = getIntent().getStringExtra("channel_name");
        if (nameExtra == null) {
            nameExtra = "Channel";
        }
        String logoExtra = getIntent().getStringExtra("channel_logo");
        if (logoExtra == null) {
            logoExtra = "";
        }
        String idExtra = getIntent().getStringExtra("channel_id");
        // The id for the favorite check falls back to the channel name here, unlike onCreate,
        // which falls back to "". For example, an Intent with name "News" and no id checks the
        // favorite state of "News".
        if (idExtra == null) {
            idExtra = nameExtra;
        }
        ArrayList labels = getIntent().getStringArrayListExtra("quality_labels");
        if (labels == null) {
            labels = new ArrayList();
        }
        ArrayList urls = getIntent().getStringArrayListExtra("quality_urls");
        if (urls == null) {
            urls = new ArrayList();
        }
        // Orientation value 2 is landscape in Android's Configuration; any other value uses the
        // portrait column.
        boolean isLandscape = getResources().getConfiguration().orientation == 2;
        ScrollView root = new ScrollView(this);
        root.setBackgroundColor(Color.parseColor("#0A0A0A"));
        root.setFillViewport(true);
        if (isLandscape) {
            LinearLayout land = new LinearLayout(this);
            land.setOrientation(0);
            land.setPadding(dp(20), dp(16), dp(20), dp(16));

            LinearLayout leftSide = new LinearLayout(this);
            leftSide.setOrientation(1);
            leftSide.setGravity(Gravity.CENTER);
            // Weights of 0.32 and 0.68 with a width of 0 split the row's width about one third to
            // two thirds between the logo pane and the list pane.
            LinearLayout.LayoutParams leftLp = new LinearLayout.LayoutParams(0, -1, 0.32f);
            leftSide.setLayoutParams(leftLp);

            LinearLayout topBar = new LinearLayout(this);
            topBar.setOrientation(0);
            topBar.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams topLp = new LinearLayout.LayoutParams(-1, dp(50));
            topBar.setLayoutParams(topLp);
            topBar.setPadding(dp(16), 0, dp(16), 0);

            BackCallback backLpView = new BackCallback(this, 0);
            TextView backBtn = createIconButton(dp(40), backLpView, "←");
            topBar.addView(backBtn);

            View spacer1 = new View(this);
            LinearLayout.LayoutParams spacerLp = new LinearLayout.LayoutParams(0, 0, 1f);
            spacer1.setLayoutParams(spacerLp);
            topBar.addView(spacer1);

            // The heart symbol reflects the saved favorite state under the "channels" key at build
            // time.
            boolean isFavLand = Checks.isFavorite(this, "channels", idExtra);
            String favSym = isFavLand ? "❤" : "🤍";
            ActionLambda favLpView = new ActionLambda(this, idExtra, 0);
            TextView favBtn = createIconButton(dp(40), favLpView, favSym);
            topBar.addView(favBtn);
            leftSide.addView(topBar);

            View spacer2 = new View(this);
            LinearLayout.LayoutParams spacer2Lp = new LinearLayout.LayoutParams(0, 0, 1f);
            spacer2.setLayoutParams(spacer2Lp);
            leftSide.addView(spacer2);

            FrameLayout logo = createLogoView(dp(120), dp(120), logoExtra);
            leftSide.addView(logo);

            TextView tagsTitle = createTitleView(nameExtra, 20f);
            leftSide.addView(tagsTitle);

            View spacer3 = new View(this);
            LinearLayout.LayoutParams spacer3Lp = new LinearLayout.LayoutParams(0, 0, 1f);
            spacer3.setLayoutParams(spacer3Lp);
            leftSide.addView(spacer3);
            land.addView(leftSide);

            ScrollView rightScroll = new ScrollView(this);
            LinearLayout.LayoutParams rightLp = new LinearLayout.LayoutParams(0, -1, 0.68f);
            rightScroll.setLayoutParams(rightLp);
            LinearLayout rightCol = new LinearLayout(this);
            rightCol.setOrientation(1);

            LinearLayout ql = createQualityList(nameExtra, labels, urls);
            rightCol.addView(ql);

            // Both layouts place the quality list above the related strip, so the rows stay first
            // in focus order in each.
            LinearLayout related = createRelatedSection();
            rightCol.addView(related);

            rightScroll.addView(rightCol);
            land.addView(rightScroll);
            root.addView(land);
        } else {
            LinearLayout col = new LinearLayout(this);
            col.setOrientation(1);

            FrameLayout topBar2 = new FrameLayout(this);
            LinearLayout.LayoutParams topLp2 = new LinearLayout.LayoutParams(-1, dp(56));
            topBar2.setLayoutParams(topLp2);
            topBar2.setPadding(dp(16), dp(8), dp(16), 0);

            TextView backBtn2 = new TextView(this);
            FrameLayout.LayoutParams backLp2 = new FrameLayout.LayoutParams(dp(40), dp(40));
            backLp2.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
            backBtn2.setLayoutParams(backLp2);
            backBtn2.setText("←");
            backBtn2.setTextColor(-1);
            backBtn2.setTextSize(2, 24f);
            backBtn2.setGravity(Gravity.CENTER);
            GradientDrawable btnbg = new GradientDrawable();
            btnbg.setShape(GradientDrawable.OVAL);
            btnbg.setColor(Color.parseColor("#20FFFFFF"));
            backBtn2.setBackground(btnbg);
            BackClickListener backLp2Listener = new BackClickListener(this, 0);
            backBtn2.setOnClickListener(backLp2Listener);
            topBar2.addView(backBtn2);

            TextView favBtn2 = new TextView(this);
            boolean isFavPortrait = Checks.isFavorite(this, "channels", idExtra);
            String favSymP = isFavPortrait ? "❤" : "🤍";
            FrameLayout.LayoutParams favLp2 = new FrameLayout.LayoutParams(dp(40), dp(40));
            favLp2.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
            favBtn2.setLayoutParams(favLp2);
            favBtn2.setText(favSymP);
            favBtn2.setTextSize(2, 20f);
            favBtn2.setGravity(Gravity.CENTER);
            // The listener gets the id and the button itself, so it has what it needs to change
            // the symbol after a tap.
            ChannelClickListener favLp2Listener = new ChannelClickListener(this, idExtra, favBtn2, 1);
            favBtn2.setOnClickListener(favLp2Listener);
            topBar2.addView(favBtn2);
            col.addView(topBar2);

            FrameLayout heroArea = new FrameLayout(this);
            LinearLayout.LayoutParams heroLp = new LinearLayout.LayoutParams(-1, dp(240));
            heroArea.setLayoutParams(heroLp);

            GradientDrawable heroBg = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[]{Color.parseColor("#1A1A2E"), Color.parseColor("#16213E"), Color.parseColor("#0A0A0A")});
            View heroBgView = new View(this);
            heroBgView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
            heroBgView.setBackground(heroBg);
            heroArea.addView(heroBgView);

            GradientDrawable glowBg = new GradientDrawable();
            glowBg.setShape(GradientDrawable.OVAL);
            glowBg.setColor(Color.parseColor("#08FFFFFF"));
            View glowView = new View(this);
            FrameLayout.LayoutParams glowLp = new FrameLayout.LayoutParams(dp(200), dp(200));
            glowLp.gravity = Gravity.CENTER;
            glowView.setLayoutParams(glowLp);
            glowView.setBackground(glowBg);
            heroArea.addView(glowView);

            LinearLayout heroContent = new LinearLayout(this);
            FrameLayout.LayoutParams heroContentLp = new FrameLayout.LayoutParams(-2, -2);
            heroContentLp.gravity = Gravity.CENTER;
            heroContent.setLayoutParams(heroContentLp);
            heroContent.setOrientation(1);
            heroContent.setGravity(Gravity.CENTER_HORIZONTAL);

            FrameLayout logoContainer = createLogoView(dp(100), dp(100), logoExtra);
            heroContent.addView(logoContainer);

            TextView channelTitle = createTitleView(nameExtra, 18f);
            heroContent.addView(channelTitle);
            heroArea.addView(heroContent);
            col.addView(heroArea);

            LinearLayout ql2 = createQualityList(nameExtra, labels, urls);
            col.addView(ql2);

            LinearLayout related2 = createRelatedSection();
            col.addView(related2);

            View spacer = new View(this);
            LinearLayout.LayoutParams spacerLp2 = new LinearLayout.LayoutParams(-1, dp(40));
            spacer.setLayoutParams(spacerLp2);
            col.addView(spacer);

            root.addView(col);
        }
        // Replacing the content view discards the previous tree, including any related row that
        // was already filled.
        setContentView(root);
        Checks.applyInsets(root);
    }

    /**
     * Builds a titled section with one row per label and url pair. The row colour and description
     * come from keywords in the label, or from the row's position when the label has no known
     * keyword. Mismatched or empty lists produce the title alone.
     */
    public final LinearLayout createQualityList(String nameExtra, ArrayList labels, ArrayList urls) {
        // Quality tags are assigned based on the label string.
        LinearLayout section = new LinearLayout(this);
        section.setOrientation(1);
        section.setPadding(dp(16), dp(16), dp(16), dp(8));

        LinearLayout titleRow = new LinearLayout(this);
        titleRow.setOrientation(0);
        titleRow.setGravity(isRtl() ? Gravity.END : Gravity.START);
        LinearLayout.LayoutParams trLp = new LinearLayout.LayoutParams(-1, -2);
        trLp.bottomMargin = dp(16);
        titleRow.setLayoutParams(trLp);

        View accent = new View(this);
        int accLpWidth = dp(4);
        int accLpHeight = dp(20);
        ViewGroup.MarginLayoutParams accLp = new LinearLayout.LayoutParams(accLpWidth, accLpHeight);
        if (isRtl()) accLp.setMarginStart(dp(8)); else accLp.setMarginEnd(dp(8));
        accent.setLayoutParams(accLp);
        GradientDrawable accD = new GradientDrawable();
        accD.setShape(GradientDrawable.RECTANGLE);
        accD.setCornerRadius(dp(2));
        accD.setColor(Color.parseColor("#E50914"));
        accent.setBackground(accD);
        titleRow.addView(accent);

        TextView titleText = new TextView(this);
        String titleString = isRtl() ? "جودات البث" : "Stream Qualities";
        TextStyler.apply(titleText, titleString, -1, 2, 16.0f);
        titleText.setTypeface(Typeface.DEFAULT_BOLD);
        titleRow.addView(titleText);
        section.addView(titleRow);

        // Labels and URLs are paired by index, so lists of different lengths show no rows at all
        // rather than rows with misplaced links.
        if (labels.isEmpty() || labels.size() != urls.size()) {
            return section;
        }

        int totalQ = labels.size();
        int itemIndex = 0;
        while (itemIndex < totalQ) {
            String label = (String) labels.get(itemIndex);
            String url = (String) urls.get(itemIndex);
            
            // Get quality tag data based on the string label
            int totalItems = labels.size();
            // Matching works on an uppercased, trimmed copy, so " 720p" becomes "720P" and matches
            // HD.
            String upperLabel = label.toUpperCase(Locale.ROOT);
            String label2 = StringsKt.trim((CharSequence) upperLabel).toString();
            
            QualityTag qualityTag;
            // FHD is tested before HD because "FHD" and "FULL HD" both contain "HD". Without this
            // order they would be tagged HD.
            if (StringsKt.contains(label2, "FHD", false) || StringsKt.contains(label2, "1080", false) || StringsKt.contains(label2, "FULL", false)) {
                String descFhd = isRtl() ? "جودة عالية جداً" : "Full HD Quality";
                qualityTag = new QualityTag("FHD", Color.parseColor("#8B0000"), descFhd);
            } else if (StringsKt.contains(label2, "HD", false) || StringsKt.contains(label2, "720", false)) {
                String descHd = isRtl() ? "جودة عالية" : "High Quality";
                qualityTag = new QualityTag("HD", Color.parseColor("#E50914"), descHd);
            } else if (StringsKt.contains(label2, "SD", false) || StringsKt.contains(label2, "480", false) || StringsKt.contains(label2, "MEDIUM", false)) {
                String descSd = isRtl() ? "جودة متوسطة" : "Standard Quality";
                qualityTag = new QualityTag("SD", Color.parseColor("#E67E22"), descSd);
            } else if (StringsKt.contains(label2, "LQ", false) || StringsKt.contains(label2, "LOW", false) || StringsKt.contains(label2, "240", false) || StringsKt.contains(label2, "360", false)) {
                String descLq = isRtl() ? "جودة ضعيفة" : "Low Quality";
                qualityTag = new QualityTag("LQ", Color.parseColor("#27AE60"), descLq);
            } else if (StringsKt.contains(label2, "HEVC", false) || StringsKt.contains(label2, "H265", false)) {
                String descHevc = isRtl() ? "جودة مضغوطة" : "HEVC Compressed";
                qualityTag = new QualityTag("HEVC", Color.parseColor("#8E44AD"), descHevc);
            } else {
                // Pick a tag from the list based on position
                QualityTag[] items = new QualityTag[4];
                String descLq = isRtl() ? "جودة ضعيفة" : "Low Quality";
                items[0] = new QualityTag("LQ", Color.parseColor("#27AE60"), descLq);
                String descSd = isRtl() ? "جودة متوسطة" : "Standard Quality";
                items[1] = new QualityTag("SD", Color.parseColor("#E67E22"), descSd);
                String descHd = isRtl() ? "جودة عالية" : "High Quality";
                items[2] = new QualityTag("HD", Color.parseColor("#E50914"), descHd);
                String descFhd = isRtl() ? "جودة عالية جداً" : "Full HD Quality";
                items[3] = new QualityTag("FHD", Color.parseColor("#8B0000"), descFhd);
                List tagList = ArraysKt.toMutableList(items);
                
                // The position index is chosen from the total count. With two labels "Server 1"
                // and "Server 2", which hold none of the keywords, row 0 gets index 1 (SD) and row
                // 1 gets index 2 (HD). With five rows, indexes run 0, 1, 2, 3, 3.
                int idx = 0;
                if (totalItems == 1) {
                    idx = 2; // HD for a single quality
                } else if (totalItems == 2) {
                    idx = itemIndex == 0 ? 1 : 2; // SD, HD
                } else if (totalItems == 3) {
                    idx = itemIndex; // LQ, SD, HD
                } else {
                    idx = itemIndex;
                    if (idx > 3) idx = 3;
                }
                int tagIndex = idx;
                // In this fallback the row keeps its own uppercased label and takes only the
                // colour and description from the chosen tag. Only an empty label is replaced by
                // the tag name.
                if (label2.length() == 0) {
                    label2 = ((QualityTag) tagList.get(tagIndex)).label;
                }
                qualityTag = new QualityTag(label2, ((QualityTag) tagList.get(tagIndex)).color, ((QualityTag) tagList.get(tagIndex)).description);
            }
            
            FrameLayout rowContainer = new FrameLayout(this);
            LinearLayout.LayoutParams rowLp = new LinearLayout.LayoutParams(-1, dp(68));
            rowLp.bottomMargin = dp(10);
            rowContainer.setLayoutParams(rowLp);
            GradientDrawable rowBg = new GradientDrawable();
            rowBg.setShape(GradientDrawable.RECTANGLE);
            rowBg.setCornerRadius(dp(14));
            // The whole row is filled with the tag colour, so quality is shown by colour as well
            // as by the tag text.
            rowBg.setColor(qualityTag.color);
            rowContainer.setBackground(rowBg);
            rowContainer.setElevation(dp(4));
            rowContainer.setClickable(true);
            rowContainer.setFocusable(true);
            // The row is focusable and clickable, so it can also be reached by directional focus,
            // and it gets a focus listener.
            FocusChangeListener2 rowFocus = new FocusChangeListener2(this, 0);
            rowContainer.setOnFocusChangeListener(rowFocus);
            
            GradientDrawable shineGrad = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{
                Color.parseColor("#00FFFFFF"), Color.parseColor("#15FFFFFF"), Color.parseColor("#00FFFFFF")});
            shineGrad.setCornerRadius(dp(14));
            View shineView = new View(this);
            shineView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
            shineView.setBackground(shineGrad);
            rowContainer.addView(shineView);
            
            TextView tagLabel = new TextView(this);
            FrameLayout.LayoutParams tagLabelLp = new FrameLayout.LayoutParams(dp(52), dp(32));
            tagLabelLp.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
            tagLabelLp.setMarginStart(dp(14));
            tagLabel.setLayoutParams(tagLabelLp);
            TextStyler.apply(tagLabel, qualityTag.label, Color.WHITE, 2, 13.0f);
            tagLabel.setTypeface(Typeface.DEFAULT_BOLD);
            tagLabel.setGravity(Gravity.CENTER);
            GradientDrawable tagBg = new GradientDrawable();
            tagBg.setShape(GradientDrawable.RECTANGLE);
            tagBg.setCornerRadius(dp(8));
            tagBg.setColor(Color.parseColor("#40000000"));
            tagLabel.setBackground(tagBg);
            rowContainer.addView(tagLabel);
            
            LinearLayout lblCol = new LinearLayout(this);
            FrameLayout.LayoutParams lblColLp = new FrameLayout.LayoutParams(-2, -2);
            lblColLp.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
            lblColLp.setMarginEnd(dp(40));
            lblCol.setLayoutParams(lblColLp);
            lblCol.setOrientation(1);
            lblCol.setGravity(Gravity.END);
            
            TextView qualName = new TextView(this);
            TextStyler.apply(qualName, qualityTag.description, Color.WHITE, 2, 16.0f);
            qualName.setTypeface(Typeface.DEFAULT_BOLD);
            lblCol.addView(qualName);
            
            TextView qualLabel = new TextView(this);
            String playText = isRtl() ? "رابط مباشر" : "Direct Link";
            qualLabel.setText(playText);
            qualLabel.setTextColor(Color.parseColor("#CCFFFFFF"));
            qualLabel.setTextSize(2, 11.0f);
            lblCol.addView(qualLabel);
            rowContainer.addView(lblCol);
            
            TextView playBtn = new TextView(this);
            FrameLayout.LayoutParams playBtnLp = new FrameLayout.LayoutParams(-2, -2);
            playBtnLp.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
            playBtnLp.setMarginEnd(dp(14));
            playBtn.setLayoutParams(playBtnLp);
            playBtn.setText("▶");
            playBtn.setTextColor(Color.parseColor("#DDFFFFFF"));
            playBtn.setTextSize(2, 18.0f);
            rowContainer.addView(playBtn);
            
            // Each row's listener receives that row's url and the channel name captured from this
            // loop pass.
            ChannelClickListener rowClickListener = new ChannelClickListener(this, url, nameExtra, 2);
            rowContainer.setOnClickListener(rowClickListener);
            section.addView(rowContainer);
            itemIndex++;
        }
        return section;
    }

    /**
     * Builds a circular, focusable text button. Clicks go through a ClickHandler that receives
     * both the callback and the button, so the callback can act on the button that was tapped. Its
     * LinearLayout LayoutParams require a LinearLayout parent, such as the landscape top bar.
     */
    public final TextView createIconButton(int sizePx, Function1 callback, String labelText) {
        TextView iconBtn = new TextView(this);
        LinearLayout.LayoutParams pnLp = new LinearLayout.LayoutParams(sizePx, sizePx);
        iconBtn.setLayoutParams(pnLp);
        iconBtn.setText(labelText);
        iconBtn.setTextColor(-1);
        iconBtn.setTextSize(2, 20f);
        iconBtn.setGravity(17);
        GradientDrawable pb = new GradientDrawable();
        pb.setShape(GradientDrawable.OVAL);
        pb.setColor(Color.parseColor("#20FFFFFF"));
        iconBtn.setBackground(pb);
        ClickHandler ph = new ClickHandler(callback, iconBtn);
        iconBtn.setOnClickListener(ph);
        iconBtn.setClickable(true);
        iconBtn.setFocusable(true);
        FocusEffectListener pf = new FocusEffectListener(1);
        iconBtn.setOnFocusChangeListener(pf);
        return iconBtn;
    }

    /**
     * Builds a rounded, outlined frame with the logo image inside. A non-empty URL is loaded with
     * Glide, which shows a solid colour while loading and on error. When the URL is empty or the
     * Glide call throws, it falls back to loadLogo with channelId, which does nothing if channelId
     * is "".
     */
    public final FrameLayout createLogoView(int widthPx, int heightPx, String logoUrl) {
        FrameLayout container = new FrameLayout(this);
        LinearLayout.LayoutParams logoLp = new LinearLayout.LayoutParams(widthPx, heightPx);
        logoLp.gravity = Gravity.CENTER_HORIZONTAL;
        logoLp.bottomMargin = dp(12);
        logoLp.topMargin = dp(8);
        container.setLayoutParams(logoLp);
        GradientDrawable logoBg = new GradientDrawable();
        logoBg.setShape(GradientDrawable.RECTANGLE);
        logoBg.setCornerRadius(dp(16));
        logoBg.setColor(Color.parseColor("#1E1E2E"));
        logoBg.setStroke(dp(1), Color.parseColor("#30FFFFFF"));
        container.setBackground(logoBg);
        container.setPadding(dp(12), dp(12), dp(12), dp(12));
        ImageView logoImg = new ImageView(this);
        logoImg.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        logoImg.setScaleType(ImageView.ScaleType.FIT_CENTER);
        container.addView(logoImg);

        if (logoUrl.length() > 0) {
            try {
                RequestBuilder request = (RequestBuilder) Glide.with(this).load(logoUrl).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
                ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) request.fitCenter())
                        .placeholder(new ColorDrawable(Color.parseColor("#252540"))))
                        .error(new ColorDrawable(Color.parseColor("#252540")))).into(logoImg);
            } catch (Exception ignored) {
                loadLogo(channelId, logoImg);
            }
        } else {
            loadLogo(channelId, logoImg);
        }
        return container;
    }

    /**
     * Static state shared by every instance of this screen and kept across screens. cachedChannels
     * and cachedCategoryId are written together by the cache path of loadChannels.
     */
    public static String cachedCategoryId = "";
    public static Object cachedChannels;
    public static String defaultTitle = "";
    /**
     * Read by openStream when the instance has no related channels. It may be null there, which is
     * treated as an empty list.
     */
    public static List fallbackChannels;

    /**
     * Created in the constructor and read only through isRtl, so the direction is computed at most
     * once per instance.
     */
    public final Lazy rtlLazy;
}
