/*
 * Serialization proxy whose readResolve replaces each deserialized copy with Singletons.INSTANCE,
 * so reading it back yields that shared object and never a new one.
 */
package app.core;

import java.io.Serializable;

/**
 * Serial implementation for Singletons.
 */
public final class SingletonSerial implements Serializable {

    /**
     * The singleton instance.
     */
    public static final SingletonSerial INSTANCE = new SingletonSerial();

    private static final long serialVersionUID = 0L;

    private final Object readResolve() {
        return Singletons.INSTANCE;
    }
}
