/*
 * Maps a descendant view's bounds into an ancestor ViewGroup's coordinates, using per-thread
 * reused Matrix and RectF objects.
 */
package app.core;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public abstract class ViewGroupUtils {

    /**
     * Holds one Matrix per thread, so concurrent callers never share one and repeat calls allocate
     * nothing.
     */
    public static final ThreadLocal matrixCache = new ThreadLocal();

    public static final ThreadLocal rectFCache = new ThreadLocal();


    public static void getDescendantRect(ViewGroup parent, View descendant, Rect out) {
        out.set(0, 0, descendant.getWidth(), descendant.getHeight());
        mapRectToGroup(parent, descendant, out);
    }

    /**
     * Recurses up to childGroup first, so each view's offset, scroll and own matrix are applied
     * after those of the views inside it.
     */
    public static void prepareMatrixForView(ViewGroup childGroup, View child, Matrix m) {
        ViewParent parent = child.getParent();
        if ((parent instanceof View) && (parent != childGroup)) {
            View vp = (View) parent;
            prepareMatrixForView(childGroup, vp, m);
            m.preTranslate(-vp.getScrollX(), -vp.getScrollY());
        }

        m.preTranslate(child.getLeft(), child.getTop());
        if (!child.getMatrix().isIdentity()) {
            m.preConcat(child.getMatrix());
        }
    }

    public static void mapRectToGroup(ViewGroup childGroup, View child, Rect out) {
        Matrix matrix = (Matrix) matrixCache.get();
        if (matrix == null) {
            matrix = new Matrix();
            matrixCache.set(matrix);
        } else {
            // A reused matrix still holds the previous call's transform and must be cleared.
            matrix.reset();
        }
        prepareMatrixForView(childGroup, child, matrix);

        ThreadLocal threadLocal = rectFCache;
        RectF rectF = (RectF) threadLocal.get();
        if (rectF == null) {
            rectF = new RectF();
            threadLocal.set(rectF);
        }

        rectF.set(out);
        matrix.mapRect(rectF);
        // Adding 0.5 then truncating rounds positive values, e.g. 10.6 becomes 11, while -0.6
        // becomes 0 because truncation goes toward zero.
        out.set((int) (rectF.left + 0.5f),
                (int) (rectF.top + 0.5f),
                (int) (rectF.right + 0.5f),
                (int) (rectF.bottom + 0.5f));
    }
}
