/*
 * Immutable list item that pairs a source with an index, a count and a text label; it holds data
 * only.
 */
package app.core;

public final class ItemEntry implements ListItem {

    public final Source source;
    public final int index;
    public final int count;
    public final String label;

    public ItemEntry(Source source, int index, int count, String label) {
        this.source = source;
        this.index = index;
        this.count = count;
        this.label = label;
    }
}
