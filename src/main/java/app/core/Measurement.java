/*
 * Mutable holder for a flags word, a scale and a position.
 */
package app.core;

public final class Measurement {
    public int flags;
    public float scale;
    public int position;
}
