/*
 * Four visibility phases: transitional HIDING and SHOWING, settled HIDDEN and SHOWN.
 */
package app.core;

public enum VisibilityState {
    HIDING,
    HIDDEN,
    SHOWING,
    SHOWN
}
