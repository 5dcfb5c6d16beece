/*
 * Runs as a no-argument Kotlin function that picks one of three lists by kind: channels for 0,
 * categories for 1, and live events for any other value. It reads the list from a JSON endpoint,
 * maps each entry into a model object and sorts the result. It then stores the list in MovieApi's
 * static fields, records the task's timestamp there, and posts the same list object to the
 * callback on MovieApi.mainHandler through ResultRunnable. The callback and later readers of
 * MovieApi therefore share one list. An exception during fetching or parsing skips the store and
 * the post, and propagates unwrapped through rethrow.
 */
package app.core;

import kotlin.comparisons.ComparisonsKt;

import kotlin.collections.CollectionsKt;

import kotlin.collections.MapsKt;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.ixlerix.app.models.Category;
import com.ixlerix.app.models.Channel;
import com.ixlerix.app.models.LiveEvent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/** Fetches one API list, caches it and posts it to the callback on the main handler. */
public final class DataFetchTask extends Lambda implements Function0 {
    /**
     * Picks the endpoint in invoke: 0 for channels, 1 for categories, and any other value for live
     * events.
     */
    public final int kind;
    /**
     * Taken as given, not read from the clock here; invoke writes it to MovieApi.cache for
     * channels and categories, or to MovieApi.lastUpdate for live events.
     */
    public final long timestamp;
    /**
     * Kept as a Lambda and cast back to Function1 in invoke, where it receives the parsed list on
     * the main thread.
     */
    public final Lambda callback;

    /**
     * Every kind stores the same two fields. callback must be a Lambda, or the cast throws
     * ClassCastException.
     */
    public DataFetchTask(long timestamp, Function1 callback, int kind) {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
        this.kind = kind;
        switch (kind) {
            case 1:
                this.timestamp = timestamp;
                this.callback = (Lambda) callback;
                break;
            case 2:
                this.timestamp = timestamp;
                this.callback = (Lambda) callback;
                break;
            default:
                this.timestamp = timestamp;
                this.callback = (Lambda) callback;
                break;
        }
    }

