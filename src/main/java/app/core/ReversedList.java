/*
 * Immutable list view that shows source in reverse order without copying it. Index i maps to
 * source index size-1-i, so for a source [a, b, c], get(0) is c. Searches and sublists are
 * converted into source terms. reverse returns the source itself, so reversing twice gives back
 * the original list.
 */
package app.core;

import java.util.Iterator;
import java.util.ListIterator;

public final class ReversedList extends ImmutableList {

    public final transient ImmutableList source;

    @Override
    public final boolean contains(Object obj) {
        return this.source.contains(obj);
    }

    @Override
    public final boolean isPartialView() {
        return this.source.isPartialView();
    }

    @Override
    public final Object get(int i) {
        // The index is checked against the size before mapping, so a bad index fails here instead
        // of reaching a wrong source element.
        IndexChecks.checkElementIndex(i, this.source.size());
        ImmutableList list = this.source;
        return list.get((list.size() - 1) - i);
    }

    @Override
    public final int indexOf(Object obj) {
        // The first match in reversed order is the last match in the source. For source [x, y, x],
        // lastIndexOf(x) is 2, which maps to 3-1-2 = 0.
        int lastIndexOf = this.source.lastIndexOf(obj);
        if (lastIndexOf >= 0) {
            return (this.source.size() - 1) - lastIndexOf;
        }
        return -1;
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public final ImmutableList reverse() {
        return this.source;
    }

    @Override
    public final ImmutableList subList(int i, int i2) {
        IndexChecks.checkPositionIndexes(i, i2, this.source.size());
        // Reversed range [i, i2) covers source range [size-i2, size-i). For size 5, subList(1, 3)
        // takes source subList(2, 4) and reverses it, giving source elements 3 then 2.
        return this.source.subList(this.source.size() - i2, this.source.size() - i).reverse();
    }

    @Override
    public final int lastIndexOf(Object obj) {
        // Mirror of indexOf: the first source match is the last reversed match.
        int indexOf = this.source.indexOf(obj);
        if (indexOf >= 0) {
            return (this.source.size() - 1) - indexOf;
        }
        return -1;
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public final int size() {
        return this.source.size();
    }

    public ReversedList(ImmutableList list) {
        this.source = list;
    }
}
