/*
 * Runs a contextual action mode hosted by a DecorActionBar. The mode owns an ActionMenu whose
 * callback is this object. It passes title, subtitle and custom view to the bar's context view,
 * and sends menu preparation and item clicks to a wrapped callback. finish tears the mode down
 * only while the bar still points at this mode. It then clears the callback, so later clicks and
 * menu mode changes do nothing.
 */
package app.core;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

public final class ActionModeImpl extends ActionModeBase implements MenuCallback {
    public final DecorActionBar owner;
    public final ActionMenu menu;
    public final Context context;
    public ActionModeCallbackWrapper callback;
    public WeakReference viewRef;

    public ActionModeImpl(DecorActionBar actionBar, Context context, ActionModeCallbackWrapper callback) {
        owner = actionBar;
        this.context = context;
        this.callback = callback;
        ActionMenu actionMenu = new ActionMenu(context);
        // Items added to this menu take show-as-action value 1 unless they set their own.
        actionMenu.defaultShowAsAction = 1;
        menu = actionMenu;
        // With this object as the menu callback, item clicks arrive in onMenuItemClick and mode
        // changes in onMenuModeChange.
        actionMenu.callback = this;
    }

    @Override
    public final void finish() {
        DecorActionBar actionBar = owner;
        // A mode that the bar no longer holds must not destroy or reset the bar's current state,
        // so it returns here.
        if (actionBar.actionMode != this) {
            return;
        }
        // When the bar defers destruction, it keeps this mode and its callback to call later;
        // otherwise the callback is told at once.
        if (actionBar.deferDestroyActionMode) {
            actionBar.deferredDestroyActionMode = this;
            actionBar.deferredModeDestroyCallback = callback;
        } else {
            callback.onDestroyActionMode(this);
        }
        // Once cleared, onMenuItemClick returns false and onMenuModeChange returns early for this
        // finished mode.
        callback = null;
        actionBar.animateToMode(false);
        ActionBarContextView actionBarContextView = actionBar.contextView;
        if (actionBarContextView.k == null) {
            actionBarContextView.e();
        }
        actionBar.overlayLayout.setHideOnContentScrollEnabled(actionBar.hideOnContentScroll);
        // Clearing the bar's reference last makes any repeated finish call stop at the ownership
        // check above.
        actionBar.actionMode = null;
    }

    @Override
    public final View getCustomView() {
        WeakReference weakReference = viewRef;
        // Returns null when no custom view was set, or when the weakly held view has already been
        // collected.
        if (weakReference != null) {
            return (View) weakReference.get();
        }
        return null;
    }

    @Override
    public final ActionMenu getMenu() {
        return menu;
    }

    @Override
    public final MenuInflater getMenuInflater() {
        return new ActionMenuInflater(context);
    }

    @Override
    public final CharSequence getSubtitle() {
        return owner.contextView.getSubtitle();
    }

    @Override
    public final CharSequence getTitle() {
        return owner.contextView.getTitle();
    }

    @Override
    public final void invalidate() {
        if (owner.actionMode != this) {
            return;
        }
        ActionMenu _menu = menu;
        // Item-change dispatch is paused while the callback prepares the menu. The finally block
        // resumes it even if the callback throws, so the menu is never left paused.
        _menu.stopDispatchingItemsChanged();
        try {
            callback.onPrepareActionMode(this, _menu);
        } finally {
            _menu.startDispatchingItemsChanged();
        }
    }

    @Override
    public final boolean isTitleOptional() {
        return owner.contextView.s;
    }

    @Override
    public final void setCustomView(View view) {
        owner.contextView.setCustomView(view);
        // The view is held weakly, so this mode does not keep it alive; getCustomView reads it
        // back.
        viewRef = new WeakReference(view);
    }

    @Override
    public final void setSubtitle(int i) {
        setSubtitle(owner.context.getResources().getString(i));
    }

    @Override
    public final void setSubtitle(CharSequence charSequence) {
        owner.contextView.setSubtitle(charSequence);
    }

    @Override
    public final void setTitle(int i) {
        setTitle(owner.context.getResources().getString(i));
    }

    @Override
    public final void setTitle(CharSequence charSequence) {
        owner.contextView.setTitle(charSequence);
    }

    @Override
    public final void setTitleOptional(boolean z) {
        // The hint is kept on the base class as well as applied to the context view.
        this.titleOptionalHint = z;
        owner.contextView.setTitleOptional(z);
    }

    @Override
    public final boolean onMenuItemClick(ActionMenu actionMenu, MenuItem menuItem) {
        ActionModeCallbackWrapper modeCallback = callback;
        if (modeCallback != null) {
            // The cast assumes the wrapper was built around an ActionModeCallback.
            return ((ActionModeCallback) modeCallback.wrapped).onActionItemClicked(this, menuItem);
        }
        return false;
    }

    @Override
    public final void onMenuModeChange(ActionMenu actionMenu) {
        if (callback == null) {
            return;
        }
        // Re-runs preparation through invalidate, then opens the overflow menu when the context
        // view has a presenter.
        invalidate();
        MenuPresenter presenter = owner.contextView.d;
        if (presenter != null) {
            presenter.showOverflowMenu();
        }
    }

}
