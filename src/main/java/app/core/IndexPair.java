/*
 * Immutable holder for two int values, first and second, that serves as an Indexable.
 */
package app.core;

public final class IndexPair implements Indexable {
    public final int first;
    public final int second;

    public IndexPair(final int first, final int second) {
        this.first = first;
        this.second = second;
    }
}
