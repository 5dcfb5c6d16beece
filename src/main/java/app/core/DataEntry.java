/*
 * Pairs a data class with the Glide Encoder for it; both are fixed at construction.
 */
package app.core;

import com.bumptech.glide.load.Encoder;

public final class DataEntry {
    public final Class dataClass;
    public final Encoder encoder;

    public DataEntry(Class dataClass, Encoder encoder) {
        this.dataClass = dataClass;
        this.encoder = encoder;
    }
}
