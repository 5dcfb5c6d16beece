/*
 * Stores a context plus title, text, url, subject, extra and two size values when it is built. On
 * invoke it passes them to PlayerLauncher.launchPlayer, with null for the five arguments between
 * text and url and 248 as the last argument, and it returns Unit.INSTANCE.
 */
package app.core;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChannelActionLambda extends Lambda implements Function0 {
    public final Context context;
    public final String title;

    public final String text;

    public final String url;

    public final String subject;

    public final String extra;

    public final Integer widthValue;

    public final Integer heightValue;

    public ChannelActionLambda(Context context, String title, String text, String url,
                        String subject, String extra, Integer widthValue, Integer heightValue) {
        super(0);
        this.context = context;
        this.title = title;
        this.text = text;
        this.url = url;
        this.subject = subject;
        this.extra = extra;
        this.widthValue = widthValue;
        this.heightValue = heightValue;
    }

    @Override
    public final Object invoke() {
        // extra is passed in the position the call uses for the channel id.
        final String channelId = extra;
        PlayerLauncher.launchPlayer(context, title, text, null, null, null, null, null, url, subject, channelId,
                widthValue, heightValue, 248);
        return Unit.INSTANCE;
    }
}
