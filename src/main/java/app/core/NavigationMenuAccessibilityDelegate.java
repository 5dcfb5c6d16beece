/*
 * Adds collection info to the accessibility node of a navigation menu view. After the base setup,
 * it counts the presenter adapter's items whose type is 0 or 1 and reports that many rows in one
 * column, not hierarchical.
 */
package app.core;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.internal.NavigationMenuView;

public final class NavigationMenuAccessibilityDelegate extends RecyclerAccessibilityDelegate {
    public final MenuPresenter presenter;

    public NavigationMenuAccessibilityDelegate(MenuPresenter presenter, NavigationMenuView navigationMenuView) {
        super(navigationMenuView);
        this.presenter = presenter;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, NodeInfoWrapper nodeInfo) {
        super.onInitializeAccessibilityNodeInfo(view, nodeInfo);
        MenuAdapter menuAdapter = this.presenter.adapter;
        int result = 0;
        int size = 0;
        while (true) {
            // Each pass reads the adapter again through its presenter, and the loop ends once size
            // reaches that adapter's item count. Example: types [0, 2, 1] give 2 rows.
            MenuAdapter adapter = menuAdapter.presenter.adapter;
            if (!(size < adapter.items.size())) {
                AccessibilityNodeInfo.CollectionInfo collectionInfo = AccessibilityNodeInfo.CollectionInfo.obtain(result, 1, false);
                nodeInfo.info.setCollectionInfo(collectionInfo);
                return;
            }

            // Only item types 0 and 1 count as rows of the collection
            int type = adapter.itemTypeAt(size);
            if (type == 0 || type == 1) {
                result++;
            }
            size = size + 1;
        }
    }
}
