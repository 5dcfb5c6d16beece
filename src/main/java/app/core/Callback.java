package app.core;

import android.content.Context;

import com.ixlerix.app.models.Channel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Plays one channel of a category once the player version check passes. The whole category list
 * goes along as channel JSON with the group name, so the player can switch between them.
 */
public final class Callback implements Function0 {
    public final List channels;
    public final String groupName;
    public final Context context;
    public final Channel channel;

    public Callback(List channels, String groupName, Context context, Channel channel) {
        this.channels = channels;
        this.groupName = groupName;
        this.context = context;
        this.channel = channel;
    }

    @Override
    public final Object invoke() {
        String channelsJson = PlayerLauncher.buildChannelsJson(this.groupName, this.channels);
        // 0x1F40 leaves categories, subtitle, subject, detail path, season and episode null.
        PlayerLauncher.launchPlayer(this.context, this.channel.getUrl(), this.channel.getName(), this.channel,
                channelsJson, this.channel.getId(), null, this.groupName, null, null, null, null, null, 0x1F40);
        return Unit.INSTANCE;
    }
}
