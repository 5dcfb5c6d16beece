/*
 * Reads one size-bounded variant entry from layout XML: up to four size bounds and an optional
 * resource reference. When the reference is a layout, that layout is inflated and captured as a
 * snapshot. isWithin then tests a width and height against the bounds, treating each unset bound
 * as absent.
 */
package app.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.Xml;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintsAttributes {
    /**
     * NaN marks an unset bound. isWithin skips every NaN check, so an entry with no bounds matches
     * any size.
     */
    public float minWidth = Float.NaN;
    public float minHeight = Float.NaN;
    public float maxWidth = Float.NaN;
    public float maxHeight = Float.NaN;
    public int layoutId = -1;
    public LayoutSnapshot layout;

    public ConstraintsAttributes(Context context, XmlResourceParser parser) {
        String tag;
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(Xml.asAttributeSet(parser), StyleableIds.CONSTRAINTS_ATTRS);
        int size = obtainStyledAttributes.getIndexCount();
        for (int i = 0; i < size; i++) {
            // Indices are positions in StyleableIds.CONSTRAINTS_ATTRS: 0 is the reference, and 1
            // to 4 are max height, min height, max width and min width.
            int attr = obtainStyledAttributes.getIndex(i);
            if (attr == 0) {
                int resourceId = obtainStyledAttributes.getResourceId(attr, layoutId);
                layoutId = resourceId;
                // Only a reference whose type name is layout is inflated and captured. Any other
                // type still sets layoutId but leaves layout null.
                tag = context.getResources().getResourceTypeName(resourceId);
                context.getResources().getResourceName(resourceId);
                if ("layout".equals(tag)) {
                    LayoutSnapshot layoutSnapshot = new LayoutSnapshot();
                    layout = layoutSnapshot;
                    // The layout is inflated without a parent, and the cast requires its root view
                    // to be a ConstraintLayout.
                    layoutSnapshot.capture((ConstraintLayout) LayoutInflater.from(context).inflate(resourceId, null));
                }
            } else if (attr == 1) {
                maxHeight = obtainStyledAttributes.getDimension(attr, maxHeight);
            } else if (attr == 2) {
                minHeight = obtainStyledAttributes.getDimension(attr, minHeight);
            } else if (attr == 3) {
                maxWidth = obtainStyledAttributes.getDimension(attr, maxWidth);
            } else if (attr == 4) {
                minWidth = obtainStyledAttributes.getDimension(attr, minWidth);
            }
        }
        // Releases the TypedArray after every index has been read; it must not be used afterwards.
        obtainStyledAttributes.recycle();
    }

    /**
     * Bounds are inclusive. With minWidth 100 and maxWidth 200, widths 100 and 200 pass, while 99
     * and 201 fail.
     */
    public final boolean isWithin(float width, float height) {
        if (!Float.isNaN(minWidth) && width < minWidth) {
            return false;
        }
        if (!Float.isNaN(minHeight) && height < minHeight) {
            return false;
        }
        if (!Float.isNaN(maxWidth) && width > maxWidth) {
            return false;
        }
        return Float.isNaN(maxHeight) || !(height > maxHeight);
    }
}
