/*
 * Forwards to Typeface.create with a base typeface, an int weight and an italic flag.
 */
package app.core;

import android.graphics.Typeface;

public abstract class TypefaceUtils {
    public static Typeface create(Typeface typeface, int i, boolean z) {
        return Typeface.create(typeface, i, z);
    }
}
