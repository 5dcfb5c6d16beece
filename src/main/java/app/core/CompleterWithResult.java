package app.core;

import androidx.concurrent.futures.ResolvableFuture;

/** Completes the future handed out for a coroutine result (see ResultHolder). */
public final class CompleterWithResult {
    public final ResolvableFuture future = ResolvableFuture.create();
}
