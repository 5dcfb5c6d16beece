/*
 * Routes playback requests from the app to an external player app. playUrl checks its input and
 * wraps the request in an action, as launchChannel and openStream also do. The action goes to
 * ensurePlayerVersion, which reads the installed player's version code and then prompts for
 * install, runs the action, shows the update dialog, or hands the decision to a background check
 * once the five-minute cache lapses. launchPlayer builds the explicit VIEW intent and falls back
 * to the install prompt on any failure. The static check fields are process-wide state shared by
 * these calls, and this class only reads them.
 */
package app.core;

import kotlin.jvm.functions.Function1;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixlerix.app.R;
import com.ixlerix.app.models.Channel;
import com.ixlerix.app.models.Quality;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One class carries several unrelated roles. Instance methods switch on kind, while the static
 * launcher methods ignore it.
 */
// The library roles (DiskStore, LoaderFactory, Releasable, MenuCallback, ResultTranscoder, BitmapStore,
// InsetsListener, ByteConverter, FragmentCallback, DataEncoder, LifecycleSource) served only the
// renamed library copies outside the app's build, so they are no longer implemented here.
public class PlayerLauncher {

    // ═══ CONSTANTS ═══
    private static final String PLAYER_PACKAGE = "com.vividplayer.app";
    /**
     * Explicit activity target; launchPlayer also calls setPackage with the same package, so the
     * intent resolves only inside that app.
     */
    private static final String PLAYER_ACTIVITY = "com.vividplayer.app.PlayerActivity";
    /**
     * Sent as the internal_token extra on each intent launchPlayer builds.
     */
    private static final String INTERNAL_TOKEN = "YOUR_INTERNAL_TOKEN";
    /**
     * Millisecond timestamp that ensurePlayerVersion compares with now; while it is zero the cache
     * counts as empty, and every call takes the background path.
     */
    public static long lastCheckTime;
    /**
     * Cache lifetime of 5 * 60 * 1000 = 300000 ms: a check stamped at time t is reused for calls
     * made before t + 300000.
     */
    private static final long CHECK_INTERVAL = 5 * 60 * 1000;
    /**
     * While false, promptInstall queues a background lookup instead of showing the download dialog
     * directly.
     */
    public static boolean playerReady;
    /**
     * Lowest acceptable installed version code; consulted only while updateRequired is true and
     * the cache is fresh.
     */
    public static long minVersionCode = 1L;
    /**
     * Link passed to showUpdateDialog when the cached decision calls for an update.
     */
    public static String updateUrl = "";
    public static boolean updateRequired;
    public static String lastUrl = "";
    /** Player download link from the settings; empty until loaded or when none is configured. */
    public static String downloadUrl = "";

    /**
     * One shared instance per kind value; no constant exists for kinds 3 and 4.
     */
    public static final PlayerLauncher KIND_ONE = new PlayerLauncher(1);
    public static final PlayerLauncher KIND_TWO = new PlayerLauncher(2);
    public static final PlayerLauncher KIND_FIVE = new PlayerLauncher(5);
    public static final PlayerLauncher KIND_SIX = new PlayerLauncher(6);
    public static final PlayerLauncher KIND_SEVEN = new PlayerLauncher(7);
    public static final PlayerLauncher KIND_EIGHT = new PlayerLauncher(8);
    public static final PlayerLauncher KIND_NINE = new PlayerLauncher(9);
    public static final PlayerLauncher KIND_TEN = new PlayerLauncher(10);

    // Selects which of the merged behaviours this instance provides
    public final int kind;

    public PlayerLauncher(int kind) {
        this.kind = kind;
    }

    // ────────────────────────────────────────────────────────────
    // MAIN ENTRY POINT
    // ────────────────────────────────────────────────────────────
    public static void launchChannel(Context context, Channel channel) {
        // The channel is wrapped in a PlayerTask so nothing starts until ensurePlayerVersion
        // accepts the installed player.
        ensurePlayerVersion(context, new PlayerTask(context, channel));
    }

