/*
 * Four visibility levels declared from PUBLIC to PRIVATE, with ordinals 0 to 3 in that order.
 */
package app.core;

public enum Visibility {
    PUBLIC,
    PROTECTED,
    INTERNAL,
    PRIVATE;
}
