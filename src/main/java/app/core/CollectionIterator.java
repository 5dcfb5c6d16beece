/*
 * Walks an ArrayCollection by index and yields, by kind, the stored elements (0), an ArrayEntry
 * for the collection and index (1), or the stored values (any other kind). It records the
 * collection's modCount at construction, and next and remove throw ConcurrentModificationException
 * once the two differ. nextIndex is -1 when iteration is over, and lastIndex marks the slot remove
 * may delete, so each remove needs a preceding next.
 */
package app.core;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class CollectionIterator implements Iterator {
    public final int kind;
    public final ArrayCollection list;
    public final ArrayCollection listCopy;
    public int expectedModCount;
    public int nextIndex;
    public int lastIndex;

    public CollectionIterator(ArrayCollection list, int i) {
        this.kind = i;
        this.list = list;
        this.listCopy = list;
        this.expectedModCount = list.modCount;
        // An empty collection starts out exhausted, so hasNext is false at once.
        this.nextIndex = list.isEmpty() ? -1 : 0;
        this.lastIndex = -1;
    }

    @Override
    public final boolean hasNext() {
        return this.nextIndex >= 0;
    }

    @Override
    public final Object next() {
        ArrayCollection mapBuilder = this.listCopy;
        if (mapBuilder.modCount != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
        if (!hasNext()) {
            throw new NoSuchElementException();
        }

        int i = this.nextIndex;
        this.lastIndex = i;

        Object element =
                switch (this.kind) {
                    case 0 ->
                            this.list.getElements()[i];
                    case 1 -> new ArrayEntry(this.list, i);
                    default ->
                            this.list.getValues()[i];
                };
        int nextIndex = this.nextIndex + 1;
        // After the last slot the index becomes -1. Example: with size 3, returning index 2 gives
        // 3, which is not below 3, so nextIndex becomes -1.
        this.nextIndex = nextIndex >= mapBuilder.size ? -1 : nextIndex;
        return element;
    }

    @Override
    public final void remove() {
        ArrayCollection mapBuilder = this.listCopy;
        if (mapBuilder.modCount != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
        if (!(this.lastIndex >= 0)) {
            throw new IllegalStateException("no calls to next() since the last call to remove()");
        }
        // The expected count is raised before removing, and later calls compare the collection's
        // modCount against this new value.
        this.expectedModCount += 32;
        // The removal goes by the element stored at lastIndex, not by position.
        mapBuilder.remove(mapBuilder.getElements()[this.lastIndex]);
        this.nextIndex--;
        // Clearing lastIndex makes a second remove without a next in between throw
        // IllegalStateException.
        this.lastIndex = -1;
    }
}
