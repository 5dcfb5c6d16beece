package app.core;

/**
 * Pairs a data class with its encoder; both fields are final.
 */
public final class DataEntry {
    public final Class dataClass;
    public final DataEncoder encoder;

    public DataEntry(Class dataClass, DataEncoder encoder) {
        this.dataClass = dataClass;
        this.encoder = encoder;
    }
}
