/*
 * Holds a single process-wide flag that starts false, kept in an AtomicBoolean so threads can read
 * and change it atomically.
 */
package app.core;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class StartupState {
    public static final AtomicBoolean started = new AtomicBoolean(false);
}
