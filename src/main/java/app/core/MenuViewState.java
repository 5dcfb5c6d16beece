/*
 * Mutable holder of menu view settings. It carries size, gravity and flags, state booleans, header
 * and footer views, linked presenter objects and a saved Bundle, and it has no behavior of its
 * own.
 */
package app.core;

import android.os.Bundle;
import android.view.View;

public final class MenuViewState {
    public int flags;
    public int gravity;
    public int height;
    public int width;
    public DispatchFrameLayout menuView;
    public View headerView;
    public View footerView;
    public Resource menuPresenter;
    public MenuPopupPresenter menuOwner;
    public ThemedContext menuItem;
    public boolean visible;
    public boolean selected;
    public boolean enabled;
    public boolean checked;
    public boolean expanded;
    public Bundle savedState;
}
