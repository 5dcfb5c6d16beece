/*
 * Read-only bidirectional iterator over a FixedList that moves a cursor between 0 and a size
 * captured at construction. Elements are fetched by index through get, and add and set always
 * throw.
 */
package app.core;

import java.util.ListIterator;
import java.util.NoSuchElementException;

public final class FixedListIterator extends ReadOnlyIterator implements ListIterator {
    public final FixedList list;
    public int cursor;
    /**
     * Captured once, so hasNext uses the size at creation even if the list changes later.
     */
    public final int size;

    public FixedListIterator(FixedList fixedList, int i) {
        int size = fixedList.size();
        FavoriteStore.checkPositionIndex(i, size);
        this.size = size;
        // The cursor sits between elements. With size 3, a start of 3 makes hasNext false and
        // previous return index 2.
        this.cursor = i;
        this.list = fixedList;
    }

    public final Object getElement(int i) {
        return this.list.get(i);
    }

    @Override // java.util.ListIterator
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Iterator, java.util.ListIterator
    public final boolean hasNext() {
        return this.cursor < this.size;
    }

    @Override // java.util.ListIterator
    public final boolean hasPrevious() {
        return this.cursor > 0;
    }

    @Override // java.util.Iterator, java.util.ListIterator
    public final Object next() {
        if (hasNext()) {
            int i = this.cursor;
            this.cursor = i + 1;
            return getElement(i);
        }
        throw new NoSuchElementException();
    }

    @Override // java.util.ListIterator
    public final int nextIndex() {
        return this.cursor;
    }

    @Override // java.util.ListIterator
    public final Object previous() {
        if (hasPrevious()) {
            int i = this.cursor - 1;
            this.cursor = i;
            return getElement(i);
        }
        throw new NoSuchElementException();
    }

    @Override // java.util.ListIterator
    public final int previousIndex() {
        // Returns -1 when the cursor is at 0, as ListIterator requires.
        return this.cursor - 1;
    }

    @Override // java.util.ListIterator
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }
}
