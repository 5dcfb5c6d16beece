/*
 * Shows the menu's non-action items as a list, leaving out the expanded item. updateCheckedIndex
 * records where that item sits. getCount and getItem use that position to drop one row and shift
 * later positions past it. notifyDataSetChanged recomputes the position before the list refreshes.
 * Rows are inflated through the presenter's inflater and filled by MenuItemView.bind.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ixlerix.app.R;

import java.util.ArrayList;

public final class CheckedMenuAdapter extends BaseAdapter {
    public final MenuPopupPresenter presenter;
    /**
     * -1 means no row is hidden; otherwise it is the position of the expanded item within
     * nonActionItems.
     */
    public int checkedIndex = -1;

    public CheckedMenuAdapter(MenuPopupPresenter menuPopupPresenter) {
        this.presenter = menuPopupPresenter;
        updateCheckedIndex();
    }

    // Remembers the position of the expanded item so it can be skipped in the list.
    public final void updateCheckedIndex() {
        Resource resource = this.presenter.menu;
        Pair pair = resource.expandedItem;
        if (pair != null) {
            resource.flagActionItems();
            ArrayList arrayList = resource.nonActionItems;
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                // Compared by identity, not equals, so only the very same Pair object counts as
                // the expanded item.
                if ((Pair) arrayList.get(i) == pair) {
                    this.checkedIndex = i;
                    return;
                }
            }
        }
        this.checkedIndex = -1;
    }

    @Override // android.widget.Adapter
    public final Pair getItem(int i) {
        MenuPopupPresenter menuPopupPresenter = this.presenter;
        Resource resource = menuPopupPresenter.menu;
        resource.flagActionItems();
        ArrayList arrayList = resource.nonActionItems;
        menuPopupPresenter.getClass();
        int i2 = this.checkedIndex;
        // Positions at or after the hidden row skip over it. With checkedIndex 2, position 2
        // returns item 3, while position 1 still returns item 1.
        if (i2 >= 0 && i >= i2) {
            i++;
        }
        return (Pair) arrayList.get(i);
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        MenuPopupPresenter menuPopupPresenter = this.presenter;
        Resource resource = menuPopupPresenter.menu;
        resource.flagActionItems();
        int size = resource.nonActionItems.size();
        menuPopupPresenter.getClass();
        // One row fewer while an item is hidden; five items with one expanded gives 4.
        return this.checkedIndex < 0 ? size : size - 1;
    }

    @Override // android.widget.Adapter
    public final long getItemId(int i) {
        return i;
    }

    @Override // android.widget.Adapter
    public final View getView(int i, View view, ViewGroup viewGroup) {
        // Reuses the recycled row when one is given; otherwise inflates a new one without
        // attaching it to the parent, since the list adds it itself.
        if (view == null) {
            view = this.presenter.inflater.inflate(R.layout.abc_list_menu_item_layout, viewGroup, false);
        }
        MenuItemView itemView = (MenuItemView) view;
        itemView.bind(getItem(i));
        return view;
    }

    @Override // android.widget.BaseAdapter
    public final void notifyDataSetChanged() {
        // The hidden position is refreshed first, so the getCount and getItem calls that follow
        // the refresh see the new layout.
        updateCheckedIndex();
        super.notifyDataSetChanged();
    }
}
