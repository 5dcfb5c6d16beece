/*
 * Three callbacks for a channel list fragment, chosen by kind. Kind 0 opens the given channel
 * through PlayerLauncher.launchChannel with the fragment's context. Any kind other than 0 and 1
 * keeps only the categories whose type equals "channels", stores them in allCategories, and calls
 * MovieApi.getMovieList with a LoadTask that holds a new kind 1 instance. Kind 1 stores the list
 * it gets in allChannels and, if the fragment is still added, posts TaskRunnable kind 3 to the UI
 * thread. Each returns Unit.INSTANCE.
 */
package app.core;

import android.content.Context;

import com.ixlerix.app.models.Category;
import com.ixlerix.app.models.Channel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FragmentCallbackLambda extends Lambda implements Function1 {
    public final int kind;
    public final ChannelListFragment fragment;

    public FragmentCallbackLambda(ChannelListFragment channelListFragment, int i) {
        super(1);
        this.kind = i;
        this.fragment = channelListFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        final Unit unit = Unit.INSTANCE;
        ChannelListFragment channelListFragment = this.fragment;
        switch (this.kind) {
            case 0: {
                Channel channel = (Channel) obj;
                Intrinsics.checkNotNullParameter(channel, "ch");
                // requireContext throws when the fragment has no host, so this must run while the
                // fragment is attached.
                Context requireContext = channelListFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                PlayerLauncher.launchChannel(requireContext, channel);
                return unit;
            }
            case 1: {
                List<Channel> list = (List) obj;
                Intrinsics.checkNotNullParameter(list, "channels");

                channelListFragment.allChannels = list;
                // isAdded is checked before requireActivity, which throws for a detached fragment;
                // the channels are stored either way.
                if (channelListFragment.isAdded()) {
                    channelListFragment.requireActivity().runOnUiThread(new TaskRunnable(channelListFragment, 3));
                }
                return unit;
            }
            default: {
                List<Category> categories = (List) obj;
                Intrinsics.checkNotNullParameter(categories, "categories");

                ArrayList<Category> channelCategories = new ArrayList<>();
                for (Category category : categories) {
                    // areEqual accepts a null type, which simply fails the filter.
                    if (Intrinsics.areEqual(category.getType(), "channels")) {
                        channelCategories.add(category);
                    }
                }

                // Categories are stored before the request is made, so they are already set when
                // the kind 1 step runs.
                channelListFragment.allCategories = channelCategories;
                MovieApi.getMovieList(new LoadTask(0, new FragmentCallbackLambda(channelListFragment, 1)));
                return unit;
            }
        }
    }
}
