/*
 * Mutable integer rectangle with four edge fields and no checks.
 */
package app.core;

public final class IntRect {
    public int left;
    public int top;
    public int right;
    public int bottom;
}