    @Override
    public final Object invoke() {
        // Everything runs inside one try block, so a failed fetch or a malformed entry stops the
        // task before any shared field is written or anything is posted.
        try {
            Unit unit = Unit.INSTANCE;
            Function1 callback = (Function1) this.callback;
            long alarmId = this.timestamp;
            switch (kind) {
                case 0: {
                    // Channels
                    JSONArray chArr = MovieApi.fetchJsonArray("channels.php", MapsKt.emptyMap());
                    ArrayList<Channel> chList = new ArrayList(chArr.length());
                    int chCount = chArr.length();
                    int idx = 0;
                    while (idx < chCount) {
                        JSONObject co = chArr.getJSONObject(idx++);
                        JSONArray qArr = co.optJSONArray("qualities");
                        // A channel without "qualities" gets an empty quality list rather than
                        // null.
                        if (qArr == null) qArr = new JSONArray();
                        ArrayList<Map<String, String>> qList = new ArrayList(qArr.length());
                        for (int qi = 0; qi < qArr.length(); qi++) {
                            JSONObject qObj = qArr.getJSONObject(qi);
                            // optString gives "" for a missing key, so each quality map always has
                            // both a "label" and a "url" entry.
                            Pair[] pairs = {
                                    new Pair("label", qObj.optString("label")),
                                    new Pair("url", qObj.optString("url"))
                            };
                            // mapCapacity(2) sizes the map for its two entries, and LinkedHashMap
                            // keeps label before url.
                            Map quality = new LinkedHashMap<>(MapsKt.mapCapacity(2));
                            for (Pair pair : pairs) {
                                quality.put(pair.getFirst(), pair.getSecond());
                            }
                            qList.add(quality);
                        }
                        // The two-key calls pass the camelCase and snake_case spellings of the
                        // same field; "order" defaults to 0 when absent.
                        chList.add(new Channel(
                                MovieApi.optFirstString(co, "id"),
                                MovieApi.optFirstString(co, "name"),
                                MovieApi.optFirstString(co, "url"),
                                MovieApi.optFirstString(co, "logoUrl", "logo_url"),
                                MovieApi.optFirstString(co, "categoryId", "category_id"),
                                MovieApi.optInt(co, "order", 0),
                                MovieApi.optFirstString(co, "genre"),
                                qList
                        ));
                    }

                    // Lists of zero or one channel are left unsorted; longer ones are ordered by
                    // comparator kind 3.
                    if (chList.size() > 1) {
                        CollectionsKt.sortWith(chList, new SortComparator(3));
                    }
                    // The static list and its cache timestamp are set before the post, so they
                    // already hold the new values by the time the callback runs.
                    MovieApi.channels = chList;
                    MovieApi.cache.put("channels", alarmId);
                    MovieApi.mainHandler.post(new ResultRunnable(callback, chList, 0));
                    break;
                }
                case 1: {
                    // Categories
                    JSONArray catArr = MovieApi.fetchJsonArray("categories.php", MapsKt.emptyMap());
                    ArrayList<Category> catList = new ArrayList(catArr.length());
                    int catCount = catArr.length();
                    int ci = 0;
                    while (ci < catCount) {
                        JSONObject co = catArr.getJSONObject(ci++);
                        String catType = MovieApi.optFirstString(co, "type");
                        // A category without "order" gets 0.
                        int order = MovieApi.optInt(co, "order", 0);
                        catList.add(new Category(
                                MovieApi.optFirstString(co, "id"),
                                MovieApi.optFirstString(co, "name"),
                                MovieApi.optFirstString(co, "imageUrl", "image_url"),
                                catType,
                                order
                        ));
                    }
                    // Categories use comparator kind 6; lists of zero or one item are left
                    // unsorted.
                    if (catList.size() > 1) {
                        CollectionsKt.sortWith(catList, new SortComparator(6));
                    }
                    MovieApi.categories = catList;
                    MovieApi.cache.put("categories", alarmId);
                    MovieApi.mainHandler.post(new ResultRunnable(callback, catList, 1));
                    break;
                }
                default: {
                    // Live events
                    JSONArray liveArr = MovieApi.fetchJsonArray("live.php", MapsKt.emptyMap());
                    ArrayList<LiveEvent> liveList = new ArrayList(liveArr.length());
                    int liveCount = liveArr.length();
                    int li = 0;
                    while (li < liveCount) {
                        JSONObject lo = liveArr.getJSONObject(li++);
                        String eventId = MovieApi.optFirstString(lo, "id");
                        String teamA = MovieApi.optFirstString(lo, "teamA", "team_a");
                        String teamALogo = MovieApi.optFirstString(lo, "teamALogo", "team_a_logo");
                        String teamB = MovieApi.optFirstString(lo, "teamB", "team_b");
                        String teamBLogo = MovieApi.optFirstString(lo, "teamBLogo", "team_b_logo");
                        String matchTime = MovieApi.optFirstString(lo, "matchTime", "match_time");
                        String matchDate = MovieApi.optFirstString(lo, "matchDate", "match_date");
                        String matchDateAr = MovieApi.optFirstString(lo, "matchDateAr", "match_date_ar");
                        String channelName = MovieApi.optFirstString(lo, "channel");
                        String commentator = MovieApi.optFirstString(lo, "commentator");
                        String channelLogos = MovieApi.optFirstString(lo, "channelLogos", "channel_logos");
                        String tournament = MovieApi.optFirstString(lo, "tournament");
                        String streamUrl = MovieApi.optFirstString(lo, "streamUrl", "stream_url");
                        String statusRaw = MovieApi.optFirstString(lo, "status");
                        // An empty status becomes "upcoming": "" gives "upcoming", while "live" is
                        // kept as is.
                        String matchStatus = statusRaw.length() == 0 ? "upcoming" : statusRaw;
                        String score = MovieApi.optFirstString(lo, "score");
                        int minute = MovieApi.optInt(lo, "minute", 0);
                        int leagueId = MovieApi.optInt(lo, "leagueId", 0);
                        // The snake_case key is read only when the camelCase value equals the
                        // default. For example, {"leagueId":0,"league_id":7} yields 7, because an
                        // explicit 0 cannot be told apart from an absent key.
                        if (leagueId == 0) leagueId = MovieApi.optInt(lo, "league_id", 0);
                        int leagueOrder = MovieApi.optInt(lo, "leagueOrder", 999);
                        // 999 is the default, so an event with neither key gets leagueOrder 999.
                        if (leagueOrder == 999) leagueOrder = MovieApi.optInt(lo, "league_order", 999);
                        int sortOrder = MovieApi.optInt(lo, "sortOrder", 0);
                        if (sortOrder == 0) sortOrder = MovieApi.optInt(lo, "sort_order", 0);
                        int fixtureId = MovieApi.optInt(lo, "fixtureId", 0);
                        if (fixtureId == 0) fixtureId = MovieApi.optInt(lo, "fixture_id", 0);
                        String matchStats = MovieApi.optFirstString(lo, "matchStats", "match_stats");
                        String preMatchStats = MovieApi.optFirstString(lo, "preMatchStats", "pre_match_stats");
                        // True if either spelling of the key is true.
                        boolean statsUpdated = lo.optBoolean("statsUpdated", false)
                                || lo.optBoolean("stats_updated", false);
                        String dayLabel = MovieApi.optFirstString(lo, "dayLabel", "day_label");

                        // An empty day label becomes "today".
                        liveList.add(new LiveEvent(
                                eventId, teamA, teamALogo, teamB, teamBLogo,
                                matchTime, matchDate, matchDateAr, channelName, commentator,
                                channelLogos, tournament, streamUrl, matchStatus, score,
                                minute, leagueId, leagueOrder, sortOrder, fixtureId,
                                matchStats, preMatchStats, statsUpdated, dayLabel.length() == 0 ? "today" : dayLabel
                        ));
                    }
                    // The live list is always sorted, ordered first by primaryKey and then, where
                    // those are equal, by secondaryKey.
                    CollectionsKt.sortWith(liveList, ComparisonsKt.compareBy(new Function1[]{LiveEventSortKeys.primaryKey, LiveEventSortKeys.secondaryKey}));
                    MovieApi.liveEvents = liveList;
                    // Two different times are stored: liveFetchedAt is the clock at parse time,
                    // while lastUpdate takes the timestamp passed to the constructor.
                    MovieApi.liveFetchedAt = System.currentTimeMillis();
                    MovieApi.lastUpdate = alarmId;
                    MovieApi.mainHandler.post(new ResultRunnable(callback, liveList, 3));
                    break;
                }
            }
            // Unit is the Function0 result; the parsed data reaches the caller only through the
            // posted callback.
            return unit;
        } catch (Throwable thrown) {
            // rethrow never returns; the throw keyword here only satisfies the compiler's flow
            // analysis.
            throw rethrow(thrown);
        }
    }

    /** Rethrows any throwable, checked ones included, without wrapping it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because of erasure the cast to T is unchecked, so the original throwable propagates even
        // when it is a checked exception.
        throw (T) thrown;
    }
}
