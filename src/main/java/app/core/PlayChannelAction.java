/*
 * Deferred action that captures everything needed to start playback of one channel and launches
 * the player only when invoked. Each invoke launches again with the same captured values.
 */
package app.core;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.ixlerix.app.models.Channel;

public final class PlayChannelAction extends Lambda implements Function0 {
    public final Integer height;
    public final Integer width;
    public final Context context;
    public final String title;
    public final String subtitle;
    public final Channel channel;
    public final String logo;
    public final String category;
    public final String url;

    /**
     * The constructor takes width before height, the reverse of the field order. Both are boxed
     * Integers and may be null, and they are passed to the launcher as given.
     */
    public PlayChannelAction(final Context context,
                      final String title,
                      final String subtitle,
                      final Channel channel,
                      final String logo,
                      final String category,
                      final String url,
                      final Integer width,
                      final Integer height) {
        super(0);

        this.context = context;
        this.title = title;
        this.subtitle = subtitle;
        this.channel = channel;
        this.logo = logo;
        this.category = category;
        this.url = url;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object invoke() {
        // The four nulls fill launcher parameters this action does not supply. The trailing 240 is
        // passed as is, the same value other callers of PlayerLauncher use.
        PlayerLauncher.launchPlayer(context, title, subtitle, channel, null, null, null, null, logo, category, url, width, height, 240);
        return Unit.INSTANCE;
    }
}
