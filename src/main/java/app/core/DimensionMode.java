/*
 * Enumerates four sizing modes a dimension can take.
 */
package app.core;

public enum DimensionMode {
    FIXED,
    WRAP_CONTENT,
    MATCH_CONSTRAINT,
    MATCH_PARENT;

    private DimensionMode() {
    }
}
