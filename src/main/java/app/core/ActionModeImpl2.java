/*
 * Implements an action mode on top of an ActionBarContextView: title, subtitle, custom view and
 * the title-optional flag go to that view, while menu preparation, item clicks and teardown go to
 * the Callback4 instance. The menu field is handed to the callback on every invalidate. finish
 * runs the destroy callback at most once per instance.
 */
package app.core;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

public final class ActionModeImpl2 extends BaseActionMode implements MenuCallback {
    public Context               context;
    public ActionBarContextView  actionBarContextView;
    public Callback4             callback;
    public WeakReference         customViewRef;
    public boolean               finished;
    public Resource              menu;

    @Override
    public final void finish() {
        // Only the first finish reaches destroyActionMode; later calls return at once, because
        // nothing in this class clears the flag.
        if (this.finished) return;
        this.finished = true;
        this.callback.destroyActionMode(this);
    }

    @Override
    public final View getCustomView() {
        WeakReference weakReference = this.customViewRef;
        // The view is held weakly, so this can return null after a custom view that was set has
        // been garbage-collected.
        if (weakReference != null) return (View) weakReference.get();
        return null;
    }

    @Override
    public final Resource getMenu() {
        return this.menu;
    }

    @Override
    public final MenuInflater getMenuInflater() {
        return new ContextMenuInflater(this.actionBarContextView.getContext());
    }

    @Override
    public final CharSequence getSubtitle() {
        return this.actionBarContextView.getSubtitle();
    }

    @Override
    public final CharSequence getTitle() {
        return this.actionBarContextView.getTitle();
    }

    @Override
    public final void invalidate() {
        this.callback.prepareActionMode(this, this.menu);
    }

    @Override
    public final boolean isTitleOptional() {
        return this.actionBarContextView.s;
    }

    @Override
    public final void refreshMenu(Resource resource) {
        // Menu preparation runs first, so the overflow menu opens with the items the callback has
        // just prepared; with no presenter, only the preparation happens.
        invalidate();
        MenuPresenter presenter = this.actionBarContextView.d;
        if (presenter != null) presenter.showOverflowMenu();
    }

    @Override
    public final boolean onActionItemClicked(Resource resource, MenuItem menuItem) {
        return ((DecodeRequest) this.callback.delegate).onActionItemClicked(this, menuItem);
    }

    @Override
    public final void setCustomView(View view) {
        this.actionBarContextView.setCustomView(view);
        // A null view clears the reference, so getCustomView then returns null.
        this.customViewRef = view != null ? new WeakReference<>(view) : null;
    }

    @Override
    public final void setSubtitle(int i) {
        setSubtitle(this.context.getString(i));
    }

    @Override
    public final void setSubtitle(CharSequence charSequence) {
        this.actionBarContextView.setSubtitle(charSequence);
    }

    @Override
    public final void setTitle(int i) {
        setTitle(this.context.getString(i));
    }

    @Override
    public final void setTitle(CharSequence charSequence) {
        this.actionBarContextView.setTitle(charSequence);
    }

    @Override
    public final void setTitleOptional(boolean z) {
        this.titleOptionalHint = z;
        this.actionBarContextView.setTitleOptional(z);
    }
}
