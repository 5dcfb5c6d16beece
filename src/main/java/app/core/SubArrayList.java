/*
 * Read-only list view over a shared array where consecutive elements sit two slots apart;
 * isPartialView reports true because only part of the array belongs to the view.
 */
package app.core;

import java.util.Objects;

public final class SubArrayList extends IndexedList {
    public final transient Object[] elements;
    public final transient int length;
    public final transient int offset;

    @Override
    public final boolean isPartialView() {
        return true;
    }

    public SubArrayList(Object[] elements, int offset, int length) {
        this.elements = elements;
        this.offset = offset;
        this.length = length;
    }

    // Elements are stored in pairs; this view reads every second slot starting at the offset.
    @Override
    public final Object get(int index) {
        // Bounds are checked against length first; e.g. offset 1 and index 2 read elements[5].
        FavoriteStore.checkIndex(index, this.length);
        Object obj = this.elements[(index * 2) + this.offset];
        // A null slot throws NullPointerException instead of being returned.
        Objects.requireNonNull(obj);
        return obj;
    }

    @Override
    public final int size() {
        return this.length;
    }
}
