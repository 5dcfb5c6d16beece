package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.ixlerix.app.ChannelQualityActivity;
import com.ixlerix.app.models.Channel;
import com.ixlerix.app.models.Quality;

import java.util.ArrayList;
import java.util.List;

/**
 * Continues a click once the channel list has loaded, by kind: 2 (ChannelQualityActivity,
 * ChannelCard) looks up the card's channel by id, takes its qualities in getQualityList order and
 * opens the card through restartWithChannel. A channel that is missing or has no qualities opens
 * with empty lists. Nothing happens once the activity is finishing.
 */
public final class PendingAction extends Lambda implements Function1 {
    public final Object target;
    public final Object payload;
    public final int kind;

    public PendingAction(Object target, Object payload, int kind) {
        super(1);
        this.target = target;
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object result) {
        ChannelQualityActivity activity = (ChannelQualityActivity) this.target;
        ChannelCard card = (ChannelCard) this.payload;
        if (activity.isFinishing() || activity.isDestroyed()) {
            return Unit.INSTANCE;
        }
        ArrayList labels = new ArrayList();
        ArrayList urls = new ArrayList();
        if (result != null) {
            for (Object each : (List) result) {
                Channel channel = (Channel) each;
                if (channel.getId().equals(card.id)) {
                    for (Quality quality : channel.getQualityList()) {
                        labels.add(quality.getLabel());
                        urls.add(quality.getUrl());
                    }
                    break;
                }
            }
        }
        activity.restartWithChannel(card, labels, urls);
        return Unit.INSTANCE;
    }
}
