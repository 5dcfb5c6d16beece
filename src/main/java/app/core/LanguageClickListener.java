package app.core;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

/**
 * Language option in the settings screen: kind 0 picks English ("en"), kind 1 Arabic ("ar").
 * The choice is stored under "language", the tapped option is styled as selected and the other
 * as not, and the activity is recreated so every screen picks up the new labels and direction.
 */
public final class LanguageClickListener implements View.OnClickListener {
    public final int kind;
    public final SettingsFragment fragment;
    public final TextView selected;
    public final TextView other;

    public LanguageClickListener(SettingsFragment fragment, TextView selected, TextView other, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.selected = selected;
        this.other = other;
    }

    @Override
    public final void onClick(View view) {
        String language = this.kind == 0 ? "en" : "ar";
        SharedPreferences prefs = this.fragment.prefs;
        if (prefs == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }
        // Tapping the language already in use changes nothing.
        if (language.equals(prefs.getString("language", "en"))) {
            return;
        }
        prefs.edit().putString("language", language).apply();
        this.fragment.applyOptionStyle(this.selected, true);
        this.fragment.applyOptionStyle(this.other, false);
        this.fragment.requireActivity().recreate();
    }
}
