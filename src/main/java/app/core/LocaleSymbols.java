/*
 * Returns the ICU decimal formatting symbols, such as separators, for the given locale.
 */
package app.core;

import android.icu.text.DecimalFormatSymbols;

import java.util.Locale;

public abstract class LocaleSymbols {

    public static DecimalFormatSymbols getSymbols(Locale locale) {
        return DecimalFormatSymbols.getInstance(locale);
    }
}
