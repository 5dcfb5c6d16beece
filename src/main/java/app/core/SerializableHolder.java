/*
 * Abstract serializable base whose source is transient: it is skipped when serialized and is null
 * after deserialization.
 */
package app.core;

import java.io.Serializable;

public abstract class SerializableHolder extends HolderBase implements Serializable {
    private static final long serialVersionUID = 0L;

    public final transient SourceHandle source;

    public SerializableHolder(SourceHandle source) {
        super();
        this.source = source;
    }
}
