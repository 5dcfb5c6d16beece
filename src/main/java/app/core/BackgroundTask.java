/*
 * Runs one of several jobs chosen by an integer code, wrapped as a Kotlin no-argument function so
 * callers can pass it around as a Function0. Jobs 0 to 3 fetch JSON from MovieApi and turn it into
 * episode lists, movie lists or a metadata map. They hand results to the receiver given at
 * construction, and list results are posted through MovieApi.mainHandler. Jobs 4 to 6 build or
 * bind activity screens: the EntryActivity splash layout, HomeActivity setup and the MainActivity
 * channel grid. The receiver's required type depends on the code, and any other code treats the
 * receiver as a Function0 and returns its result.
 */
package app.core;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import kotlin.ranges.RangesKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;
import com.ixlerix.app.EntryActivity;
import com.ixlerix.app.HomeActivity;
import com.ixlerix.app.MainActivity;
import com.ixlerix.app.R;
import com.ixlerix.app.models.LatestEpisode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BackgroundTask extends Lambda implements Function0 {
    /**
     * Selects the job run by invoke; it is fixed at construction, so one instance always runs the
     * same job.
     */
    public final int classId;
    /**
     * The object the chosen job works on or reports to; its runtime type must match what that case
     * casts it to.
     */
    public final Object receiver;

    /**
     * The receiver must match the job: a SearchResultHandler for 0, a Function1 for 1 and 2, a
     * Kotlin Lambda implementing Function1 for 3, the matching activity for 4 to 6, and a
     * Function0 otherwise; a mismatch fails with ClassCastException only when invoke runs.
     */
    public BackgroundTask(Object obj, int i) {
        super(0);
        this.classId = i;
        this.receiver = obj;
    }

    @Override
    public final Object invoke() {
        // Every job runs inside this try so that checked exceptions such as JSONException from
        // getJSONObject reach the caller unchanged instead of being wrapped.
        try {
            // One shared empty map serves as the query parameters for requests that need none.
            java.util.Map emptyParams = MapsKt.emptyMap();
            // Each job returns Unit, the Kotlin no-value result; only the default branch returns
            // something else.
            Unit unit = Unit.INSTANCE;
            Object target = this.receiver;
            // Each classId selects one of the jobs sharing this class.
            switch (this.classId) {
                case 0: {
                    // All episodes are requested with no parameters, and the list is presized to
                    // the array length so filling it never grows the backing array.
                    JSONArray array = MovieApi.fetchJsonArray("episodes.php", emptyParams);
                    int length = array.length();
                    ArrayList<Object> list = new ArrayList<>(length);
                    int count = array.length();
                    for (int i = 0; i < count; i++) {
                        JSONObject jsonObject = array.getJSONObject(i);
                        Intrinsics.checkNotNullExpressionValue(jsonObject, "getJSONObject(...)");
                        // Elements are converted in array order; a non-object element makes
                        // getJSONObject throw, which aborts the whole job before anything is
                        // posted.
                        list.add(MovieApi.parseEpisode(jsonObject));
                    }
                    Handler handler = MovieApi.mainHandler;
                    SearchResultHandler resultHandler = (SearchResultHandler) target;
                    // The list is handed over on the main thread rather than here, passed to
                    // ResultRunnable with code 0, where cases 1 and 2 use 3 and 4.
                    handler.post(new ResultRunnable(resultHandler, list, 0));
                    return unit;
                }
                case 1: {
                    // The same endpoint is queried with latest set to 1, and each row is built
                    // field by field into a LatestEpisode instead of going through parseEpisode.
                    JSONArray array = MovieApi.fetchJsonArray("episodes.php",
                            MapsKt.mapOf(new Pair("latest", "1")));
                    int length = array.length();
                    ArrayList<LatestEpisode> list = new ArrayList<>(length);
                    int count = array.length();
                    for (int i = 0; i < count; i++) {
                        JSONObject jsonObject = array.getJSONObject(i);
                        Intrinsics.checkNotNullExpressionValue(jsonObject, "getJSONObject(...)");
                        // Each text field is passed several key spellings, camelCase and
                        // snake_case, and the poster and timestamp also list posterUrl and
                        // updatedAt variants.
                        String seriesId = MovieApi.optFirstString(jsonObject, "seriesId", "series_id");
                        String seriesName = MovieApi.optFirstString(jsonObject, "seriesName", "series_name");
                        String seriesPoster = MovieApi.optFirstString(jsonObject, "seriesPoster", "series_poster",
                                "posterUrl", "poster_url");
                        // Season and episode pass 1 as the fallback value to optInt for rows that
                        // lack those numbers.
                        int season = MovieApi.optInt(jsonObject, "season", 1);
                        int episode = MovieApi.optInt(jsonObject, "episode", 1);
                        String name = MovieApi.optFirstString(jsonObject, "name");
                        String url = MovieApi.optFirstString(jsonObject, "url");
                        String createdAt = MovieApi.optFirstString(jsonObject, "createdAt", "created_at", "updatedAt",
                                "updated_at");
                        list.add(new LatestEpisode(seriesId, seriesName, seriesPoster, season, episode, name, url,
                                createdAt));
                    }
                    Handler handler = MovieApi.mainHandler;
                    Function1 callback = (Function1) target;
                    // Delivery goes through the main handler with code 3, so the Function1
                    // callback receives the list on the main thread.
                    handler.post(new ResultRunnable(callback, list, 3));
                    return unit;
                }
                case 2: {
                    // Latest movies come from movies.php with the same latest flag, are each
                    // parsed by parseMovie and are then posted with code 4.
                    JSONArray array = MovieApi.fetchJsonArray("movies.php",
                            MapsKt.mapOf(new Pair("latest", "1")));
                    int length = array.length();
                    ArrayList<Object> list = new ArrayList<>(length);
                    int count = array.length();
                    for (int i = 0; i < count; i++) {
                        JSONObject jsonObject = array.getJSONObject(i);
                        Intrinsics.checkNotNullExpressionValue(jsonObject, "getJSONObject(...)");
                        list.add(MovieApi.parseMovie(jsonObject));
                    }
                    Handler handler = MovieApi.mainHandler;
                    Function1 callback = (Function1) target;
                    handler.post(new ResultRunnable(callback, list, 4));
                    return unit;
                }
                case 3: {
                    // Metadata arrives as one JSON object fetched with 15000 as the extra
                    // argument; a null response produces a null map.
                    JSONObject jsonObject = MovieApi.fetchJsonObject("meta.php", emptyParams, 15000);
                    LinkedHashMap<String, Object> map;
                    if (jsonObject != null) {
                        // A LinkedHashMap keeps keys in the order the JSONObject iterator yields
                        // them, and values are stored exactly as get returns them, so nested
                        // objects and arrays remain org.json types.
                        map = new LinkedHashMap<>();
                        Iterator<String> keys = jsonObject.keys();
                        Intrinsics.checkNotNullExpressionValue(keys, "keys(...)");
                        while (keys.hasNext()) {
                            String key = keys.next();
                            Intrinsics.checkNotNull(key);
                            Object value = jsonObject.get(key);
                            Intrinsics.checkNotNullExpressionValue(value, "get(...)");
                            map.put(key, value);
                        }
                    } else {
                        map = null;
                    }
                    // Only a successful fetch replaces MovieApi.movieCache and stamps
                    // movieCacheTime with the current wall-clock milliseconds, so a failure leaves
                    // the previous cache untouched; the callback is then invoked directly on this
                    // thread, not posted, and receives null on failure.
                    if (map != null) {
                        MovieApi.movieCache = map;
                        MovieApi.movieCacheTime = System.currentTimeMillis();
                    }
                    ((Function1) ((Lambda) target)).invoke(map);
                    return unit;
                }
                case 4: {
                    // Builds the splash screen in code: children are added to the full-screen root
                    // in drawing order, so the background grid, hidden custom image and dim
                    // overlay lie beneath the badge, centre column and bottom column.
                    EntryActivity activity = (EntryActivity) target;
                    FrameLayout rootLayout = new FrameLayout(activity);
                    rootLayout.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                    rootLayout.setBackgroundColor(Color.parseColor("#0A0A0A"));
                    activity.rootLayout = rootLayout;
                    RecyclerView backgroundGrid = new RecyclerView(activity);
                    backgroundGrid.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                    // A three-column grid at 40% opacity forms the backdrop; overscroll mode 2 is
                    // OVER_SCROLL_NEVER and nested scrolling is disabled, so it shows no
                    // overscroll effect.
                    backgroundGrid.setLayoutManager(new GridLayoutManager(activity, 3));
                    backgroundGrid.setOverScrollMode(2);
                    backgroundGrid.setNestedScrollingEnabled(false);
                    backgroundGrid.setAlpha(0.4F);
                    activity.backgroundGrid = backgroundGrid;
                    FrameLayout root = activity.rootLayout;
                    // These are Kotlin lateinit checks: reading rootLayout before it is set throws
                    // UninitializedPropertyAccessException, and here it was assigned just above.
                    if (root == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("rootLayout");
                        throw null;
                    }
                    root.addView(backgroundGrid);
                    ImageView backgroundImage = new ImageView(activity);
                    backgroundImage.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                    backgroundImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    // Visibility 8 is GONE, so the custom background image starts hidden and takes
                    // no space until its visibility is changed.
                    backgroundImage.setVisibility(8);
                    activity.customBgImage = backgroundImage;
                    root = activity.rootLayout;
                    if (root == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("rootLayout");
                        throw null;
                    }
                    root.addView(backgroundImage);
                    View dimOverlay = new View(activity);
                    dimOverlay.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                    // The translucent black overlay sits above both background layers and dims
                    // them behind the foreground text.
                    dimOverlay.setBackgroundColor(Color.parseColor("#BB000000"));
                    activity.overlayView = dimOverlay;
                    root = activity.rootLayout;
                    if (root == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("rootLayout");
                        throw null;
                    }
                    root.addView(dimOverlay);
                    TextView badge = new TextView(activity);
                    FrameLayout.LayoutParams badgeParams = new FrameLayout.LayoutParams(-2, -2);
                    // Gravity 49 is TOP combined with CENTER_HORIZONTAL, placing the badge centred
                    // 80 dp below the top edge.
                    badgeParams.gravity = 49;
                    badgeParams.topMargin = activity.dpToPx(80);
                    badge.setLayoutParams(badgeParams);
                    // The badge text is framed by two diamond characters; badge, logo, title and
                    // subtitle all start at alpha 0, so they stay invisible until their alpha is
                    // raised.
                    badge.setText("\u25c6 " + activity.badgeText + " \u25c6");
                    badge.setTextColor(-1);
                    badge.setTextSize(2, 14.0F);
                    badge.setGravity(17);
                    badge.setPadding(activity.dpToPx(24), activity.dpToPx(10), activity.dpToPx(24), activity.dpToPx(10));
                    badge.setAlpha(0.0F);
                    activity.badgeButton = badge;
                    activity.applyBadgeStyle();
                    root = activity.rootLayout;
                    if (root == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("rootLayout");
                        throw null;
                    }
                    TextView badgeButton = activity.badgeButton;
                    if (badgeButton == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("badgeButton");
                        throw null;
                    }
                    root.addView(badgeButton);
                    LinearLayout centerColumn = new LinearLayout(activity);
                    FrameLayout.LayoutParams centerParams = new FrameLayout.LayoutParams(-1, -2);
                    // Gravity 17 is CENTER, so the vertical column of logo, title and subtitle
                    // sits mid-screen with 32 dp side padding.
                    centerParams.gravity = 17;
                    centerColumn.setLayoutParams(centerParams);
                    centerColumn.setOrientation(1);
                    centerColumn.setGravity(1);
                    centerColumn.setPadding(activity.dpToPx(32), 0, activity.dpToPx(32), 0);
                    ImageView logo = new ImageView(activity);
                    // The logo box is a 160 dp square with FIT_CENTER scaling, so an image of any
                    // shape keeps its aspect ratio inside it.
                    int logoWidth = activity.dpToPx(160);
                    int logoHeight = activity.dpToPx(160);
                    LinearLayout.LayoutParams logoParams = new LinearLayout.LayoutParams(logoWidth, logoHeight);
                    logoParams.gravity = 1;
                    logoParams.bottomMargin = activity.dpToPx(20);
                    logo.setLayoutParams(logoParams);
                    logo.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    logo.setAlpha(0.0F);
                    activity.logoImageView = logo;
                    centerColumn.addView(logo);
                    TextView title = new TextView(activity);
                    LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(-2, -2);
                    titleParams.gravity = 1;
                    titleParams.bottomMargin = activity.dpToPx(8);
                    title.setLayoutParams(titleParams);
                    TextStyler.style(title, activity.appName, -1, 2, 28.0F);
                    title.setTypeface(Typeface.DEFAULT_BOLD);
                    title.setGravity(17);
                    title.setAlpha(0.0F);
                    activity.appNameText = title;
                    centerColumn.addView(title);
                    TextView subtitle = new TextView(activity);
                    LinearLayout.LayoutParams subtitleParams = new LinearLayout.LayoutParams(-2, -2);
                    subtitleParams.gravity = 1;
                    subtitle.setLayoutParams(subtitleParams);
                    subtitle.setText(activity.subtitle);
                    subtitle.setTextColor(Color.parseColor("#AAAAAA"));
                    subtitle.setTextSize(2, 14.0F);
                    subtitle.setGravity(17);
                    subtitle.setAlpha(0.0F);
                    activity.subtitleText = subtitle;
                    centerColumn.addView(subtitle);
                    root = activity.rootLayout;
                    if (root == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("rootLayout");
                        throw null;
                    }
                    root.addView(centerColumn);
                    LinearLayout bottomColumn = new LinearLayout(activity);
                    FrameLayout.LayoutParams bottomParams = new FrameLayout.LayoutParams(-2, -2);
                    // Gravity 81 is BOTTOM combined with CENTER_HORIZONTAL, pinning the dots and
                    // status text 60 dp above the bottom edge.
                    bottomParams.gravity = 81;
                    bottomParams.bottomMargin = activity.dpToPx(60);
                    bottomColumn.setLayoutParams(bottomParams);
                    bottomColumn.setOrientation(1);
                    bottomColumn.setGravity(1);
                    LinearLayout dotsRow = new LinearLayout(activity);
                    LinearLayout.LayoutParams dotsParams = new LinearLayout.LayoutParams(-2, -2);
                    dotsParams.gravity = 1;
                    dotsParams.bottomMargin = activity.dpToPx(12);
                    dotsRow.setLayoutParams(dotsParams);
                    dotsRow.setOrientation(0);
                    dotsRow.setGravity(17);
                    activity.loadingDotsContainer = dotsRow;
                    // Three 10 dp circles are laid out in a row, and every dot after the first
                    // gets an 8 dp start margin, making the row 10+8+10+8+10 = 46 dp wide.
                    for (int index = 0; index < 3; index++) {
                        View dot = new View(activity);
                        int dotWidth = activity.dpToPx(10);
                        int dotHeight = activity.dpToPx(10);
                        ViewGroup.MarginLayoutParams dotParams = new LinearLayout.LayoutParams(dotWidth, dotHeight);
                        dotParams.setMarginStart(index > 0 ? activity.dpToPx(8) : 0);
                        dot.setLayoutParams(dotParams);
                        GradientDrawable circle = new GradientDrawable();
                        circle.setShape(1);
                        // Only the middle dot, index 1, uses the parsed accent colour; the two
                        // outer dots are grey.
                        circle.setColor(index == 1 ? EntryActivity.parseAccentColor(activity, activity.accentColor)
                                : Color.parseColor("#666666"));
                        dot.setBackground(circle);
                        ViewGroup container = activity.loadingDotsContainer;
                        if (container == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("loadingDotsContainer");
                            throw null;
                        }
                        container.addView(dot);
                    }
                    LinearLayout dotsContainer = activity.loadingDotsContainer;
                    if (dotsContainer == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("loadingDotsContainer");
                        throw null;
                    }
                    bottomColumn.addView(dotsContainer);
                    TextView status = new TextView(activity);
                    LinearLayout.LayoutParams statusParams = new LinearLayout.LayoutParams(-2, -2);
                    statusParams.gravity = 1;
                    status.setLayoutParams(statusParams);
                    status.setText(activity.loadingText);
                    status.setTextColor(Color.parseColor("#888888"));
                    status.setTextSize(2, 12.0F);
                    status.setGravity(17);
                    activity.loadingTextView = status;
                    bottomColumn.addView(status);
                    root = activity.rootLayout;
                    if (root == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("rootLayout");
                        throw null;
                    }
                    root.addView(bottomColumn);
                    root = activity.rootLayout;
                    if (root == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("rootLayout");
                        throw null;
                    }
                    // A tap anywhere on the root goes to EntryClickListener with code 3.
                    root.setOnClickListener(new EntryClickListener(activity, 3));
                    root = activity.rootLayout;
                    if (root == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("rootLayout");
                        throw null;
                    }
                    // The layout is installed before the config request starts, so the splash is
                    // already on screen while entry_config loads.
                    activity.setContentView(root);
                    try {
                        ResultHandler callback = new ResultHandler(activity, 1);
                        // The config result is delivered to a ResultHandler with code 1; if
                        // loadConfig throws synchronously, the catch below feeds an identical
                        // handler null instead.
                        MovieApi.loadConfig(new ConfigRequest(callback, "entry_config"));
                    } catch (Exception e) {
                        e.getMessage();
                        // A null config keeps the current (default) values and continues startup.
                        new ResultHandler(activity, 1).invoke(null);
                    }
                    return unit;
                }
                // Case 5 only forwards to HomeActivity.initViews.
                case 5: {
                    ((HomeActivity) target).initViews();
                    return unit;
                }
                case 6: {
                    MainActivity mainActivity = (MainActivity) target;
                    // needsRefresh works as a once-only guard: it is set before any other step, so
                    // later invocations, even after a failure below, return Unit without rebinding
                    // views or starting another load.
                    if (!mainActivity.needsRefresh) {
                        mainActivity.needsRefresh = true;
                        View chipGroupView = mainActivity.findViewById(R.id.chipGroupCategories);
                        Intrinsics.checkNotNullExpressionValue(chipGroupView, "findViewById(...)");
                        mainActivity.chipGroup = (ChipGroup) chipGroupView;
                        View filterView = mainActivity.findViewById(R.id.btnFilter);
                        Intrinsics.checkNotNullExpressionValue(filterView, "findViewById(...)");
                        // Field names differ from the view IDs: headerLogo holds btnFilter,
                        // titleView holds tvActiveFilter and loadingBar holds progressBar, while
                        // the null-check messages use the ID names.
                        mainActivity.headerLogo = (ImageView) filterView;
                        View activeFilterView = mainActivity.findViewById(R.id.tvActiveFilter);
                        Intrinsics.checkNotNullExpressionValue(activeFilterView, "findViewById(...)");
                        mainActivity.titleView = (TextView) activeFilterView;
                        View channelsView = mainActivity.findViewById(R.id.rvChannels);
                        Intrinsics.checkNotNullExpressionValue(channelsView, "findViewById(...)");
                        mainActivity.channelsList = (RecyclerView) channelsView;
                        View emptyView = mainActivity.findViewById(R.id.layoutEmpty);
                        Intrinsics.checkNotNullExpressionValue(emptyView, "findViewById(...)");
                        mainActivity.emptyLayout = (LinearLayout) emptyView;
                        View progressView = mainActivity.findViewById(R.id.progressBar);
                        Intrinsics.checkNotNullExpressionValue(progressView, "findViewById(...)");
                        mainActivity.loadingBar = (ProgressBar) progressView;
                        RecyclerView recyclerView = mainActivity.channelsList;
                        if (recyclerView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("rvChannels");
                            throw null;
                        }
                        DisplayMetrics displayMetrics = new DisplayMetrics();
                        mainActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                        // Column count is screen width divided by 110 dp in pixels, clamped to
                        // 3..8; 1080 px at density 2.75 gives 1080 / 302 = 3, while 2560 px at
                        // density 2.0 gives 2560 / 220 = 11, clamped to 8.
                        int spanCount = RangesKt.coerceIn(
                                displayMetrics.widthPixels / (int) (110 * displayMetrics.density), 3, 8);
                        recyclerView.setLayoutManager(new GridLayoutManager(mainActivity, spanCount));
                        ((ImageView) mainActivity.findViewById(R.id.ivSearch))
                                .setOnClickListener(new SettingsClickListener(mainActivity, 0));
                        ((ImageView) mainActivity.findViewById(R.id.ivSettings))
                                .setOnClickListener(new SettingsClickListener(mainActivity, 1));
                        // Search, settings and filter buttons all share SettingsClickListener and
                        // are told apart by codes 0, 1 and 2.
                        View btnFilter = mainActivity.headerLogo;
                        if (btnFilter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("btnFilter");
                            throw null;
                        }
                        btnFilter.setOnClickListener(new SettingsClickListener(mainActivity, 2));
                        View progressBar = mainActivity.loadingBar;
                        if (progressBar == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                            throw null;
                        }
                        // While loading, only the progress bar is shown (0 is VISIBLE, 8 is GONE),
                        // so neither the grid nor the empty layout appears during the fetch.
                        progressBar.setVisibility(0);
                        View channelsList = mainActivity.channelsList;
                        if (channelsList == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("rvChannels");
                            throw null;
                        }
                        channelsList.setVisibility(8);
                        View layoutEmpty = mainActivity.emptyLayout;
                        if (layoutEmpty == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("layoutEmpty");
                            throw null;
                        }
                        layoutEmpty.setVisibility(8);
                        // The movie list reports to a ChannelClickListener2 with code 1, wrapped
                        // in a LoadTask with code 3.
                        ChannelClickListener2 listener = new ChannelClickListener2(mainActivity, 1);
                        MovieApi.getMovieList(new LoadTask(3, listener));
                    }
                    return unit;
                }
                // Any classId outside 0 to 6 treats the receiver as a plain Function0 and returns
                // its result, so this class can also wrap an existing function.
                default:
                    return ((Function0) target).invoke();
            }
        } catch (Throwable thrown) {
            // rethrowUnchecked always throws, so this throw is never reached; it only lets the
            // compiler see that the branch ends.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Creates the metadata job, classId 3, straight from a callback; the callback must be a Kotlin
     * Lambda because it is cast to one here and again when case 3 invokes it.
     */
    public BackgroundTask(Function1 clickCallback) {
        super(0);
        this.classId = 3;
        this.receiver = (Lambda) clickCallback;
    }

    // Rethrows checked exceptions such as JSONException without declaring them.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased at runtime, so
        // the original exception object propagates as-is.
        throw (T) thrown;
    }
}
