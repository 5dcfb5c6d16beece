package app.core;

/**
 * Plain mutable holder of four edges and a target, with no validation.
 */
public final class LayoutBounds {
    public int bottom;
    public int left;
    public int right;
    public RecyclerHolder target;
    public int top;
}
