/*
 * Lets an implementer receive a Material ShapeAppearanceModel through one setter.
 */
package app.core;

import com.google.android.material.shape.ShapeAppearanceModel;

public interface ShapeAppearanceHost {
    void setShapeAppearanceModel(ShapeAppearanceModel baseStyle);
}
