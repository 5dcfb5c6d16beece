/*
 * Read-only entry set over a ReadOnlyMap. Iteration and array copies go through one EntryListView,
 * built on first use and kept in cachedList. Membership is answered by looking the key up in the
 * map itself.
 */
package app.core;

import app.core.e10;

import java.util.Map;

public final class MapEntrySet extends ReadOnlySet {
    public final transient ReadOnlyMap map;
    public final transient Object[] entries;
    public final transient int entryCount;

    /**
     * entryCount is what size reports. It is taken as given and is not read from the map.
     */
    public MapEntrySet(ReadOnlyMap map, Object[] entries, int entryCount) {
        this.map = map;
        this.entries = entries;
        this.entryCount = entryCount;
    }

    @Override
    public final int copyIntoArray(Object[] objArr) {
        e10 list = this.cachedList;
        if (list == null) {
            list = createEntryList();
            this.cachedList = list;
        }
        return list.b(objArr);
    }

    @Override
    public final boolean contains(Object obj) {
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            Object key = entry.getKey();
            Object value = entry.getValue();
            // An entry with a null value is never contained. A match needs the entry's value to
            // equal the map's value for that key.
            if (value != null && value.equals(this.map.get(key))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean isView() {
        return true;
    }

    @Override
    public final ReadOnlyIterator entryIterator() {
        e10 list = this.cachedList;
        if (list == null) {
            list = createEntryList();
            this.cachedList = list;
        }
        return list.listIterator(0);
    }

    public final e10 createEntryList() {
        return new EntryListView(this);
    }

    @Override
    public final int size() {
        return this.entryCount;
    }
}
