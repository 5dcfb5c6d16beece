package core;

/** One row of the movie quality dialog: its label and stream address. */
public final class QualityOption {
    public final String label;
    public final String url;

    public QualityOption(String label, String url) {
        this.label = label;
        this.url = url;
    }
}
