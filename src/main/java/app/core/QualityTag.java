package app.core;

/** A quality badge of a channel stream (e.g. "HD"): label, badge colour and description. */
public final class QualityTag {
    public final String label;
    public final int color;
    public final String description;

    public QualityTag(String label, int color, String description) {
        this.label = label;
        this.color = color;
        this.description = description;
    }
}
