/*
 * Saves and restores the state of a set of state handles under one registry entry. restoreState
 * merges the held bundle with the registry's restored bundle, once until the next save. saveState
 * merges the held bundle with each handle's current state and clears the restored flag. The
 * handles view model is created lazily from the producer.
 */
package app.core;

import android.os.Bundle;

import java.util.Map;
import java.util.Set;

public final class SavedStateBundleProvider implements StateProvider {
    public final LazyValue handles;
    public Bundle savedBundle;
    public boolean restored;
    public final StateRegistry registry;

    public SavedStateBundleProvider(StateRegistry savedStateRegistry, StoreOwner handlesProducer) {
        Intrinsics.checkNotNullParameter(savedStateRegistry, "savedStateRegistry");
        this.registry = savedStateRegistry;
        BackgroundTask backgroundTask = new BackgroundTask(handlesProducer, 7);
        this.handles = new LazyValue(backgroundTask);
    }

    @Override
    public final Bundle saveState() {
        Bundle bundle = new Bundle();
        Bundle savedState = this.savedBundle;
        if (savedState != null) {
            bundle.putAll(savedState);
        }
        for (Map.Entry entry : (Set<Map.Entry>) ((HandlesViewModel) this.handles.get()).handles.entrySet()) {
            String name = (String) entry.getKey();
            Bundle handleState = ((StateHandle) entry.getValue()).stateProvider.saveState();
            // A handle that returns Bundle.EMPTY is skipped, so an older value under that key from
            // savedBundle is kept.
            if (!Intrinsics.areEqual(handleState, Bundle.EMPTY)) {
                bundle.putBundle(name, handleState);
            }
        }
        // Clearing the flag lets the next restoreState read the registry again.
        this.restored = false;
        return bundle;
    }

    public final void restoreState() {
        // Repeated calls before a save do nothing, so the registry entry is consumed only once.
        if (this.restored) {
            return;
        }
        Bundle restoredState = this.registry.consumeRestoredState("androidx.lifecycle.internal.SavedStateHandlesProvider");
        Bundle bundle = new Bundle();
        Bundle savedState = this.savedBundle;
        if (savedState != null) {
            bundle.putAll(savedState);
        }
        if (restoredState != null) {
            bundle.putAll(restoredState);
        }
        this.savedBundle = bundle;
        this.restored = true;
        // forces the handles to be created
        HandlesViewModel handlesViewModel = (HandlesViewModel) this.handles.get();
    }
}
