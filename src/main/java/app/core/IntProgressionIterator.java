/*
 * Iterates ints from first to last inclusive in step increments, counting down when step is not
 * positive. hasRemaining is the only end signal: nextInt clears it upon returning a value equal to
 * end, so last must be reachable from first in whole steps.
 */
package app.core;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class IntProgressionIterator implements Iterator, KMappedMarker {
    public final int end;
    public boolean hasRemaining;
    public int nextValue;
    public final int step;

    public IntProgressionIterator(int first, int last, int step) {
        this.step = step;
        this.end = last;
        boolean z = false;
        if (step > 0) {
            if (first <= last) {
                z = true;
            }
        } else {
            if (first >= last) {
                z = true;
            }
        }
        this.hasRemaining = z;
        // An empty range starts at last with hasRemaining false, so nextInt sees end and throws.
        // Example: first 1, last 7, step 3 yields 1, 4, 7.
        this.nextValue = z ? first : last;
    }

    public final int nextInt() {
        int value = this.nextValue;
        if (value == this.end) {
            if (this.hasRemaining) {
                this.hasRemaining = false;
            } else {
                throw new NoSuchElementException();
            }
        } else {
            this.nextValue += this.step;
        }
        return value;
    }

    @Override
    public final boolean hasNext() {
        return this.hasRemaining;
    }

    @Override
    public final Object next() {
        return Integer.valueOf(nextInt());
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
