/*
 * Runs the callback with one of MovieApi's static lists, chosen by kind, on whatever thread
 * executes this Runnable; the field is read when run() executes, not when the task is built.
 */
package app.core;

import kotlin.jvm.functions.Function1;

/**
 * Hands a list MovieApi already holds to a LoadTask continuation: kind 2 channels, 3 movies,
 * 4 series, 5 categories, 6 live events.
 */
public final class CachedResultTask implements Runnable {
    public final int kind;
    public final Function1 callback;

    public CachedResultTask(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 2:
                this.callback.invoke(MovieApi.channels);
                return;
            case 3:
                this.callback.invoke(MovieApi.movies);
                return;
            case 4:
                this.callback.invoke(MovieApi.series);
                return;
            case 6:
                this.callback.invoke(MovieApi.liveEvents);
                return;
            // Kind 5 and any kind not listed end here, so an unexpected kind yields the categories
            // list instead of failing.
            default:
                this.callback.invoke(MovieApi.categories);
                return;
        }
    }
}
