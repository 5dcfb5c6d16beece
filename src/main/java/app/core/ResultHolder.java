package app.core;

import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Job;

/**
 * Bridges a coroutine Deferred to a future: ActionLambda kind 4 completes the future once the
 * Deferred finishes, sets done, and drops the references after a successful completion.
 */
public final class ResultHolder {
    public boolean done;
    public CompleterWithResult completer;
    public Job job;
    public Deferred deferred;
}
