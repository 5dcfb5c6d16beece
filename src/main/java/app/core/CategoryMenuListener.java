package app.core;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.ixlerix.app.MainActivity;

import core.FilterOption;

/**
 * Genre popup of the main screen (kind 1): the item id is the position in MainActivity.CATEGORIES.
 * It selects that genre, shows its label in the title, and rebuilds the chips and the channel list.
 */
public final class CategoryMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final MainActivity activity;
    public final int kind;

    public CategoryMenuListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        FilterOption option = MainActivity.CATEGORIES.get(item.getItemId());
        MainActivity activity = this.activity;
        activity.selectedGenre = option.key;
        if (activity.titleView != null) {
            activity.titleView.setText(option.label);
        }
        activity.rebuildCategoryChips();
        activity.refreshChannelList();
        return true;
    }
}
