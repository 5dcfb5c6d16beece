/*
 * Firebase Provider that produces a component lazily when get is called, with kind choosing the
 * call. The constructor takes the argument before the kind.
 */
package app.core;

import com.google.firebase.FirebaseApp;
import com.google.firebase.components.ComponentDiscovery;
import com.google.firebase.inject.Provider;
import com.google.firebase.installations.FirebaseInstallations;

public final class ComponentProvider implements Provider {
    public final int kind;
    public final Object argument;

    public ComponentProvider(Object argument, int kind) {
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final Object get() {
        
        switch (kind) {
            default:
                // Every kind other than 0 needs a FirebaseApp argument. Kind 0 needs a String, and
                // any mismatch throws ClassCastException.
                return FirebaseInstallations.e((FirebaseApp) argument);
            case 0:
                return ComponentDiscovery.a((String) argument);
        }
    }
}
