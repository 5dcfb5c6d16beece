package app.core;

import android.content.Context;

import com.ixlerix.app.models.Channel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

/**
 * Two player roles, by kind: 0 (Context, Channel) plays the channel once the player version is
 * confirmed; 1 (callback, settings id) runs in the background, loads that settings entry and hands
 * the JSON object, or null on any failure, to the callback on the main thread.
 */
public final class PlayerTask implements Function0, Runnable {
    public final Object first;
    public final Object second;
    public final int kind;

    public PlayerTask(Context context, Channel channel) {
        this.first = context;
        this.second = channel;
        this.kind = 0;
    }

    public PlayerTask(Function1 callback, String settingsId) {
        this.first = callback;
        this.second = settingsId;
        this.kind = 1;
    }

    @Override
    public final Object invoke() {
        run();
        return Unit.INSTANCE;
    }

    @Override
    public final void run() {
        if (this.kind == 0) {
            Channel channel = (Channel) this.second;
            // Bits 0x10 to 0x1000 leave every optional argument after the channel null.
            PlayerLauncher.launchPlayer((Context) this.first, channel.getUrl(), channel.getName(), channel,
                    null, null, null, null, null, null, null, null, null, 0x1FF0);
            return;
        }
        Function1 callback = (Function1) this.first;
        JSONObject settings = BackgroundThreads.fetchJson("https://data.host.example/api/settings.php?id="
                + this.second + "&api_key=API_KEY_PLACEHOLDER");
        MovieApi.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.invoke(settings);
            }
        });
    }
}
