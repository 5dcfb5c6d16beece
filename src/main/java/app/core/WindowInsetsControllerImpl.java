/*
 * Sends system-bar requests to a platform WindowInsetsController. A DecorViewHelper handles the
 * IME, and legacy decor-view flags are also applied when a window is set. Each light-bar setter
 * sets or clears the old system UI visibility bit on the decor view, then updates the controller
 * through InsetsHelper. While window is null, only the controller half takes effect.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

public final class WindowInsetsControllerImpl extends Intrinsics {
    public final WindowInsetsController insetsController;
    public final DecorViewHelper hostCallback;
    public Window window;

    public WindowInsetsControllerImpl(WindowInsetsController windowInsetsController, DecorViewHelper helper) {
        this.insetsController = windowInsetsController;
        this.hostCallback = helper;
    }

    @Override
    public final void hide(int i) {
        // Bit 8 is the IME type; it is hidden through the helper instead of the controller.
        if ((i & 8) != 0) {
            ((DecorViewHelper) this.hostCallback.impl).hideIme();
        }
        // The mask -9 clears only bit 8 before the types reach the controller. For example, a
        // request of 9 passes 1.
        this.insetsController.hide(i & -9);
    }

    @Override
    public final void setLightNavigationBars(boolean z) {
        if (z) {
            Window window = this.window;
            if (window != null) {
                View decorView = window.getDecorView();
                // 16 is the legacy light-navigation-bar flag; -17 below clears only that bit and
                // leaves other flags untouched.
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 16);
            }
            InsetsHelper.enableLightNavigationBars(this.insetsController);
            return;
        }
        Window window2 = this.window;
        if (window2 != null) {
            View decorView2 = window2.getDecorView();
            decorView2.setSystemUiVisibility(decorView2.getSystemUiVisibility() & -17);
        }
        InsetsHelper.disableLightNavigationBars(this.insetsController);
    }

    @Override
    public final void setLightStatusBars(boolean z) {
        if (z) {
            Window window = this.window;
            if (window != null) {
                View decorView = window.getDecorView();
                // 8192 is the legacy light-status-bar flag; -8193 below clears only that bit.
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 8192);
            }
            InsetsHelper.enableLightStatusBars(this.insetsController);
            return;
        }
        Window window2 = this.window;
        if (window2 != null) {
            View decorView2 = window2.getDecorView();
            decorView2.setSystemUiVisibility(decorView2.getSystemUiVisibility() & -8193);
        }
        InsetsHelper.disableLightStatusBars(this.insetsController);
    }

    @Override
    public final void resetBehavior() {
        InsetsHelper.resetBehavior(this.insetsController);
    }

    @Override
    public final void show() {
        ((DecorViewHelper) this.hostCallback.impl).showIme();
        this.insetsController.show(0);
    }
}
