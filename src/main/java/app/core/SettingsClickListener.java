/*
 * Handles clicks from the main activity. It can start the search screen, build and show a settings
 * dialog, or pop up a category filter menu. The dialog reads language and theme from the
 * activity's preferences to choose its strings and to style the toggle buttons. It then wires the
 * toggles to SettingsOptionClickListener, Save to ClickHandler and Close to DismissClickListener,
 * each holding the dialog or the activity. Only the settings branch reads prefs, and it throws if
 * that property is still uninitialized.
 */
package app.core;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.Window;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.ixlerix.app.MainActivity;
import com.ixlerix.app.R;
import com.ixlerix.app.SearchActivity;

import core.FilterOption;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsClickListener implements View.OnClickListener {
    public final int kind;
    public final MainActivity activity;

    public SettingsClickListener(MainActivity mainActivity, int i) {
        this.kind = i;
        this.activity = mainActivity;
    }

    // kind 0 opens search, 1 shows the settings dialog, any other value shows the category menu.
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.startActivity(new Intent(activity, SearchActivity.class));
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                SharedPreferences preferences = activity.prefs;
                // prefs is a late-initialized property, so reading it before it is set throws here
                // instead of continuing with null.
                if (preferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("prefs");
                    throw null;
                }
                String defaultLanguage = "en";
                // Only the exact value "ar" selects the alternate strings; a missing key falls
                // back to "en" and so gives the English labels.
                boolean arabic = Intrinsics.areEqual(preferences.getString("language", "en"), "ar");
                Dialog dialog = new Dialog(activity);
                // Feature 1 is Window.FEATURE_NO_TITLE, and it has to be requested before
                // setContentView.
                dialog.requestWindowFeature(1);
                dialog.setContentView(R.layout.dialog_settings);
                Window window = dialog.getWindow();
                if (window != null) {
                    // Width is 85% of the screen width, so 1080 px gives 918, and height -2 is
                    // WRAP_CONTENT.
                    window.setLayout((int) (activity.getResources().getDisplayMetrics().widthPixels * 0.85), -2);
                }
                Window window2 = dialog.getWindow();
                if (window2 != null) {
                    window2.setBackgroundDrawableResource(android.R.color.transparent);
                }
                ((TextView) dialog.findViewById(R.id.tvSettingsTitle))
                        .setText(arabic ? "\u0627\u0644\u0625\u0639\u062f\u0627\u062f\u0627\u062a" : "Settings");
                TextView langLabel = (TextView) dialog.findViewById(R.id.tvLangLabel);
                TextView arabicButton = (TextView) dialog.findViewById(R.id.btnArabic);
                TextView englishButton = (TextView) dialog.findViewById(R.id.btnEnglish);
                langLabel.setText(arabic ? "\u0627\u0644\u0644\u063a\u0629" : "Language");
                // The two language buttons get fixed labels whatever the current language is.
                arabicButton.setText("\u0627\u0644\u0639\u0631\u0628\u064a\u0629");
                englishButton.setText("English");
                SharedPreferences preferences2 = activity.prefs;
                if (preferences2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("prefs");
                    throw null;
                }
                String language = preferences2.getString("language", "en");
                // A null stored value falls back to "en" before the toggle pair is styled; the
                // theme below falls back to "dark" in the same way.
                MainActivity.styleLanguageToggle(arabicButton, englishButton, language != null ? language : defaultLanguage);
                // Kinds 0 and 1 go to the language buttons and kinds 2 and 3 to the theme buttons,
                // and each listener receives both buttons of its pair.
                arabicButton.setOnClickListener(new SettingsOptionClickListener(activity, arabicButton, englishButton, 0));
                englishButton.setOnClickListener(new SettingsOptionClickListener(activity, arabicButton, englishButton, 1));
                TextView themeLabel = (TextView) dialog.findViewById(R.id.tvThemeLabel);
                TextView darkButton = (TextView) dialog.findViewById(R.id.btnDark);
                TextView lightButton = (TextView) dialog.findViewById(R.id.btnLight);
                themeLabel.setText(arabic ? "\u0627\u0644\u0645\u0638\u0647\u0631" : "Theme");
                darkButton.setText(arabic ? "\u062f\u0627\u0643\u0646" : "Dark");
                lightButton.setText(arabic ? "\u0641\u0627\u062a\u062d" : "Light");
                SharedPreferences preferences3 = activity.prefs;
                if (preferences3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("prefs");
                    throw null;
                }
                String theme = preferences3.getString("theme", "dark");
                MainActivity.styleThemeToggle(darkButton, lightButton, theme != null ? theme : "dark");
                darkButton.setOnClickListener(new SettingsOptionClickListener(activity, darkButton, lightButton, 2));
                lightButton.setOnClickListener(new SettingsOptionClickListener(activity, darkButton, lightButton, 3));
                TextView versionView = (TextView) dialog.findViewById(R.id.tvVersion);
                // If reading the package version fails, the label keeps only the app name.
                try {
                    versionView.setText("Mood TV v"
                            + activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName);
                } catch (Exception e) {
                    versionView.setText("Mood TV");
                }
                TextView saveButton = (TextView) dialog.findViewById(R.id.btnSave);
                saveButton.setText(arabic
                        ? "\u062d\u0641\u0638 \u0648\u0625\u0639\u0627\u062f\u0629 \u0627\u0644\u062a\u0634\u063a\u064a\u0644"
                        : "Save & Restart");
                // Save is handled by ClickHandler kind 13, which receives the dialog and the
                // activity.
                saveButton.setOnClickListener(new ClickHandler(dialog, activity, 13));
                TextView closeButton = (TextView) dialog.findViewById(R.id.btnClose);
                closeButton.setText(arabic ? "\u0625\u063a\u0644\u0627\u0642" : "Close");
                closeButton.setOnClickListener(new DismissClickListener(dialog, 0));
                dialog.show();
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The popup is anchored to the clicked view, so a null view throws here first.
                Intrinsics.checkNotNull(view);
                PopupMenu popupMenu = new PopupMenu(activity, view);
                int i = 0;
                for (Object category : MainActivity.CATEGORIES) {
                    int next = i + 1;
                    // Overflow guard from Kotlin's indexed loop; i can only go negative after
                    // Integer.MAX_VALUE items.
                    if (i < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    // Only the label of each option is shown.
                    String label = ((FilterOption) category).label;
                    // Each item's id and order equal its position in CATEGORIES; the third
                    // category, for example, gets id 2.
                    popupMenu.getMenu().add(0, i, i, label);
                    i = next;
                }
                // FilterMenuListener kind 1 receives the item clicks.
                popupMenu.setOnMenuItemClickListener(new FilterMenuListener(activity, 1));
                popupMenu.show();
                return;
            }
        }
    }
}
