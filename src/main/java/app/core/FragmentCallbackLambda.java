package app.core;

import android.content.Context;

import com.ixlerix.app.models.Category;
import com.ixlerix.app.models.Channel;

import java.util.ArrayList;
import java.util.List;

public final class FragmentCallbackLambda extends LambdaBase implements ClickCallback {
    public final int kind;
    public final SeriesBrowseFragment fragment;

    public FragmentCallbackLambda(SeriesBrowseFragment seriesBrowseFragment, int i) {
        super(1);
        this.kind = i;
        this.fragment = seriesBrowseFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        final Unit unit = Unit.a;
        SeriesBrowseFragment seriesBrowseFragment = this.fragment;
        // kind 0 launches a channel, kind 1 stores loaded channels, and any other value filters
        // categories and then starts the channel load.
        switch (this.kind) {
            case 0: {
                Channel channel = (Channel) obj;
                Intrinsics.o(channel, "ch");
                Context requireContext = seriesBrowseFragment.requireContext();
                Intrinsics.n(requireContext, "requireContext(...)");
                PlayerLauncher.launchChannel(requireContext, channel);
                return unit;
            }
            case 1: {
                List<Channel> list = (List) obj;
                Intrinsics.o(list, "channels");

                seriesBrowseFragment.allChannels = list;
                // The channel list is stored even when the fragment is detached. The UI update is
                // posted only while it is added, since requireActivity would throw otherwise.
                if (seriesBrowseFragment.isAdded()) {
                    seriesBrowseFragment.requireActivity().runOnUiThread(new FragmentUiRunnable(seriesBrowseFragment, 3));
                }
                return unit;
            }
            default: {
                List<Category> categories = (List) obj;
                Intrinsics.o(categories, "categories");

                ArrayList<Category> channelCategories = new ArrayList<>();
                for (Category category : categories) {
                    // Only categories of type "channels" are kept.
                    if (Intrinsics.c(category.getType(), "channels")) {
                        channelCategories.add(category);
                    }
                }

                seriesBrowseFragment.allCategories = channelCategories;
                // The channel load starts after allCategories is assigned, so the kind-1 callback
                // always finds it set.
                MovieApi.getMovieList(new LoadTask(0, new FragmentCallbackLambda(seriesBrowseFragment, 1)));
                return unit;
            }
        }
    }
}
