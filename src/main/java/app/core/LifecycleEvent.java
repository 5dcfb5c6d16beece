/*
 * Lifecycle events, each except ON_ANY mapped to the state the lifecycle reaches after it.
 */
package app.core;

public enum LifecycleEvent {
    ON_CREATE,
    ON_START,
    ON_RESUME,
    ON_PAUSE,
    ON_STOP,
    ON_DESTROY,
    ON_ANY;

    public static final LifecycleEventCompanion Companion = new LifecycleEventCompanion();

    public final LifecycleState getTargetState() {
        // The switch matches on ordinal, so constant order matters: create and stop map to
        // CREATED, start and pause to STARTED, and ON_ANY throws.
        switch (this.ordinal()) {
            case 0: case 4: return LifecycleState.CREATED;
            case 1: case 3: return LifecycleState.STARTED;
            case 2: return LifecycleState.RESUMED;
            case 5: return LifecycleState.DESTROYED;
        }
        throw new IllegalArgumentException(this + " has no target state");
    }
}
