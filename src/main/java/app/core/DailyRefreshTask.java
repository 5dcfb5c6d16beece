package app.core;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

/**
 * Repeating home task posted on the fragment's handlers. Kind 10 reloads today's matches for the
 * date in data and runs again two minutes later; kind 11 moves the featured slider (data holds its
 * items) one page on, wrapping to the first, and runs again five seconds later. Both stop once the
 * fragment is detached; onDestroyView also removes them.
 */
public final class DailyRefreshTask implements Runnable {
    public final HomeFragment fragment;
    public final Object data;
    public final int kind;

    public DailyRefreshTask(HomeFragment fragment, Object data, int kind) {
        this.fragment = fragment;
        this.data = data;
        this.kind = kind;
    }

    @Override
    public final void run() {
        HomeFragment fragment = this.fragment;
        if (!fragment.isAdded()) {
            return;
        }
        if (this.kind == 10) {
            // Live events come from the same fetch as in HomeFragmentCallback case 0.
            MovieApi.fetchTodayContent(new ActionLambda(fragment, (String) this.data, 9));
            fragment.delayedHandler.postDelayed(this, 120000L);
            return;
        }
        ViewPager2 pager = fragment.pager;
        int count = ((List) this.data).size();
        if (pager != null && count > 0) {
            pager.setCurrentItem((pager.getCurrentItem() + 1) % count, true);
        }
        fragment.autoScrollHandler.postDelayed(this, 5000L);
    }
}
