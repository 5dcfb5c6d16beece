/*
 * Maps an integer fixed at construction to one of six component creation calls, so one
 * ComponentFactory class serves several registrations. create passes the container to the chosen
 * static method and returns whatever it builds.
 */
package app.core;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.platforminfo.DefaultUserAgentPublisher;

public final class ComponentFactoryDispatch implements ComponentFactory {
    public final int typeIndex;

    public ComponentFactoryDispatch(int i) {
        this.typeIndex = i;
    }

    // Creates the component selected by typeIndex.
    @Override
    public final Object create(ComponentContainer componentContainer) {
        switch (this.typeIndex) {
            case 0:
                return DefaultUserAgentPublisher.a(componentContainer);
            case 1:
                return ExecutorsRegistrar.g(componentContainer);
            case 2:
                return ExecutorsRegistrar.e(componentContainer);
            case 3:
                return ExecutorsRegistrar.a(componentContainer);
            case 4:
                return ExecutorsRegistrar.d(componentContainer);
            // Any index outside 0 to 4, negatives included, falls through to the installations
            // registrar.
            default:
                return FirebaseInstallationsRegistrar.a(componentContainer);
        }
    }
}
