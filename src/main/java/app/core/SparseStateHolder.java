package app.core;

import android.util.SparseArray;

import java.util.Set;

public final class SparseStateHolder {
    public SparseArray slots;
    public int count;
    public Set owners;

    // Returns the entry stored under the key, creating and storing a new one if absent.
    public final SlotData getSlot(int key) {
        // Later calls return the stored instance, so callers may change it in place and keep those
        // changes.
        SparseArray slots = this.slots;
        SlotData slot = (SlotData) slots.get(key);
        if (slot == null) {
            slot = new SlotData();
            slots.put(key, slot);
        }
        return slot;
    }
}
