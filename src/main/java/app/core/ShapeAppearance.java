package app.core;

public final class ShapeAppearance {
    public static final FixedCornerSize ZERO_CORNER = new FixedCornerSize(0.0f);
    public final Result topLeft;
    public final Result topRight;
    public final Result bottomRight;
    public final Result bottomLeft;

    /**
     * The parameter order (topLeft, bottomLeft, topRight, bottomRight) differs from the field
     * order, so pass the corners accordingly.
     */
    public ShapeAppearance(Result topLeft, Result bottomLeft, Result topRight, Result bottomRight) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomRight = bottomRight;
        this.bottomLeft = bottomLeft;
    }
}
