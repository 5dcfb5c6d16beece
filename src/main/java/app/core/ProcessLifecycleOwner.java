/*
 * Counts activity resumes for the whole process and drives a single LifecycleRegistry. When the
 * count goes from zero to one, ON_RESUME is dispatched if a pause had been sent; otherwise the
 * pending resumeRunnable is removed from the handler instead.
 */
package app.core;

import android.os.Handler;

// Lifecycle owner for the whole process; moves to resumed when the first activity resumes.
public final class ProcessLifecycleOwner implements LifecycleOwner {
    public static final ProcessLifecycleOwner INSTANCE = new ProcessLifecycleOwner();

    public int startedCounter = 0;

    public int resumedCounter = 0;

    /**
     * Starts true so that the first resume of the process dispatches ON_RESUME.
     */
    public boolean pauseSent = true;

    public boolean stopSent = true;

    public Handler handler;

    public final LifecycleRegistry registry = new LifecycleRegistry(this);

    public final TaskRunnable resumeRunnable = new TaskRunnable(this, 16);
    public final DecorViewHelper delayRunnable = new DecorViewHelper(this, 15);

    public final void activityResumed() {
        // Only the step from zero to one resumed activities acts; later resumes just raise the
        // count. The else path needs handler to be set, or checkNotNull throws.
        if (++resumedCounter == 1) {
            if (pauseSent) {
                registry.handleLifecycleEvent(LifecycleEvent.ON_RESUME);
                pauseSent = false;
            } else {
                Handler handler = this.handler;
                Intrinsics.checkNotNull(handler);
                handler.removeCallbacks(resumeRunnable);
            }
        }
    }

    @Override
    public final StateCallback getLifecycle() {
        return registry;
    }
}
