/*
 * Runs submitted tasks one at a time on the wrapped executor. execute queues a wrapped task and
 * starts it only when none is active. scheduleNext hands the next queued task on under the same
 * lock and leaves active null once the queue is empty.
 */
package app.core;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class SerialExecutor implements Executor {
    public final Object lock = new Object();
    public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    public final ModeExecutor executor;
    public Runnable active;

    public SerialExecutor(ModeExecutor executor) {
        this.executor = executor;
    }

    @Override
    public final void execute(Runnable runnable) {
        synchronized (this.lock) {
            this.tasks.add(new SwitchRunnable(this, runnable, 5));
            if (this.active == null) {
                scheduleNext();
            }
        }
    }

    public final void scheduleNext() {
        synchronized (this.lock) {
            Runnable poll = this.tasks.poll();
            this.active = poll;
            if (poll != null) {
                this.executor.execute(poll);
            }
        }
    }
}
