package app.core;

import java.util.Iterator;

/**
 * nextLong lets implementers hand out primitive longs without boxing them through next().
 */
public abstract class LongIterator implements Iterator, MappedMarker {
    public abstract long nextLong();
}
