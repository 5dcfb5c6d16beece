/*
 * A saved-state provider with two modes chosen by the constructor. Kind 0 belongs to a
 * BaseActivity and saves an empty Bundle after fetching the activity's delegate. Kind 1 keeps an
 * insertion-ordered set of class names and saves them as a string list under "classes_to_restore".
 */
package app.core;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import androidx.savedstate.SavedStateRegistry;
import kotlin.jvm.internal.Intrinsics;

public final class RestorerProvider implements SavedStateRegistry.SavedStateProvider {
    public final int kind;
    public final Object state;

    @Override
    public final Bundle saveState() {
        switch (this.kind) {
            case 0:
                Bundle bundle = new Bundle();
                ((BaseActivity) this.state).getDelegate().getClass();
                return bundle;
            default:
                Bundle bundle2 = new Bundle();
                // Copying the LinkedHashSet keeps insertion order with no duplicates in the saved
                // list.
                bundle2.putStringArrayList("classes_to_restore", new ArrayList((LinkedHashSet) this.state));
                return bundle2;
        }
    }

    public RestorerProvider(BaseActivity baseActivity) {
        this.kind = 0;
        this.state = baseActivity;
    }

    public RestorerProvider(SavedStateRegistry registry) {
        this.kind = 1;
        Intrinsics.checkNotNullParameter(registry, "registry");
        this.state = new LinkedHashSet();
        // Registering in the constructor makes the registry call saveState on this object;
        // SavedStateRegistry rejects a second provider under the same key, so each registry can
        // hold only one of these.
        registry.registerSavedStateProvider("androidx.savedstate.Restarter", this);
    }
}
