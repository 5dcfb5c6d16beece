/*
 * Shows text upper-cased by the locale field while leaving the underlying text unchanged; a null
 * source stays null, and focus changes do nothing.
 */
package app.core;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import java.util.Locale;

public final class AllCapsTransformation implements TransformationMethod {
    public Locale locale;

    @Override
    public final CharSequence getTransformation(CharSequence source, View view) {
        return source != null ? source.toString().toUpperCase(this.locale) : null;
    }

    @Override
    public final void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {
    }
}
