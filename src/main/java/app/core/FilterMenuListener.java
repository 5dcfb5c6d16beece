package app.core;

import android.view.MenuItem;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.ixlerix.app.MainActivity;

// ═════════════════════════════════════════════════════════════════════════════
//  FILTER OPTIONS
// ═════════════════════════════════════════════════════════════════════════════

public final class FilterMenuListener implements PopupMenu.OnMenuItemClickListener {
    /**
     * This is a SeriesBrowseFragment in mode 0 and a MainActivity otherwise. Any other type fails
     * the cast.
     */
    public final Object target;
    public final int mode;

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        Object ref = this.target;
        switch (this.mode) {
            case 0: {
                SeriesBrowseFragment fragment = (SeriesBrowseFragment) ref;
                // The menu item id is the lookup key. first is the filter value and second is the
                // display label.
                ValuePair pair = (ValuePair) SeriesBrowseFragment.GENRE_CATEGORIES.get(item.getItemId());
                String sel = (String) pair.first;
                String selLabel = (String) pair.second;
                fragment.selectedGenre = sel;
                // Choosing a genre clears any selected category.
                fragment.selectedCategoryId = null;
                TextView textView = fragment.filterLabel;
                if (textView != null) {
                    textView.setText(RuntimeChecks.areEqual(sel, "all") ? (fragment.isArabic() ? "\u0627\u0644\u0643\u0644" : "All") : selLabel);
                }
                // Only the control for the current layout is rebuilt, and then the list is
                // refreshed.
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
                ValuePair pair = (ValuePair) MainActivity.CATEGORIES.get(item.getItemId());
                String sel = (String) pair.first;
                String selLabel = (String) pair.second;
                activity.selectedGenre = sel;
                activity.selectedCategoryId = null;
                if (RuntimeChecks.areEqual(sel, "all")) {
                    // 8 is View.GONE and 0 is View.VISIBLE.
                    activity.tvActiveFilter.setVisibility(8);
                } else {
                    activity.tvActiveFilter.setText("Filter: " + selLabel);
                    activity.tvActiveFilter.setVisibility(0);
                }
                activity.rebuildCategoryChips();
                activity.refreshChannelList();
                // Returning true marks the click as handled.
                return true;
            }
        }
    }

    public FilterMenuListener(Object object, int n) {
        this.mode = n;
        this.target = object;
    }
}