    // Bits in mask mark the optional arguments that fall back to null
    public static void playUrl(Context context, String url, String title, Channel channel,
                                   String subtitleUrl, String subjectId, String detailPath,
                                   Integer season, Integer episode, int mask) {
        // Each set bit nulls one argument: mask 0x108 (0x8 | 0x100) clears channel and episode and
        // keeps the rest. Bits 0x1 to 0x4 are never tested, so url and title must always be
        // supplied.
        if ((mask & 0x8) != 0) channel = null;
        if ((mask & 0x10) != 0) subtitleUrl = null;
        if ((mask & 0x20) != 0) subjectId = null;
        if ((mask & 0x40) != 0) detailPath = null;
        if ((mask & 0x80) != 0) season = null;
        if ((mask & 0x100) != 0) episode = null;
        if (url.isEmpty() || !url.startsWith("http")) {
            Toast.makeText(context, "الرابط غير متوفر حالياً", Toast.LENGTH_SHORT).show();
        } else {
            // Playback waits as a PlayChannelAction until ensurePlayerVersion lets it run.
            ensurePlayerVersion(context, new PlayChannelAction(context, url, title, channel,
                    subtitleUrl, subjectId, detailPath, season, episode));
        }
    }

    // ────────────────────────────────────────────────────────────
    // QUALITY-AWARE PLAYER — with Internal Auth
    // ────────────────────────────────────────────────────────────
    public static void launchPlayer(Context context, String url, String title, Channel channel,
                                    String channelsJson, String currentChannelId, String categoriesJson,
                                    String currentGroup, String subtitleUrl, String subjectId, String detailPath,
                                    Integer season, Integer episode, int mask) {
        // Bits in mask mark the optional arguments that fall back to null
        if ((mask & 0x8) != 0) channel = null;
        // Same scheme as playUrl with a wider layout: from 0x10 up to 0x1000 the bits map in order
        // to channelsJson, currentChannelId, categoriesJson, currentGroup, subtitleUrl, subjectId,
        // detailPath, season and episode.
        if ((mask & 0x10) != 0) channelsJson = null;
        if ((mask & 0x20) != 0) currentChannelId = null;
        if ((mask & 0x40) != 0) categoriesJson = null;
        if ((mask & 0x80) != 0) currentGroup = null;
        if ((mask & 0x100) != 0) subtitleUrl = null;
        if ((mask & 0x200) != 0) subjectId = null;
        if ((mask & 0x400) != 0) detailPath = null;
        if ((mask & 0x800) != 0) season = null;
        if ((mask & 0x1000) != 0) episode = null;
        if (subtitleUrl != null) subtitleUrl.length();

        // Everything through startActivity sits in one try, so any failure ends in promptInstall
        // instead of a crash: a missing target activity when the player is absent, or a null url.
        try {
        String cleanUrl = url;
        if (url.startsWith("http")) cleanUrl = url.replace("https://", "vividplayer://").replace("http://", "vividplayer://");

        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Pinning both class name and package means no chooser appears and no other video app can
        // take the intent.
        intent.setClassName(PLAYER_PACKAGE, PLAYER_ACTIVITY);
        intent.setPackage(PLAYER_PACKAGE);
        intent.setDataAndType(Uri.parse(cleanUrl), "video/*");
        
        // ✨ Internal Auth Token
        intent.putExtra("internal_token", INTERNAL_TOKEN);
        

        // The same rewritten URI is sent as data and as this extra.
        intent.putExtra("resource_uri", cleanUrl);
        
        // The title goes out under two keys, resource_name and resource_title.
        intent.putExtra("resource_name", title);
        intent.putExtra("resource_title", title);
        intent.putExtra("from_mood", true);

        // Series metadata is attached only with a non-empty subjectId. Season and episode are sent
        // as strings and default to "0" when null, so season 2 with no episode gives "2" and "0".
        if (subjectId != null && !subjectId.isEmpty()) {
            intent.putExtra("subject_id", subjectId);
            if (detailPath != null && !detailPath.isEmpty()) {
                intent.putExtra("detail_path", detailPath);
            }
            intent.putExtra("season", String.valueOf(season != null ? season : 0));
            intent.putExtra("episode", String.valueOf(episode != null ? episode : 0));
        }

        // The subtitle gets the same scheme swap as the stream. It is sent twice: as subtitle_url,
        // and as a one-element subs URI array paired with a one-element subs.name label array.
        if (subtitleUrl != null && !subtitleUrl.isEmpty()) {
            String subUri = subtitleUrl.startsWith("http") ? subtitleUrl.replace("https://", "vividplayer://").replace("http://", "vividplayer://") : subtitleUrl;
            intent.putExtra("subtitle_url", subUri);
            intent.putExtra("subs", new Uri[]{Uri.parse(subUri)});
            intent.putExtra("subs.name", new String[]{"العربية"});
        }

        // current_channel_id is sent only together with channels_json, with an empty string
        // standing in for null.
        if (channelsJson != null && !channelsJson.isEmpty()) {
            intent.putExtra("channels_json", channelsJson);
            intent.putExtra("current_channel_id", currentChannelId != null ? currentChannelId : "");
        }

        // current_group likewise travels only with categories_json, with null sent as an empty
        // string.
        if (categoriesJson != null && !categoriesJson.isEmpty()) {
            intent.putExtra("categories_json", categoriesJson);
            intent.putExtra("current_group", currentGroup != null ? currentGroup : "");
        }

        // ✨ Pass quality variants
        if (channel != null && channel.hasQualities()) {
            // Labels and URLs are two parallel lists built in the same iteration order, so index i
            // of quality_labels names index i of quality_urls.
            List<Quality> qList = channel.getQualityList();
            ArrayList<String> labels = new ArrayList<>();
            for (Quality q : qList) labels.add(q.getLabel());
            intent.putStringArrayListExtra("quality_labels", labels);
            
            ArrayList<String> urls = new ArrayList<>();
            for (Quality q : qList) urls.add(q.getUrl());
            intent.putStringArrayListExtra("quality_urls", urls);
        }

        // NEW_TASK is needed because context is not required to be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        } catch (Exception e) {
            // The install prompt acts only when context is a live Activity, so from other contexts
            // a failure passes silently.
            promptInstall(context);
        }
    }

