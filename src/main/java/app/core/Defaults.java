/*
 * Holds a shared constant index, DEFAULT_INDEX, set to 0.
 */
package app.core;

public abstract class Defaults {
    public static final int DEFAULT_INDEX = 0;

    static {
        Math.pow(10.0d, 6.0d);
    }
}
