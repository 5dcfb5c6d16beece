/*
 * Builds a settings screen entirely in code, in English or Arabic. onCreateView first loads the
 * "MoodTVPrefs" preferences and the isArabic flag, then assembles a toolbar, a language picker, a
 * notification toggle, two About rows and a version line inside a scrolling column. The helper
 * builders for rows, dividers, headers and option pills all call requireContext or dp, so they
 * work only while the fragment is attached. createIconRow also reads isArabic, which must already
 * be set. Clicks and focus changes are handed to separate listener classes that receive the views
 * they act on.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;

import com.ixlerix.app.R;

public final class SettingsFragment extends androidx.fragment.app.Fragment {
    /**
     * Set in onCreateView from the stored "language" key and true only when it equals "ar";
     * createIconRow reads it to pick the arrow glyph.
     */
    public boolean isArabic;
    /**
     * Assigned at the start of onCreateView; it holds the "language" and "notif_general" keys that
     * this screen reads.
     */
    public SharedPreferences prefs;

    /**
     * Builds a clickable full-width row of icon, 14 dp gap, label and arrow, and runs the given
     * action through RowClickListener when the row is clicked. Because it calls requireContext,
     * the fragment must be attached.
     */
    public final LinearLayout createIconRow(int i, String str, kotlin.jvm.functions.Function0 action) {
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        LinearLayout linearLayout = new LinearLayout(context);
        // Orientation 0 is horizontal and gravity 16 centres the children vertically.
        linearLayout.setOrientation(0);
        linearLayout.setGravity(16);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        linearLayout.setPadding(dp(20), dp(16), dp(20), dp(16));
        linearLayout.setFocusable(true);
        linearLayout.setClickable(true);
        linearLayout.setBackgroundColor(0);
        linearLayout.setOnFocusChangeListener(new FocusEffectListener(15));
        linearLayout.setOnClickListener(new RowClickListener(action));
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(i);
        imageView.setColorFilter(Color.parseColor("#AAAAAA"));
        imageView.setLayoutParams(new LinearLayout.LayoutParams(dp(24), dp(24)));
        linearLayout.addView(imageView);
        View view = new View(context);
        // Width-only spacer; a height of 0 is enough because it only separates the icon from the
        // label.
        view.setLayoutParams(new LinearLayout.LayoutParams(dp(14), 0));
        linearLayout.addView(view);
        TextView textView = new TextView(context);
        textView.setText(str);
        textView.setTextColor(Color.parseColor("#FFFFFF"));
        textView.setTextSize(2, 15.0f);
        // Width 0 with weight 1 lets the label take all free space, which pushes the arrow to the
        // trailing edge.
        textView.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1.0f));
        textView.setGravity(GravityCompat.START);
        linearLayout.addView(textView);
        TextView arrowView = new TextView(context);
        // The arrow points toward the trailing edge: left in the right-to-left Arabic layout,
        // right otherwise.
        arrowView.setText(this.isArabic ? "‹" : "›");
        arrowView.setTextColor(Color.parseColor("#666666"));
        arrowView.setTextSize(2, 20.0f);
        linearLayout.addView(arrowView);
        return linearLayout;
    }

    /**
     * Horizontal rule 1 pixel tall (pixels, not dp), inset 20 dp on both sides to line up with the
     * 20 dp padding of the icon rows.
     */
    public final View createDivider() {
        View view = new View(requireContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, 1);
        layoutParams.setMargins(dp(20), 0, dp(20), 0);
        view.setLayoutParams(layoutParams);
        view.setBackgroundColor(Color.parseColor("#2A2A2A"));
        return view;
    }

    /**
     * Converts density-independent pixels to pixels for the current screen (unit 1 is dip). The
     * cast truncates, so at density 1.5 dp(1) gives 1 px and dp(24) gives 36.
     */
    public final int dp(int i) {
        return (int) TypedValue.applyDimension(1, (float) i, getResources().getDisplayMetrics());
    }

    /**
     * Bold header with 24 dp above and 8 dp below, so it sits closer to the section it introduces
     * than to the one before it.
     */
    public final TextView createSectionHeader(String str) {
        TextView textView = new TextView(requireContext());
        textView.setText(str);
        textView.setTextColor(Color.parseColor("#E50914"));
        textView.setTextSize(2, 15.0f);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        textView.setPadding(dp(20), dp(24), dp(20), dp(8));
        textView.setGravity(GravityCompat.START);
        return textView;
    }

    /**
     * Styles an option pill as selected when z is true (solid fill, white text) or unselected
     * (dark fill, 1 dp outline, gray text). Each call makes a new GradientDrawable, so the two
     * options never share one background object.
     */
    public final void applyOptionStyle(TextView textView, boolean z) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(dp(12));
        if (z) {
            gradientDrawable.setColor(Color.parseColor("#E50914"));
        } else {
            gradientDrawable.setColor(Color.parseColor("#2A2A2A"));
            gradientDrawable.setStroke(dp(1), Color.parseColor("#444444"));
        }
        textView.setBackground(gradientDrawable);
        textView.setTextColor(z ? -1 : Color.parseColor("#999999"));
    }

    /**
     * Builds the view tree without the inflater. Prefs and isArabic are loaded first because every
     * later step reads them. The toolbar, the Language, Notifications and About sections and the
     * version line are then stacked in that order into one vertical column.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        // Mode 0 is MODE_PRIVATE.
        SharedPreferences sharedPreferences = context.getSharedPreferences("MoodTVPrefs", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        this.prefs = sharedPreferences;
        // areEqual also accepts a null stored value and yields false, so only an exact "ar"
        // switches to Arabic.
        this.isArabic = Intrinsics.areEqual(sharedPreferences.getString("language", "en"), "ar");
        ScrollView scrollView = new ScrollView(context);
        scrollView.setBackgroundColor(Color.parseColor("#121212"));
        scrollView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        // Fill viewport stretches the column to at least the screen height, so the dark background
        // also covers short content.
        scrollView.setFillViewport(true);
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(1);
        linearLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        linearLayout.setPadding(0, 0, 0, dp(20));
        // Direction 1 is right-to-left. The START gravity and marginStart used by the children
        // follow it, which mirrors the whole screen for Arabic.
        linearLayout.setLayoutDirection(this.isArabic ? 1 : 0);
        LinearLayout toolbar = new LinearLayout(context);
        toolbar.setOrientation(0);
        toolbar.setGravity(16);
        toolbar.setLayoutParams(new LinearLayout.LayoutParams(-1, dp(56)));
        toolbar.setBackgroundColor(Color.parseColor("#1A1A1A"));
        toolbar.setPadding(dp(8), 0, dp(16), 0);
        ImageView imageView = new ImageView(context);
        // A 40 dp button with 8 dp padding on each side leaves a 24 dp icon inside a larger touch
        // and focus target.
        imageView.setLayoutParams(new LinearLayout.LayoutParams(dp(40), dp(40)));
        imageView.setImageResource(R.drawable.ic_arrow_back_white);
        imageView.setColorFilter(-1);
        imageView.setPadding(dp(8), dp(8), dp(8), dp(8));
        imageView.setFocusable(true);
        imageView.setClickable(true);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imageView.setOnFocusChangeListener(new FocusEffectListener(14));
        imageView.setOnClickListener(new BackClickListener(this, 7));
        toolbar.addView(imageView);
        TextView textView = new TextView(context);
        TextStyler.styleText(textView, this.isArabic ? "الإعدادات" : "Settings", -1, 2, 20.0f);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        textView.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1.0f));
        textView.setGravity(GravityCompat.START);
        textView.setPadding(dp(8), 0, dp(8), 0);
        toolbar.addView(textView);
        linearLayout.addView(toolbar);
        linearLayout.addView(createSectionHeader(this.isArabic ? "اللغة" : "Language"));
        LinearLayout languageRow = new LinearLayout(context);
        languageRow.setOrientation(0);
        languageRow.setGravity(17);
        languageRow.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        languageRow.setPadding(dp(16), dp(12), dp(16), dp(16));
        SharedPreferences languagePrefs = this.prefs;
        // prefs was assigned a few lines earlier. This guard throws
        // UninitializedPropertyAccessException instead of going on with a null store.
        if (languagePrefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }
        String language = languagePrefs.getString("language", "en");
        // A null language is treated as English.
        if (language == null) {
            language = "en";
        }
        // An option is highlighted only when the stored code matches exactly, so a value such as
        // "fr" leaves both options unselected.
        TextView englishOption = createOptionView("English", language.equals("en"));
        TextView arabicOption = createOptionView("العربية", language.equals("ar"));
        // Each listener receives the clicked option first and the opposite option second.
        englishOption.setOnClickListener(new LanguageClickListener(this, englishOption, arabicOption, 0));
        arabicOption.setOnClickListener(new LanguageClickListener(this, arabicOption, englishOption, 1));
        languageRow.addView(englishOption);
        View view = new View(context);
        // 12 dp gap between the two options. Both have weight 1 (see createOptionView), so they
        // split the remaining width equally.
        view.setLayoutParams(new LinearLayout.LayoutParams(dp(12), 0));
        languageRow.addView(view);
        languageRow.addView(arabicOption);
        linearLayout.addView(languageRow);
        linearLayout.addView(createSectionHeader(this.isArabic ? "الإشعارات" : "Notifications"));
        String str = this.isArabic ? "الإشعارات العامة" : "General Notifications";
        Context rowContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(rowContext, "requireContext(...)");
        SharedPreferences notificationPrefs = this.prefs;
        // The notification row is built only when prefs is non-null; otherwise control falls
        // through to the throw after this block.
        if (notificationPrefs != null) {
            // Notifications count as off when the key has never been written.
            boolean z = notificationPrefs.getBoolean("notif_general", false);
            LinearLayout notificationRow = new LinearLayout(rowContext);
            notificationRow.setOrientation(0);
            notificationRow.setGravity(16);
            notificationRow.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
            notificationRow.setPadding(dp(20), dp(14), dp(20), dp(14));
            notificationRow.setBackgroundColor(0);
            notificationRow.setFocusable(true);
            notificationRow.setClickable(true);
            notificationRow.setOnFocusChangeListener(new FocusEffectListener(16));
            // Toggle switch: rounded track with a sliding round thumb
            FrameLayout frameLayout = new FrameLayout(rowContext);
            // The container has the same size as the track, 50 x 28 dp.
            frameLayout.setLayoutParams(new LinearLayout.LayoutParams(dp(50), dp(28)));
            View switchTrack = new View(rowContext);
            switchTrack.setLayoutParams(new FrameLayout.LayoutParams(dp(50), dp(28)));
            GradientDrawable gradientDrawable = new GradientDrawable();
            // A radius of 14 dp is half the 28 dp height, which gives the track rounded pill ends.
            gradientDrawable.setCornerRadius((float) dp(14));
            gradientDrawable.setColor(Color.parseColor(z ? "#E50914" : "#444444"));
            switchTrack.setBackground(gradientDrawable);
            View switchThumb = new View(rowContext);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(dp(22), dp(22));
            layoutParams.gravity = Gravity.TOP;
            // The thumb position shows the state. Off sits 3 dp from the start and on sits 25 dp
            // from it; since 25 + 22 + 3 = 50, that leaves the same 3 dp gap at the end. Using
            // marginStart mirrors this in the right-to-left layout.
            layoutParams.setMarginStart(z ? dp(25) : dp(3));
            // A 3 dp top margin, the 22 dp thumb and the 3 dp left over add up to the 28 dp track,
            // so the thumb is centred vertically.
            layoutParams.topMargin = dp(3);
            switchThumb.setLayoutParams(layoutParams);
            GradientDrawable thumbDrawable = new GradientDrawable();
            // Shape 1 is an oval, which becomes a circle on the square 22 dp thumb.
            thumbDrawable.setShape(1);
            thumbDrawable.setColor(-1);
            switchThumb.setBackground(thumbDrawable);
            frameLayout.addView(switchTrack);
            frameLayout.addView(switchThumb);
            notificationRow.addView(frameLayout);
            View spacer = new View(rowContext);
            spacer.setLayoutParams(new LinearLayout.LayoutParams(dp(14), 0));
            notificationRow.addView(spacer);
            TextView notificationLabel = new TextView(rowContext);
            notificationLabel.setText(str);
            notificationLabel.setTextColor(Color.parseColor("#FFFFFF"));
            notificationLabel.setTextSize(2, 15.0f);
            notificationLabel.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1.0f));
            notificationLabel.setGravity(GravityCompat.START);
            notificationRow.addView(notificationLabel);
            // The whole row handles clicks, not the switch alone. ChannelClickListener receives
            // the track and thumb views built above.
            notificationRow.setOnClickListener(new ChannelClickListener(this, switchTrack, switchThumb, 9));
            linearLayout.addView(notificationRow);
            linearLayout.addView(createSectionHeader(this.isArabic ? "حول التطبيق" : "About"));
            // Each About row wraps a ShareOrOpenAction built with this fragment and a different
            // number; createIconRow attaches it as the row's click action.
            linearLayout.addView(createIconRow(R.drawable.ic_telegram, this.isArabic ? "تواصل معنا" : "Contact Us", new ShareOrOpenAction(this, 0)));
            linearLayout.addView(createDivider());
            linearLayout.addView(createIconRow(R.drawable.ic_share, this.isArabic ? "مشاركة التطبيق" : "Share App", new ShareOrOpenAction(this, 1)));
            linearLayout.addView(createDivider());
            // This fallback label stays if the package lookup throws. On success, " v" and the
            // versionName are appended.
            String versionLabel = "Mood TV";
            try {
                versionLabel = "Mood TV v" + requireContext().getPackageManager().getPackageInfo(requireContext().getPackageName(), 0).versionName;
            } catch (Exception e) {
            }
            TextView versionView = new TextView(context);
            versionView.setText(versionLabel);
            versionView.setTextColor(Color.parseColor("#666666"));
            versionView.setTextSize(2, 12.0f);
            versionView.setGravity(17);
            versionView.setPadding(0, dp(24), 0, dp(16));
            linearLayout.addView(versionView);
            // Only the column is added, because a ScrollView holds a single direct child.
            scrollView.addView(linearLayout);
            return scrollView;
        }
        // Reached only when prefs is null at the notifications step; it throws instead of
        // returning a view.
        Intrinsics.throwUninitializedPropertyAccessException("prefs");
        throw null;
    }

    /**
     * Builds one language choice as bold centred text that is focusable for key navigation. Width
     * 0 with weight 1 makes the options share their row equally, and applyOptionStyle sets its
     * first look from z.
     */
    public final TextView createOptionView(String str, boolean z) {
        TextView textView = new TextView(requireContext());
        textView.setText(str);
        textView.setTextSize(2, 16.0f);
        textView.setGravity(17);
        textView.setPadding(dp(24), dp(14), dp(24), dp(14));
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        textView.setFocusable(true);
        textView.setClickable(true);
        textView.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1.0f));
        textView.setOnFocusChangeListener(new FocusChangeListener(this, 6));
        applyOptionStyle(textView, z);
        return textView;
    }
}
