package app.core;

import android.content.Context;

import com.ixlerix.app.models.Channel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Pending PlayerLauncher.playUrl launch: opens the player with the url, the optional channel
 * (for its qualities), the subtitle, the title's subject id and detail path, and season and episode.
 */
public final class ChannelPlayAction implements Function0 {
    public final Context context;
    public final String url;
    public final String title;
    public final Channel channel;
    public final String subtitleUrl;
    public final String subjectId;
    public final String detailPath;
    public final Integer season;
    public final Integer episode;

    public ChannelPlayAction(Context context, String url, String title, Channel channel, String subtitleUrl,
                             String subjectId, String detailPath, Integer season, Integer episode) {
        this.context = context;
        this.url = url;
        this.title = title;
        this.channel = channel;
        this.subtitleUrl = subtitleUrl;
        this.subjectId = subjectId;
        this.detailPath = detailPath;
        this.season = season;
        this.episode = episode;
    }

    @Override
    public final Object invoke() {
        PlayerLauncher.launchPlayer(this.context, this.url, this.title, this.channel, null, null, null, null,
                this.subtitleUrl, this.subjectId, this.detailPath, this.season, this.episode, 0);
        return Unit.INSTANCE;
    }
}
