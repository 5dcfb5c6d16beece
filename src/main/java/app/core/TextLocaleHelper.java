/*
 * Static wrappers over two platform calls: building a LocaleList from a comma-separated string of
 * BCP 47 language tags, and setting a TextView's text locales from such a list.
 */
package app.core;

import android.os.LocaleList;
import android.widget.TextView;

public abstract class TextLocaleHelper {
    public static LocaleList localeListForTags(String str) {
        return LocaleList.forLanguageTags(str);
    }

    public static void setTextLocales(TextView textView, LocaleList localeList) {
        textView.setTextLocales(localeList);
    }
}
