/*
 * Tracks whether one observer is active and keeps its owner's activeCount in step. Each real
 * change of state adds or removes one, and an observer that becomes active is then dispatched to
 * the owner.
 */
package app.core;

public final class ObserverToggle {
    public final ObserverOwner owner;
    public final ClipDataBuilderApi31 observer;
    public boolean active;
    public int count;

    public ObserverToggle(ObserverOwner owner, ClipDataBuilderApi31 observer) {
        this.owner = owner;
        this.count = -1;
        this.observer = observer;
    }

    public final void setActive(boolean active) {
        // Repeated calls with the same state return here, so one transition never changes
        // activeCount twice.
        if (active == this.active) {
            return;
        }
        this.active = active;
        int increment = active ? 1 : -1;
        ObserverOwner owner = this.owner;
        int before = owner.activeCount;
        owner.activeCount = increment + before;
        // dispatching guards against re-entry. A nested call made while it is set updates
        // activeCount but skips the loop.
        if (!owner.dispatching) {
            owner.dispatching = true;
            try {
                // Loop until the active count stops changing.
                int count = before;
                int nextCount;
                while (count != (nextCount = owner.activeCount)) {
                    count = nextCount;
                }
            } finally {
                owner.dispatching = false;
            }
        }
        if (this.active) {
            owner.dispatch(this);
        }
    }
}
