package app.core;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

/**
 * Receives the player settings (or null) on the main thread, refreshes PlayerLauncher's cached
 * version requirement, then either shows the update dialog or runs the pending launch.
 */
public final class VersionCheckTask implements Function1 {
    public final long installedVersion;
    public final Context context;
    public final Function0 callback;

    public VersionCheckTask(long installedVersion, Context context, Function0 callback) {
        this.installedVersion = installedVersion;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object arg) {
        JSONObject settings = (JSONObject) arg;
        // Without settings the cached values stay and no check time is recorded, so the next
        // launch asks again.
        if (settings != null) {
            PlayerLauncher.minVersionCode = settings.optLong("min_version_code", 1L);
            PlayerLauncher.updateRequired = settings.optBoolean("force_update_enabled", false);
            String link = settings.optString("download_url", "");
            if (link.length() > 0) {
                PlayerLauncher.updateUrl = link;
            }
            PlayerLauncher.lastCheckTime = System.currentTimeMillis();
        }
        if (PlayerLauncher.updateRequired && this.installedVersion < PlayerLauncher.minVersionCode) {
            PlayerLauncher.showUpdateDialog(this.context, PlayerLauncher.updateUrl);
        } else {
            this.callback.invoke();
        }
        return Unit.INSTANCE;
    }
}
