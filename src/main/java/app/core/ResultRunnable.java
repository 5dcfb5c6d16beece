package app.core;

import kotlin.jvm.functions.Function1;

/**
 * Delivers a loaded list to its callback on the thread that runs it (posted to the main handler).
 * kind only records which load produced the list (0 channels, 1 categories, 3/4 category items).
 */
public final class ResultRunnable implements Runnable {
    public final Object callback;
    public final Object result;
    public final int kind;

    public ResultRunnable(Object callback, Object result, int kind) {
        this.callback = callback;
        this.result = result;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ((Function1) this.callback).invoke(this.result);
    }
}
