/*
 * Reads the theme's elevation-overlay switch and colours once in the constructor, and
 * blendElevation uses them to tint a colour according to an elevation. A colour other than the
 * theme surface colour is returned unchanged, and so is any colour when the overlay is disabled.
 */
package app.core;

import android.content.Context;
import android.graphics.Color;

import com.ixlerix.app.R;
import androidx.core.graphics.ColorUtils;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

public final class ElevationOverlayHelper {
    /**
     * Rounds 5.1 to 5, the alpha out of 255 used for the accent layer.
     */
    public static final int ACCENT_OPACITY = (int) Math.round(5.1000000000000005);
    public final int accentColor;
    public final float density;
    public final boolean elevationOverlayEnabled;
    public final int surfaceColor;
    public final int overlayColor;

    /**
     * Each attribute falls back to false or 0 when the theme lacks it; a 0 accent colour later
     * skips the accent layer.
     */
    public ElevationOverlayHelper(Context context) {
        boolean enabled = MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
        int overlayColor = MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0);
        int accentColor = MaterialColors.getColor(context, R.attr.elevationOverlayAccentColor, 0);
        int surfaceColor = MaterialColors.getColor(context, R.attr.colorSurface, 0);
        float density = context.getResources().getDisplayMetrics().density;

        this.elevationOverlayEnabled = enabled;
        this.overlayColor = overlayColor;
        this.accentColor = accentColor;
        this.surfaceColor = surfaceColor;
        this.density = density;
    }

    public final int blendElevation(int originalColor, float elevation) {
        float alphaComponent;
        boolean isAlphaTransparent;
        int originalAlpha;
        if (this.elevationOverlayEnabled) {
            // Despite its name, originalAlpha holds originalColor forced opaque, so a translucent
            // surface colour still counts as the surface.
            originalAlpha = ColorUtils.setAlphaComponent(originalColor, 255);
            if (originalAlpha == surfaceColor) {
                alphaComponent = this.density;

                // A zero or negative elevation or density yields no overlay. The opaque colour
                // then comes back with its original alpha, and the accent is skipped.
                isAlphaTransparent = alphaComponent <= 0.0f || elevation <= 0.0f;

                float overlayAlpha;
                if (isAlphaTransparent) {
                    overlayAlpha = 0.0f;
                } else {
                    // Strength is (ln(1 + elevation/density) * 4.5 + 2) / 100, capped at 1.
                    // Elevation 8 at density 2 gives ln 5 ≈ 1.61; times 4.5 is 7.24, plus 2 is
                    // 9.24, so 0.0924.
                    overlayAlpha = (((float) Math.log1p(elevation / alphaComponent)) * 4.5f) + 2.0f;
                    overlayAlpha = Math.min(overlayAlpha / 100.0f, 1.0f);
                }
                int originalColorAlpha = Color.alpha(originalColor);
                int opaqueOriginalColor = ColorUtils.setAlphaComponent(originalColor, 255);
                // The overlay is layered over the opaque colour, with the accent composited on top
                // when set.
                int overlaidColor = MaterialColors.layer(opaqueOriginalColor, this.overlayColor, overlayAlpha);

                if (overlayAlpha > 0.0f && this.accentColor != 0) {
                    int semiTransparentAccentColor = ColorUtils.setAlphaComponent(this.accentColor, ACCENT_OPACITY);
                    overlaidColor = ColorUtils.compositeColors(semiTransparentAccentColor, overlaidColor);
                }
                // The original alpha is put back, so the tint never changes the colour's
                // transparency.
                return ColorUtils.setAlphaComponent(overlaidColor, originalColorAlpha);
            }
        }

        return originalColor;
    }
}
