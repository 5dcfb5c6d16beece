package app.core;

import kotlin.jvm.functions.Function1;

/**
 * Posted to the main handler: hands the loaded list version to the waiting callback on the UI
 * thread.
 */
public final class ResultPoster implements Runnable {
    public final Function1 callback;
    public final long version;

    public ResultPoster(Function1 callback, long version) {
        this.callback = callback;
        this.version = version;
    }

    @Override
    public final void run() {
        this.callback.invoke(Long.valueOf(this.version));
    }
}
