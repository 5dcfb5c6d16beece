package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.MapsKt;
import kotlin.Pair;

import org.json.JSONObject;

/**
 * Fetches one settings entry (settings.php?id=configId) and hands the JSONObject, or null when the
 * request fails, to the callback on the main thread (ResultRunnable kind 2). MovieApi.loadConfig runs it off the UI thread.
 */
public final class ConfigRequest extends Lambda implements Function0 {
    public final Function1 callback;
    public final String configId;

    public ConfigRequest(Function1 callback, String configId) {
        super(0);
        this.callback = callback;
        this.configId = configId;
    }

    @Override
    public final Object invoke() {
        JSONObject config = MovieApi.fetchJsonObject("settings.php", MapsKt.mapOf(new Pair("id", configId)), 15000);
        MovieApi.mainHandler.post(new ResultRunnable(callback, config, 2));
        return Unit.INSTANCE;
    }
}
