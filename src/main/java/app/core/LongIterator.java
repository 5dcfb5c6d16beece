/*
 * Base for iterators whose subclasses yield primitive long values through nextLong.
 */
package app.core;

import java.util.Iterator;
import kotlin.jvm.internal.markers.KMappedMarker;

public abstract class LongIterator implements Iterator, KMappedMarker {
    public abstract long nextLong();
}
