/*
 * Shows a menu as a list. CheckedMenuAdapter supplies the rows, onItemClick hands the tapped item
 * back to the menu through performItemAction, and initForMenu and updateMenuView refresh the
 * adapter. A sub menu with visible items opens as an alert dialog with its own nested
 * MenuPopupPresenter, which is registered on the sub menu and whose adapter feeds the dialog. The
 * list view's hierarchy state is saved to and restored from a Bundle under "android:menu:list".
 * Close and sub-menu events are forwarded to the callback when one is set.
 */
package app.core;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;

import androidx.appcompat.view.menu.ExpandedMenuView;

public final class MenuPopupPresenter implements MenuPresenter, AdapterView.OnItemClickListener {
    public CheckedMenuAdapter adapter;
    public MenuPresenterCallback callback;
    public Context context;
    public LayoutInflater inflater;
    public ExpandedMenuView listView;
    public Resource menu;

    /**
     * This presenter handles no action views or action items, so these calls report false and
     * getId reports 0.
     */
    @Override
    public final boolean collapseItemActionView(MenuItemEntry item) {
        return false;
    }

    @Override
    public final boolean expandItemActionView(MenuItemEntry item) {
        return false;
    }

    @Override
    public final boolean flagActionItems() {
        return false;
    }

    @Override
    public final int getId() {
        return 0;
    }

    @Override
    public final void initForMenu(Context context, Resource resource) {
        if (this.context != null) {
            this.context = context;
            if (this.inflater == null) {
                this.inflater = LayoutInflater.from(context);
            }
        }
        // The new menu is stored, and an adapter that already exists is told to reload its rows;
        // with no adapter yet, nothing is refreshed.
        this.menu = resource;
        CheckedMenuAdapter baseAdapter = this.adapter;
        if (baseAdapter != null) {
            baseAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onCloseMenu(Resource resource, boolean z) {
        MenuPresenterCallback callback = this.callback;
        if (callback != null) {
            callback.onCloseMenu(resource, z);
        }
    }

    @Override
    public final void onRestoreInstanceState(Parcelable parcelable) {
        // Reads back the sparse array written by onSaveInstanceState; a bundle without that key
        // leaves the list as it is.
        SparseArray sparseArray = ((Bundle) parcelable).getSparseParcelableArray("android:menu:list");
        if (sparseArray != null) {
            this.listView.restoreHierarchyState(sparseArray);
        }
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        // With no list view there is no state to keep, so null is returned instead of an empty
        // bundle.
        if (this.listView == null) {
            return null;
        }
        Bundle bundle = new Bundle();
        SparseArray<Parcelable> sparseArray = new SparseArray<>();
        View view = this.listView;
        if (view != null) {
            view.saveHierarchyState(sparseArray);
        }
        bundle.putSparseParcelableArray("android:menu:list", sparseArray);
        return bundle;
    }

    @Override
    public final boolean onSubMenuSelected(SubMenuBuilder subMenu) {
        // A sub menu with no visible items is refused with false, so no empty dialog opens.
        if (!subMenu.hasVisibleItems()) {
            return false;
        }
        // Shows the sub menu as a list dialog backed by a nested presenter
        MenuDialogHelper helper = new MenuDialogHelper();
        helper.menu = subMenu;
        Context context = subMenu.context;
        DialogBuilder builder = new DialogBuilder(context);
        AlertParams alertParams = (AlertParams) builder.params;
        // The nested presenter takes the dialog builder's context and reports back to the helper,
        // which also serves as the dialog's click, key and dismiss listener.
        MenuPopupPresenter presenter = new MenuPopupPresenter(alertParams.context);
        helper.presenter = presenter;
        presenter.callback = helper;
        subMenu.addMenuPresenter(presenter, context);
        MenuPopupPresenter helperPresenter = helper.presenter;
        // The adapter is created on demand and then handed to the dialog, so the dialog rows come
        // from the nested presenter's adapter.
        if (helperPresenter.adapter == null) {
            helperPresenter.adapter = new CheckedMenuAdapter(helperPresenter);
        }
        alertParams.adapter = helperPresenter.adapter;
        alertParams.onClickListener = helper;
        View view = subMenu.headerView;
        // A header view, when present, replaces the title; otherwise the sub menu's icon and title
        // are used.
        if (view != null) {
            alertParams.customTitleView = view;
        } else {
            alertParams.icon = subMenu.headerIcon;
            alertParams.title = subMenu.headerTitle;
        }
        alertParams.onKeyListener = helper;
        helper.dialog = builder.create();
        helper.dialog.setOnDismissListener(helper);
        WindowManager.LayoutParams attributes = helper.dialog.getWindow().getAttributes();
        // Type 1003 makes the dialog an attached application dialog, and flag 0x20000 is
        // FLAG_ALT_FOCUSABLE_IM; both are set before show so that they apply to the window.
        attributes.type = 1003;
        attributes.flags |= 0x20000;
        helper.dialog.show();
        // The callback, if there is one, learns that the sub menu opened; true is returned either
        // way because the dialog is already showing.
        MenuPresenterCallback callback = this.callback;
        if (callback != null) {
            callback.onOpenSubMenu(subMenu);
            return true;
        }
        return true;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        // The clicked position indexes the adapter, and that item is performed on this menu with
        // this presenter and flags 0.
        this.menu.performItemAction(this.adapter.getItem(i), this, 0);
    }

    @Override
    public final void updateMenuView(boolean z) {
        CheckedMenuAdapter baseAdapter = this.adapter;
        if (baseAdapter != null) {
            baseAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void setCallback(MenuPresenterCallback callback) {
        throw null;
    }

    public MenuPopupPresenter(ContextWrapper contextWrapper) {
        this.context = contextWrapper;
        this.inflater = LayoutInflater.from(contextWrapper);
    }
}
