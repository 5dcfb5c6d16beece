/*
 * Handles a choice in the genre popup menu for one of two screens, chosen by mode. Mode 0 drives a
 * ChannelListFragment, and any other mode drives a MainActivity. Both branches look up the chosen
 * FilterOption by the menu item id and store its key as the selected genre. They clear any
 * selected category, update a visible label and rebuild the category controls. The channel list is
 * refreshed last, so it is filtered against the new genre and the cleared category. The key "all"
 * is treated as no filter.
 */
package app.core;

import android.view.MenuItem;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.ixlerix.app.MainActivity;

import core.FilterOption;

import kotlin.jvm.internal.Intrinsics;

// ═════════════════════════════════════════════════════════════════════════════
//  FILTER OPTIONS
// ═════════════════════════════════════════════════════════════════════════════

public final class FilterMenuListener implements PopupMenu.OnMenuItemClickListener {
    /**
     * This is a ChannelListFragment in mode 0 and a MainActivity otherwise. Any other type fails
     * the cast.
     */
    public final Object target;
    /**
     * 0 selects the ChannelListFragment branch; every other value selects the MainActivity branch.
     */
    public final int mode;

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        Object ref = this.target;
        switch (this.mode) {
            case 0: {
                ChannelListFragment fragment = (ChannelListFragment) ref;
                // The menu item id is the lookup key into GENRE_CATEGORIES, so menu ids must match
                // its entries.
                FilterOption pair = ChannelListFragment.GENRE_CATEGORIES.get(item.getItemId());
                String sel = pair.key;
                String selLabel = pair.label;
                fragment.selectedGenre = sel;
                // Picking a genre resets the category selection to null, so the refreshed list is
                // filtered by genre alone.
                fragment.selectedCategoryId = null;
                TextView textView = fragment.filterLabel;
                if (textView != null) {
                    // For "all" the label shows a fixed word chosen by isArabic(); for any other
                    // key it shows the option's label.
                    textView.setText(Intrinsics.areEqual(sel, "all") ? (fragment.isArabic() ? "\u0627\u0644\u0643\u0644" : "All") : selLabel);
                }
                // Wide layouts rebuild the sidebar and narrow layouts rebuild the chip row,
                // mirroring which control the fragment shows.
                if (fragment.isWideLayout()) {
                    fragment.refreshSidebarCategories();
                } else {
                    fragment.refreshChipGroup();
                }
                fragment.refreshChannels();
                return true;
            }
            default: {
                MainActivity activity = (MainActivity) ref;
                FilterOption pair = MainActivity.CATEGORIES.get(item.getItemId());
                String sel = pair.key;
                String selLabel = pair.label;
                activity.selectedGenre = sel;
                activity.selectedCategoryId = null;
                // Unlike the fragment branch, titleView is not null-checked here. For "all" the
                // title is hidden (8 is View.GONE); otherwise it reads "Filter: " plus the label
                // and is shown (0 is View.VISIBLE).
                if (Intrinsics.areEqual(sel, "all")) {
                    activity.titleView.setVisibility(8);
                } else {
                    activity.titleView.setText("Filter: " + selLabel);
                    activity.titleView.setVisibility(0);
                }
                activity.rebuildCategoryChips();
                activity.refreshChannelList();
                return true;
            }
        }
    }

    public FilterMenuListener(Object object, int n) {
        this.mode = n;
        this.target = object;
    }
}
