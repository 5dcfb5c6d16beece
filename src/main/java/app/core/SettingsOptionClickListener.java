package app.core;

import android.view.View;
import android.widget.TextView;

import com.ixlerix.app.MainActivity;

/**
 * Option buttons of the main-screen settings dialog, by kind: 0 Arabic and 1 English (first is the
 * Arabic button, second the English one), 2 dark and 3 light (first dark, second light). The choice
 * is stored in prefs at once and the pair is restyled; "Save & Restart" applies it.
 */
public final class SettingsOptionClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final TextView first;
    public final TextView second;
    public final int kind;

    public SettingsOptionClickListener(MainActivity activity, TextView first, TextView second, int kind) {
        this.activity = activity;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
            case 1: {
                String language = this.kind == 0 ? "ar" : "en";
                this.activity.prefs.edit().putString("language", language).apply();
                MainActivity.styleLanguageToggle(this.first, this.second, language);
                return;
            }
            default: {
                String theme = this.kind == 2 ? "dark" : "light";
                this.activity.prefs.edit().putString("theme", theme).apply();
                MainActivity.styleThemeToggle(this.first, this.second, theme);
                return;
            }
        }
    }
}
