package app.core;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Outline for clipping person photos: kind 1 is a circle (oval over the view bounds); kind 2 a
 * rounded rectangle with a corner radius of a quarter of the smaller side.
 */
public final class CornerOutlineProvider extends ViewOutlineProvider {
    public final int kind;

    public CornerOutlineProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        int width = view.getWidth();
        int height = view.getHeight();
        if (this.kind == 1) {
            outline.setOval(0, 0, width, height);
        } else {
            outline.setRoundRect(0, 0, width, height, Math.min(width, height) / 4f);
        }
    }
}
