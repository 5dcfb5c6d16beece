/*
 * Runs each task according to the mode fixed at construction: 0 starts a new thread for it, 1
 * posts it to the handler from MainHandlers.get(), and any other value runs it inline on the
 * caller's thread.
 */
package app.core;

import java.util.concurrent.Executor;

public final class ModeExecutor implements Executor {
    public final int mode;

    public ModeExecutor(int mode) {
        this.mode = mode;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        int i = this.mode;
        if (i != 0) {
            if (i != 1) {
                runnable.run();
                return;
            } else {
                MainHandlers.get().post(runnable);
                return;
            }
        }
        new Thread(runnable).start();
    }
}
