package app.core;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * Fills one home section on the UI thread. Kind 0 shows channels, 1 the latest episodes, 2 the new
 * movies and 3 today's matches; callers pass the fragment and the list in either order. Kind 4
 * (from the category callbacks) shows the anime row, whose clicks resolve through movieById (see
 * ActionLambda kind 8), and starts the featured slider once allReported holds. An empty list
 * leaves the section hidden.
 */
public final class UiUpdateTask implements Runnable {
    public final HomeFragment fragment;
    public final List items;
    public final int kind;

    public java.util.Map movieById;
    public Function0 allReported;

    public UiUpdateTask(HomeFragment fragment, List items, java.util.Map movieById, Function0 allReported) {
        this.kind = 4;
        this.fragment = fragment;
        this.items = items;
        this.movieById = movieById;
        this.allReported = allReported;
    }

    public UiUpdateTask(Object first, Object second, int kind) {
        this.kind = kind;
        if (first instanceof HomeFragment) {
            this.fragment = (HomeFragment) first;
            this.items = (List) second;
        } else {
            this.fragment = (HomeFragment) second;
            this.items = (List) first;
        }
    }

    @Override
    public final void run() {
        HomeFragment fragment = this.fragment;
        if (!fragment.isAdded()) {
            return;
        }
        if (this.kind == 4 && (Boolean) this.allReported.invoke()) {
            HomeFragment.startAutoScroll(fragment);
        }
        if (this.items.isEmpty()) {
            return;
        }
        LinearLayout section;
        RecyclerView list;
        ContentAdapter adapter;
        switch (this.kind) {
            case 0:
                section = fragment.channelsSection;
                list = fragment.sectionList2;
                adapter = new ContentAdapter(this.items, new HomeFragmentCallback(fragment, 2), 1);
                break;
            case 1:
                section = fragment.latestEpisodesSection;
                list = fragment.sectionList4;
                adapter = new ContentAdapter(this.items, new HomeFragmentCallback(fragment, 4));
                break;
            case 2:
                section = fragment.newMoviesSection;
                list = fragment.sectionList5;
                adapter = new ContentAdapter(this.items, new HomeFragmentCallback(fragment, 6), 4);
                break;
            case 4:
                section = fragment.animeSection;
                list = fragment.sectionList3;
                adapter = new ContentAdapter(new java.util.ArrayList(this.items), new ActionLambda(this.movieById, fragment, 8), 7);
                break;
            default:
                section = fragment.todayMatchesSection;
                list = fragment.sectionList1;
                adapter = new ContentAdapter(this.items, new HomeFragmentCallback(fragment, 8), 3);
                break;
        }
        if (list != null) {
            list.setAdapter(adapter);
        }
        if (section != null) {
            section.setVisibility(0);
        }
    }
}
