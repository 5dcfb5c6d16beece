package app.core;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Pending PlayerLauncher.openStream launch. The three optional strings are the subtitle url, the
 * subject id and the detail path, followed by season and episode, as launchPlayer takes them.
 */
public final class StreamPlayAction implements Function0 {
    public final Context context;
    public final String url;
    public final String title;
    public final String subtitleUrl;
    public final String subjectId;
    public final String detailPath;
    public final Integer season;
    public final Integer episode;

    public StreamPlayAction(Context context, String url, String title, String subtitleUrl, String subjectId,
                            String detailPath, Integer season, Integer episode) {
        this.context = context;
        this.url = url;
        this.title = title;
        this.subtitleUrl = subtitleUrl;
        this.subjectId = subjectId;
        this.detailPath = detailPath;
        this.season = season;
        this.episode = episode;
    }

    @Override
    public final Object invoke() {
        PlayerLauncher.launchPlayer(this.context, this.url, this.title, null, null, null, null, null,
                this.subtitleUrl, this.subjectId, this.detailPath, this.season, this.episode, 0);
        return Unit.INSTANCE;
    }
}
