/*
 * Wraps any object as Serializable; serializing it succeeds only if the value is null or itself
 * serializable.
 */
package app.core;

import java.io.Serializable;

public final class SerializableValue implements Serializable {
    public final Object value;

    public SerializableValue(Object value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        // A null value prints as "null".
        return String.valueOf(value);
    }
}
