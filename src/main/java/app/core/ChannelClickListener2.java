/*
 * Chains MainActivity's startup loads and its channel taps through one Function1 whose behaviour
 * depends on kind. A kind-1 instance starts the channel fetch with a fresh kind-2 instance that
 * carries the received categories in extra. That kind-2 instance then hands categories and
 * channels to TaskRunnable2 through MovieApi.mainHandler. A kind-0 instance turns a tapped Channel
 * into an Intent for ChannelQualityActivity.
 */
package app.core;

import android.content.Intent;

import com.ixlerix.app.ChannelQualityActivity;
import com.ixlerix.app.MainActivity;
import com.ixlerix.app.models.Channel;
import com.ixlerix.app.models.Quality;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * MainActivity callbacks, by kind: 0 opens the tapped channel's qualities (ChannelQualityActivity); 1 receives the categories and then
 * loads the channels; 2 (categories kept in extra) receives the channels and posts both to the
 * activity's render task.
 */
public final class ChannelClickListener2 extends Lambda implements Function1 {
    public final MainActivity activity;
    public final Object extra;
    public final int kind;

    /**
     * Leaves extra null; only the default branch of invoke reads it.
     */
    public ChannelClickListener2(MainActivity activity, int kind) {
        this(activity, null, kind);
    }

    public ChannelClickListener2(MainActivity activity, Object extra, int kind) {
        super(1);
        this.activity = activity;
        this.extra = extra;
        this.kind = kind;
    }

    /**
     * Every branch returns Unit because a Kotlin Function1 must return a value.
     */
    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0: {
                Channel channel = (Channel) arg;
                // Labels and urls are filled in one pass, so index i of both lists describes the
                // same Quality; a channel with no qualities gives two empty lists.
                ArrayList<String> labels = new ArrayList<>();
                ArrayList<String> urls = new ArrayList<>();
                for (Quality quality : channel.getQualityList()) {
                    labels.add(quality.getLabel());
                    urls.add(quality.getUrl());
                }
                // putStringArrayListExtra takes an ArrayList, which is why both lists are declared
                // as ArrayList rather than List.
                this.activity.startActivity(new Intent(this.activity, ChannelQualityActivity.class)
                        .putExtra("channel_id", channel.getId()).putExtra("channel_name", channel.getName())
                        .putExtra("channel_logo", channel.getLogoUrl()).putExtra("category_id", channel.getCategoryId())
                        .putStringArrayListExtra("quality_labels", labels).putStringArrayListExtra("quality_urls", urls));
                return Unit.INSTANCE;
            }
            case 1:
                // The channels are loaded only after the categories, so both arrive together.
                MovieApi.getMovieList(new LoadTask(0, new ChannelClickListener2(this.activity, arg, 2)));
                return Unit.INSTANCE;
            default:
                // Reached by any kind other than 0 and 1: arg is the channel list and extra the
                // categories saved by the kind-1 step. Both are posted to mainHandler rather than
                // rendered directly.
                MovieApi.mainHandler.post(new TaskRunnable2(this.activity, this.extra, (List) arg, 4));
                return Unit.INSTANCE;
        }
    }
}
