/*
 * IntBackedList subclass that only forwards the initial size to the parent constructor.
 */
package app.core;

public final class SizedHolder extends IntBackedList {
    public SizedHolder(int size) {
        super(size);
    }
}
