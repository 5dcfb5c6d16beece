/*
 * Single shared instance that keeps its identity through Java serialization.
 */
package app.core;

import java.io.Serializable;

public final class SerializableSingleton implements Serializable {
    public static final SerializableSingleton INSTANCE = new SerializableSingleton();
    /**
     * Deserialization replaces the new copy with INSTANCE, so equality checks by reference still
     * hold.
     */
    private Object readResolve() { return INSTANCE; }
}