    // ────────────────────────────────────────────────────────────
    // OPEN STREAM
    // ────────────────────────────────────────────────────────────
    public static void openStream(Context context, String url, String title,
                                    String logos, String sIds, String ses,
                                    Integer eps, Integer sets) {
        // Empty URLs are dropped silently, unlike playUrl, which shows a toast.
        if (url.isEmpty()) return;
        ensurePlayerVersion(context, new ChannelActionLambda(context, url, title, logos, sIds, ses, eps, sets));
    }

    public static void openStreamSimple(Context context, String url, String title, String logos, int placeholder) {
        // Bit 8 of placeholder drops logos; the other optional arguments are always null on this
        // path.
        openStream(context, url, title, (placeholder & 8) != 0 ? null : logos, null, null, null, null);
    }

    // Resolves a movie source in the background; reports null at once when nothing identifies it
    public static void resolveMovie(Context context, String subjectId, String detailPath, String pageUrl,
                                    String source, String name, Function1 callback, int mask) {
        // Bit 0x20 blanks name. When all four identifiers are then empty strings, the callback
        // receives null at once on the caller's thread. Null strings throw rather than count as
        // empty.
        if ((mask & 0x20) != 0) name = "";
        if (subjectId.isEmpty() && detailPath.isEmpty() && pageUrl.isEmpty() && name.isEmpty()) {
            callback.invoke(null);
        } else {
            // Kotlin's thread helper starts a new non-daemon thread immediately, with default
            // priority. It runs StreamResolveTask against the fixed resolve endpoint, and the
            // callback goes to that task.
            kotlin.concurrent.ThreadsKt.thread(true, false, null, null, -1, new StreamResolveTask("https://data.streamhub.example/api/moviebox_resolve.php",
                    subjectId, detailPath, pageUrl, source, name, callback));
        }
    }

