package app.core;

/**
 * Implemented by objects whose shape appearance is set from a BaseStyle.
 */
public interface ShapeAppearanceHost {
    void setShapeAppearanceModel(BaseStyle baseStyle);
}
