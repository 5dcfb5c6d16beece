package core;

/** A genre filter of the channel screen: its key and its label. */
public final class FilterOption {
    public final String key;
    public final String label;

    public FilterOption(String key, String label) {
        this.key = key;
        this.label = label;
    }
}
