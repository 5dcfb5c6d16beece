/*
 * Signal handler with an empty body, so any signal delivered to it has no effect.
 */
package app.core;

import sun.misc.Signal;
import sun.misc.SignalHandler;

public final class SignalHandlerStub implements SignalHandler {
    @Override
    public final void handle(Signal signal) {
    }
}
