/*
 * Computes how much padding a card's shadow needs on each side; with corner padding, both sides
 * add (1 - cos 45°) × cornerRadius, e.g. shadow 4 and radius 10 give about 8.93 vertically and
 * 6.93 horizontally.
 */
package app.core;

import android.graphics.drawable.Drawable;

public abstract class CardShadowDrawable extends Drawable {


    public static final double COS_45 = Math.cos(Math.toRadians(45));


    public static float calculateVerticalPadding(float maxShadowSize, float cornerRadius, boolean addPaddingForCorners) {
        if (addPaddingForCorners) {
            // Vertical padding scales the shadow by 1.5 while horizontal uses it once, so top and
            // bottom always get more room.
            return (float) (maxShadowSize * 1.5f + (1 - COS_45) * cornerRadius);
        } else {
            return maxShadowSize * 1.5f;
        }
    }

    public static float calculateHorizontalPadding(float maxShadowSize, float cornerRadius, boolean addPaddingForCorners) {
        if (addPaddingForCorners) {
            return (float) (maxShadowSize + (1 - COS_45) * cornerRadius);
        } else {
            return maxShadowSize;
        }
    }
}
