/*
 * Runs the given runnable on a thread named fonts-androidx, which first drops itself to process
 * priority 10, Android's background level.
 */
package app.core;

import android.os.Process;

public final class FontThread extends Thread {
    public final int priority;

    public FontThread(Runnable runnable) {
        super(runnable, "fonts-androidx");
        this.priority = 10;
    }

    @Override
    public final void run() {
        Process.setThreadPriority(this.priority);
        super.run();
    }
}
