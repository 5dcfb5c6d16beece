/*
 * PlayerLauncher variant that wraps an ArcEdgeShape and shifts its bottom edge up by a fixed
 * offset before delegating the alpha update.
 */
package app.core;

public final class OffsetEdge extends PlayerLauncher {
    public final ArcEdgeShape inner;
    public final float offsetY;

    public OffsetEdge(final ArcEdgeShape inner, final float offsetY) {
        super(0);
        this.inner = inner;
        this.offsetY = offsetY;
    }

    @Override
    public final boolean isSpecialType() {
        return true;
    }

    @Override
    public final void applyAlpha(final float top,
                                 final float bottom,
                                 final float alpha,
                                 final AnimationTarget target) {
        // Only bottom is adjusted. For example, bottom 100 with offsetY 12 reaches the inner shape
        // as 88, while top and alpha pass through unchanged.
        inner.applyAlpha(top, bottom - offsetY, alpha, target);
    }
}
