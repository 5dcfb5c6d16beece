/*
 * Forwards a system Back gesture to one target object, with kind choosing how the target is cast
 * and called: a Navigator, a Dismissable, a Kotlin Function0, or otherwise a Runnable.
 */
package app.core;

import kotlin.jvm.functions.Function0;

import android.window.OnBackInvokedCallback;

public final class BackInvokedCallback implements OnBackInvokedCallback {
    public final Object target;
    public final int kind;

    public BackInvokedCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onBackInvoked() {
        // The target must be of the type its kind expects; a mismatch surfaces as a
        // ClassCastException only when Back is invoked, not at construction.
        switch (kind) {
            case 0:
                ((Navigator) target).onBackPressed();
                return;
            case 1:
                ((Dismissable) target).handleBackPressed();
                return;
            case 2:
                ((Function0) target).invoke();
                return;
            default:
                ((Runnable) target).run();
        }
    }
}
