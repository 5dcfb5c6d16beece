/*
 * Adds a pointed bump to an AnimationTarget path: an arc step, then two straight lines meeting at
 * a peak over center.
 */
package app.core;

public final class ArcEdgeShape extends PlayerLauncher {
    public final float radius;

    public ArcEdgeShape(float size) {
        super(0);
        this.radius = size - 0.001f;
    }

    @Override
    public final void applyAlpha(float length, float center, float progress, AnimationTarget animationTarget) {
        // With radius 10, halfDiagonal and rise are both about 7.07 and offsetY about -4.14, so
        // the lines run from (center-7.07, 2.93) to (center, -4.14) to (center+7.07, 2.93).
        double d = this.radius;
        float halfDiagonal = (float) ((Math.sqrt(2.0d) * d) / 2.0d);
        float rise = (float) Math.sqrt(Math.pow(d, 2.0d) - Math.pow(halfDiagonal, 2.0d));
        float offsetY = (float) (-((Math.sqrt(2.0d) * d) - d));
        animationTarget.arcTo(center - halfDiagonal, offsetY + rise, 270.0f, 0.0f);
        animationTarget.lineTo(center, offsetY);
        animationTarget.lineTo(center + halfDiagonal, offsetY + rise);
    }
}
