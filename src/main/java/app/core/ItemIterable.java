/*
 * Marker type adding nothing to the raw, untyped Iterable it extends.
 */
package app.core;

public interface ItemIterable extends Iterable {
}
