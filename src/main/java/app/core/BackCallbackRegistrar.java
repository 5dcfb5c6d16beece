/*
 * Keeps at most one back callback registered on the dispatcher found from a root view. register
 * wraps a listener through createCallback and stores the result in callback, and it does nothing
 * while a callback is already stored. unregister removes the stored callback from the dispatcher
 * and clears the field, so register must come first on the same view hierarchy.
 */
package app.core;

import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.Objects;

public class BackCallbackRegistrar {
    /**
     * Set by register and cleared by unregister; while it is non-null, further register calls
     * return at once.
     */
    public OnBackInvokedCallback callback;

    public OnBackInvokedCallback createCallback(OnBackListener listener) {
        Objects.requireNonNull(listener);
        return new BackInvokedCallback(listener, 1);
    }

    public void register(OnBackListener listener, View root, boolean prioritize) {
        if (callback != null) {
            return;
        }

        // When the view yields no dispatcher, nothing is registered and callback stays null, so a
        // later call can try again.
        OnBackInvokedDispatcher dispatcher = root.findOnBackInvokedDispatcher();
        if (dispatcher == null) {
            return;
        }

        // PRIORITY_OVERLAY puts this callback ahead of callbacks at default priority; otherwise it
        // is registered at default priority.
        int priority = prioritize ? OnBackInvokedDispatcher.PRIORITY_OVERLAY : OnBackInvokedDispatcher.PRIORITY_DEFAULT;
        callback = createCallback(listener);
        dispatcher.registerOnBackInvokedCallback(priority, callback);
    }

    public void unregister(View root) {
        OnBackInvokedDispatcher dispatcher = root.findOnBackInvokedDispatcher();
        if (dispatcher == null) {
            return;
        }

        dispatcher.unregisterOnBackInvokedCallback(callback);
        callback = null;
    }
}
