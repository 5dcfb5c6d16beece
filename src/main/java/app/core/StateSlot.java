/*
 * Immutable record of a named slot with a type, a value and an index; the three-argument
 * constructor sets the index to -1.
 */
package app.core;

public final class StateSlot {
    public final String name;
    public final int type;
    public final int value;
    public final int index;

    public StateSlot(String name, int type, int value) {
        this.name = name;
        this.type = type;
        this.value = value;
        this.index = -1;
    }

    public StateSlot(String name, int type, int value, int index) {
        this.name = name;
        this.type = type;
        this.value = value;
        this.index = index;
    }
}
