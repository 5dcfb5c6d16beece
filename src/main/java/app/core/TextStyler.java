package app.core;

import android.widget.TextView;

/**
 * Small text helpers: style() sets text, colour and size (unit is a TypedValue unit, 2 = sp) in one
 * call; the others build the strings the screens show and the hash of data holders.
 */
public final class TextStyler {

    private TextStyler() {
    }

    public static void style(TextView view, String text, int color, int unit, float size) {
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(unit, size);
    }

    /** Same as style. */
    public static void apply(TextView view, String text, int color, int unit, float size) {
        style(view, text, color, unit, size);
    }

    /** Same as style. */
    public static void styleText(TextView view, String text, int color, int unit, float size) {
        style(view, text, color, unit, size);
    }

    /** prefix + value, e.g. buildKey("ch_", "12") is "ch_12". */
    public static String buildKey(String prefix, String value) {
        return prefix + value;
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    /** prefix + number, e.g. concatNumber(2, "Season ") is "Season 2". */
    public static String concatNumber(int number, String prefix) {
        return prefix + number;
    }

    /** Same as concatNumber. */
    public static String buildLabel(int number, String prefix) {
        return prefix + number;
    }

    /** prefix + number + suffix, e.g. "Season 2 Episodes". */
    public static String buildEnglishLabel(String prefix, int number, String suffix) {
        return prefix + number + suffix;
    }

    /** One step of a data-class hashCode: (hash + value.hashCode()) * multiplier. */
    public static int combineHash(int hash, int multiplier, String value) {
        return (hash + value.hashCode()) * multiplier;
    }

    /** Appends value and tail and returns the builder's text. */
    public static String appendTail(StringBuilder builder, String value, String tail) {
        builder.append(value);
        builder.append(tail);
        return builder.toString();
    }
}