    // ────────────────────────────────────────────────────────────
    // PROMPT INSTALL
    // ────────────────────────────────────────────────────────────
    public static void promptInstall(Context context) {
        // A non-Activity context, such as an application context, or a finishing activity makes
        // this a no-op, since a dialog needs a live window.
        Activity activity = (Activity) (context instanceof Activity ? context : null);
        if (activity == null || activity.isFinishing()) return;
        
        // Until playerReady is set, a background lookup goes onto the shared executor instead of a
        // dialog.
        if (!playerReady) {
            ResultHandler checkTask = new ResultHandler(activity, 3);
            BackgroundThreads.executor.execute(new PlayerTask(checkTask, "vivid_player"));
        } else {
            showDownloadDialog(activity);
        }
    }

    /**
     * Multiplies dp by the display density and truncates to int: 20 dp at density 2.75 gives 55
     * px, and 30 dp at density 1.5 gives 45 px.
     */
    public static final int dpToPx(DisplayMetrics dm, int dip) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, dm);
    }

    // ────────────────────────────────────────────────────────────
    // UPDATE DIALOG
    // ────────────────────────────────────────────────────────────
    public static void showUpdateDialog(Context context, String updateLink) {
        Activity activity = (Activity) (context instanceof Activity ? context : null);
        if (activity == null || activity.isFinishing()) return;

        DisplayMetrics dm = activity.getResources().getDisplayMetrics();

        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back presses and outside touches are ignored; only the two button listeners can react.
        dialog.setCancelable(false);

        // Root Layout
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        int pad = dipToPixelsLayout(dm, 28);
        root.setPadding(pad, dipToPixelsLayout(dm, 32), pad, dipToPixelsLayout(dm, 24));

        // Modern Rounded Background
        GradientDrawable rootBg = new GradientDrawable();
        rootBg.setShape(GradientDrawable.RECTANGLE);
        rootBg.setCornerRadius(dipToPixelsLayout(dm, 20));
        rootBg.setColor(Color.parseColor("#1E1E1E"));
        root.setBackground(rootBg);

        // Icon / Logo
        ImageView icon = new ImageView(activity);
        LinearLayout.LayoutParams iconLp = new LinearLayout.LayoutParams(
            dipToPixelsLayout(dm, 80), dipToPixelsLayout(dm, 80));
        iconLp.gravity = Gravity.CENTER_HORIZONTAL;
        iconLp.bottomMargin = dipToPixelsLayout(dm, 20);
        icon.setLayoutParams(iconLp);
        icon.setImageResource(R.drawable.ic_vivid_logo);
        icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(icon);

        // Title
        TextView title = new TextView(activity);
        LinearLayout.LayoutParams titleLp = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT);
        titleLp.gravity = Gravity.CENTER_HORIZONTAL;
        titleLp.bottomMargin = dipToPixelsLayout(dm, 12);
        title.setLayoutParams(titleLp);
        title.setText("Update Required");
        title.setTextColor(Color.WHITE);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setGravity(Gravity.CENTER);
        root.addView(title);

        // Message
        TextView message = new TextView(activity);
        LinearLayout.LayoutParams msgLp = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT);
        msgLp.gravity = Gravity.CENTER_HORIZONTAL;
        msgLp.bottomMargin = dipToPixelsLayout(dm, 28);
        message.setLayoutParams(msgLp);
        message.setText("A new version of Vivid Player is available.\nPlease update to continue watching.");
        message.setTextColor(Color.parseColor("#B0B0B0"));
        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        message.setGravity(Gravity.CENTER);
        root.addView(message);

        // Update Button
        TextView updateBtn = new TextView(activity);
        LinearLayout.LayoutParams btnLp = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            dipToPixelsLayout(dm, 52));
        btnLp.bottomMargin = dipToPixelsLayout(dm, 12);
        updateBtn.setLayoutParams(btnLp);
        updateBtn.setText("⬇  Update Vivid Player");
        updateBtn.setTextColor(Color.WHITE);
        updateBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        updateBtn.setTypeface(Typeface.DEFAULT_BOLD);
        updateBtn.setGravity(Gravity.CENTER);
        GradientDrawable btnBg = new GradientDrawable();
        btnBg.setShape(GradientDrawable.RECTANGLE);
        btnBg.setCornerRadius(dipToPixelsLayout(dm, 14));
        btnBg.setColor(Color.parseColor("#E50914"));
        updateBtn.setBackground(btnBg);
        updateBtn.setElevation(dipToPixelsLayout(dm, 4));
        updateBtn.setClickable(true);
        updateBtn.setFocusable(true);
        updateBtn.setOnClickListener(new UpdateClickListener(activity, updateLink, dialog, 7));
        root.addView(updateBtn);

        // Cancel Button
        TextView laterBtn = new TextView(activity);
        LinearLayout.LayoutParams laterLp = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            dipToPixelsLayout(dm, 44));
        laterBtn.setLayoutParams(laterLp);
        laterBtn.setText("Cancel");
        laterBtn.setTextColor(Color.parseColor("#888888"));
        laterBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        laterBtn.setGravity(Gravity.CENTER);
        laterBtn.setClickable(true);
        laterBtn.setFocusable(true);
        laterBtn.setOnClickListener(new DismissClickListener(dialog, 2));
        root.addView(laterBtn);

        dialog.setContentView(root);
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            // A transparent window background lets the rounded GradientDrawable corners show
            // instead of the default dialog frame.
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialogWindow.setDimAmount(0.75f);
            // Width is 88% of the screen, truncated, so 1080 px gives 950 px; height wraps the
            // content.
            dialogWindow.setLayout((int)(dm.widthPixels * 0.88), ViewGroup.LayoutParams.WRAP_CONTENT);
            dialogWindow.setGravity(Gravity.CENTER);
        }
        dialog.show();
    }

    /**
     * Same dp conversion as dpToPx, used by the update dialog.
     */
    public static final int dipToPixelsLayout(DisplayMetrics dm, int dip) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, dm);
    }

    // Compact channel list: i = id, n = name, l = logo, u = url, g = group
    public static final String toCompactJson(List list) throws JSONException {
        // Single-letter keys keep the payload short. The list is cast unchecked, so elements that
        // are not ChannelEntry throw ClassCastException.
        JSONArray array = new JSONArray();
        for (ChannelEntry entry : (List<ChannelEntry>) list) {
            JSONObject object = new JSONObject();
            object.put("i", entry.id);
            object.put("n", entry.name);
            String logo = entry.logo;
            // The l key is left out for an empty logo rather than sent empty; a null logo throws
            // NullPointerException.
            if (logo.length() > 0) {
                object.put("l", logo);
            }
            object.put("u", entry.url);
            String group = entry.group;
            // A blank group falls back to "Channels", so every object carries a g key.
            if (group.length() == 0) {
                group = "Channels";
            }
            object.put("g", group);
            array.put(object);
        }
        return array.toString();
    }

    /**
     * Full-key channel list for the player. One group value applies to every entry, and an empty
     * group becomes "All"; subtitle and progress are always "" and 0.
     */
    public static String buildChannelsJson(String group, List list) {
        try {
            JSONArray array = new JSONArray();
            for (Channel channel : (List<Channel>) list) {
                JSONObject object = new JSONObject();
                object.put("id", channel.getId());
                object.put("name", channel.getName());
                object.put("logo", channel.getLogoUrl());
                object.put("url", channel.getUrl());
                object.put("group", group.length() == 0 ? "All" : group);
                object.put("subtitle", "");
                object.put("progress", 0);
                array.put(object);
            }
            return array.toString();
        } catch (Throwable thrown) {
            // rethrow never returns; the throw keyword only satisfies the compiler. The original
            // Throwable, such as a JSONException, reaches the caller unwrapped and undeclared.
            throw rethrow(thrown);
        }
    }

    // ────────────────────────────────────────────────────────────
    // SHOW DOWNLOAD DIALOG (Modern)
    // ────────────────────────────────────────────────────────────
    public static void showDownloadDialog(Activity activity) {
        // There is no instanceof or null check here, unlike promptInstall, so callers must pass a
        // non-null Activity.
        if (activity.isFinishing()) return;

        DisplayMetrics dm = activity.getResources().getDisplayMetrics();

        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Cancelable, unlike the update dialog, so back or an outside touch closes it.
        dialog.setCancelable(true);

        // Root Layout
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        int pad = dipToPixels(dm, 28);
        root.setPadding(pad, dipToPixels(dm, 32), pad, dipToPixels(dm, 24));

        // Modern Rounded Background
        GradientDrawable rootBg = new GradientDrawable();
        rootBg.setShape(GradientDrawable.RECTANGLE);
        rootBg.setCornerRadius(dipToPixels(dm, 20));
        rootBg.setColor(Color.parseColor("#1E1E1E"));
        root.setBackground(rootBg);

        // Icon / Logo
        ImageView icon = new ImageView(activity);
        LinearLayout.LayoutParams iconLp = new LinearLayout.LayoutParams(
            dipToPixels(dm, 80), dipToPixels(dm, 80));
        iconLp.gravity = Gravity.CENTER_HORIZONTAL;
        iconLp.bottomMargin = dipToPixels(dm, 20);
        icon.setLayoutParams(iconLp);
        icon.setImageResource(R.drawable.ic_vivid_logo);
        icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(icon);

        // Title
        TextView title = new TextView(activity);
        LinearLayout.LayoutParams titleLp = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT);
        titleLp.gravity = Gravity.CENTER_HORIZONTAL;
        titleLp.bottomMargin = dipToPixels(dm, 12);
        title.setLayoutParams(titleLp);
        title.setText("Player Required");
        title.setTextColor(Color.WHITE);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setGravity(Gravity.CENTER);
        root.addView(title);

        // Message
        TextView message = new TextView(activity);
        LinearLayout.LayoutParams msgLp = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT);
        msgLp.gravity = Gravity.CENTER_HORIZONTAL;
        msgLp.bottomMargin = dipToPixels(dm, 28);
        message.setLayoutParams(msgLp);
        message.setText("To play channels and movies, you need to install\nVivid Player. Please download and install it.");
        message.setTextColor(Color.parseColor("#B0B0B0"));
        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        message.setGravity(Gravity.CENTER);
        root.addView(message);

        // Download Button
        TextView downloadBtn = new TextView(activity);
        LinearLayout.LayoutParams btnLp = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            dipToPixels(dm, 52));
        btnLp.bottomMargin = dipToPixels(dm, 12);
        downloadBtn.setLayoutParams(btnLp);
        downloadBtn.setText("⬇  Download Vivid Player");
        downloadBtn.setTextColor(Color.WHITE);
        downloadBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        downloadBtn.setTypeface(Typeface.DEFAULT_BOLD);
        downloadBtn.setGravity(Gravity.CENTER);
        GradientDrawable btnBg = new GradientDrawable();
        btnBg.setShape(GradientDrawable.RECTANGLE);
        btnBg.setCornerRadius(dipToPixels(dm, 14));
        btnBg.setColor(Color.parseColor("#E50914"));
        downloadBtn.setBackground(btnBg);
        downloadBtn.setElevation(dipToPixels(dm, 4));
        downloadBtn.setClickable(true);
        downloadBtn.setFocusable(true);
        downloadBtn.setOnClickListener(new ClickHandler(activity, dialog, 17));
        root.addView(downloadBtn);

        // Cancel Button
        TextView cancelBtn = new TextView(activity);
        LinearLayout.LayoutParams cancelLp = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            dipToPixels(dm, 44));
        cancelBtn.setLayoutParams(cancelLp);
        cancelBtn.setText("Cancel");
        cancelBtn.setTextColor(Color.parseColor("#888888"));
        cancelBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        cancelBtn.setGravity(Gravity.CENTER);
        cancelBtn.setClickable(true);
        cancelBtn.setFocusable(true);
        cancelBtn.setOnClickListener(new DismissClickListener(dialog, 1));
        root.addView(cancelBtn);

        dialog.setContentView(root);
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialogWindow.setDimAmount(0.75f);
            dialogWindow.setLayout((int)(dm.widthPixels * 0.88), ViewGroup.LayoutParams.WRAP_CONTENT);
            dialogWindow.setGravity(Gravity.CENTER);
        }
        dialog.show();
    }

    /**
     * A third copy of the same dp conversion, used by the download dialog.
     */
    public static final int dipToPixels(DisplayMetrics dm, int dip) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, dm);
    }

    // ────────────────────────────────────────────────────────────
    // INTERNAL REQUIRE PLAYER & CHECK VERSION
    // ────────────────────────────────────────────────────────────
    public static void ensurePlayerVersion(Context context, kotlin.jvm.functions.Function0 callback) {
        // The value stays -1 when the package lookup throws because the player is not installed,
        // which sends the user to promptInstall.
        long currentVer = -1;
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(PLAYER_PACKAGE, 0);
            // getLongVersionCode exists from API 28 (P) onward; older devices read the int
            // versionCode field.
            currentVer = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? pi.getLongVersionCode() : pi.versionCode;
        } catch (Exception ignored) {}

        if (currentVer < 0) {
            promptInstall(context);
            return;
        }

        // Cache check
        long now = System.currentTimeMillis();
        // A fresh cache means lastCheckTime is set and under 300000 ms old. A check made 120000 ms
        // ago reuses the stored decision with no background work.
        if (lastCheckTime > 0 && (now - lastCheckTime) < CHECK_INTERVAL) {
            // The update dialog appears only when the cached flag is set and the installed version
            // is below the minimum: installed 3 with minVersionCode 5 shows it, while installed 5
            // or 6 runs the callback.
            if (updateRequired && currentVer < minVersionCode) {
                showUpdateDialog(context, updateUrl);
            } else {
                callback.invoke();
            }
            return;
        }

        // Cache expired: check the required version in the background
        // When the cache has expired or was never filled, the decision moves to the background
        // task, which receives the installed version and the pending callback.
        VersionCheckTask checkTask = new VersionCheckTask(currentVer, context, callback);
        // The callback is not invoked here: the check runs as a PlayerTask on the shared executor,
        // and this method returns before any decision.
        BackgroundThreads.executor.execute(new PlayerTask(checkTask, "vivid_player"));
    }

    // Decodes a "data:image/...;base64," URL into its bytes
    public static ByteArrayInputStream decodeDataUrl(String dataUrl) {
        // Only image data URLs pass, e.g. "data:image/png;base64,..."; any other prefix throws.
        if (!dataUrl.startsWith("data:image")) {
            throw new IllegalArgumentException("Not a valid image data URL.");
        }
        // The header is everything before the first comma and must end in ;base64, so
        // "data:image/svg+xml,<svg>" fails here despite its valid prefix.
        int commaIndex = dataUrl.indexOf(',');
        if (commaIndex == -1) {
            throw new IllegalArgumentException("Missing comma in data URL.");
        }
        if (!dataUrl.substring(0, commaIndex).endsWith(";base64")) {
            throw new IllegalArgumentException("Not a base64 image data URL.");
        }
        // Stepping past the comma leaves only the payload. Flag 0 is Base64.DEFAULT, and an
        // invalid payload makes Base64.decode throw IllegalArgumentException.
        commaIndex++;
        byte[] bytes = Base64.decode(dataUrl.substring(commaIndex), 0);
        return new ByteArrayInputStream(bytes);
    }

    // The instance methods of the former library roles (and createItemStyle, a Material calendar
    // style factory) served only library copies outside the app's build and were removed.

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so any Throwable leaves unwrapped and needs no
        // throws clause at the call site.
        throw (T) thrown;
    }
}
