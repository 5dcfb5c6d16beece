package app.core;

import com.ixlerix.app.models.Channel;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Receives the full channel list (LoadTask kind 0) and passes on to target only the channels of
 * one category, in their original order.
 */
public final class ChannelCategoryFilter extends Lambda implements Function1 {
    public final Function1 target;
    public final String categoryId;

    public ChannelCategoryFilter(Function1 target, String categoryId) {
        super(1);
        this.target = target;
        this.categoryId = categoryId;
    }

    @Override
    public final Object invoke(Object obj) {
        ArrayList<Channel> matching = new ArrayList<>();
        for (Object item : (List) obj) {
            Channel channel = (Channel) item;
            if (channel.getCategoryId().equals(this.categoryId)) {
                matching.add(channel);
            }
        }
        return this.target.invoke(matching);
    }
}
