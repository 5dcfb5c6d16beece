/*
 * Keeps a path, paints and three alpha levels of one base color for drawing shadows; the
 * constructor sets a default base color before building the fill paints.
 */
package app.core;

import android.graphics.Paint;
import android.graphics.Path;
import androidx.core.graphics.ColorUtils;

public final class ShadowColorHelper {
    public int mediumColor;
    public int strongColor;
    public int weakColor;
    public final Path path = new Path();
    public final Paint clearPaint = new Paint();
    public final Paint solidPaint = new Paint();
    public final Paint fillPaint;
    public final Paint shadowPaint;
    public static final int[] threeColors = new int[3];
    public static final float[] threeStops = {0.0f, 0.5f, 1.0f};
    public static final int[] fourColors = new int[4];
    public static final float[] fourStops = {0.0f, 0.0f, 0.5f, 1.0f};

    public ShadowColorHelper() {
        setBaseColor(-16777216);
        this.clearPaint.setColor(0);
        // Flag 4 is Paint.DITHER_FLAG; shadowPaint starts as a copy of fillPaint's settings.
        this.fillPaint = new Paint(4);
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.shadowPaint = new Paint(this.fillPaint);
    }

    public final void setBaseColor(int color) {
        // Alphas 68, 20 and 0 out of 255 give strong, medium and fully transparent versions of the
        // same RGB; only the strong one goes to solidPaint.
        this.strongColor = ColorUtils.setAlphaComponent(color, 68);
        this.mediumColor = ColorUtils.setAlphaComponent(color, 20);
        this.weakColor = ColorUtils.setAlphaComponent(color, 0);
        this.solidPaint.setColor(this.strongColor);
    }
}
