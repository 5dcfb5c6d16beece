/*
 * Shows the channel list, filtered first by genre and then by category chip, and handles
 * fullscreen, theme and remote keys. onCreate loads the shared preferences, applies night mode
 * before inflating the layout, goes fullscreen and hands control to SecurityGuard.verify with a
 * task bound to this activity. The filters share state through selectedGenre, selectedCategoryId,
 * categories and allChannels. rebuildCategoryChips offers only categories present in the genre
 * subset, and refreshChannelList narrows that subset by the chosen category. The view fields must
 * be bound before either of those two runs.
 */
package com.ixlerix.app;

import app.core.ChannelAdapter;
import app.core.ChannelClickListener2;

import androidx.appcompat.app.AppCompatDelegate;

import kotlin.collections.CollectionsKt;

import app.core.BackgroundTask;
import app.core.ChipCheckListener;
import core.FilterOption;
import app.core.BaseActivity;
import app.core.SecurityGuard;
import app.core.InsetsHelper;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.ixlerix.app.models.Category;
import com.ixlerix.app.models.Channel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class MainActivity extends BaseActivity {

    /**
     * Fixed genre options, each a key and an English label; "all" is the key filterByGenre treats
     * as no filter.
     */
    public static final List<FilterOption> CATEGORIES = CollectionsKt.listOf(new FilterOption[]{
        new FilterOption("all", "All Channels"),
        new FilterOption("general", "General"),
        new FilterOption("sports", "Sports"),
        new FilterOption("movies", "Movie Channels"),
        new FilterOption("documentary", "Documentary"),
        new FilterOption("religious", "Religious"),
        new FilterOption("kids", "Kids"),
        new FilterOption("series", "Series Channels"),
        new FilterOption("news", "News")
    });

    public SharedPreferences prefs;
    public LinearLayout emptyLayout;
    public RecyclerView channelsList;
    public ProgressBar loadingBar;
    public TextView titleView;
    public ChipGroup chipGroup;
    public ImageView headerLogo;
    public String selectedGenre = "all";
    public String selectedCategoryId = null;
    public boolean needsRefresh;
    /**
     * Typed as Object but cast to Iterable<Category> when chips are built, so anything stored here
     * must be an iterable of Category.
     */
    public Object categories = Collections.emptyList();
    public List<Channel> allChannels = Collections.emptyList();

    /**
     * For "all" this returns allChannels itself, not a copy; otherwise it returns a new list of
     * channels whose genre equals selectedGenre, e.g. genres sports, news, sports with "sports"
     * give two. Callers must not modify the result, since the default allChannels is immutable.
     */
    public final List<Channel> filterByGenre() {
        if (Objects.equals(selectedGenre, "all")) return allChannels;
        List<Channel> filtered = new ArrayList<>();
        for (Channel ch : allChannels) {
            if (Objects.equals(ch.getGenre(), selectedGenre)) {
                filtered.add(ch);
            }
        }
        return filtered;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = getSharedPreferences("MoodTVPrefs", MODE_PRIVATE);
        // Runs before setContentView so the layout is inflated under the chosen night mode.
        applyTheme();
        setContentView(R.layout.activity_main);
        applyFullscreen();

        SecurityGuard.verify(this, new BackgroundTask(this, 6));
    }

    @Override
    public final void onResume() {
        super.onResume();
        applyFullscreen();
        if (needsRefresh) {
            SecurityGuard.showPendingDialog(this);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (needsRefresh) {
        }
    }

    public final void applyTheme() {
        // A missing value counts as dark; any stored value other than "dark" yields day mode.
        String theme = prefs.getString("theme", "dark");
        // 2 selects night mode, 1 selects day mode
        AppCompatDelegate.setDefaultNightMode(
            Objects.equals(theme, "dark")
                ? 2
                : 1
        );
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reapplies fullscreen when focus returns, since bars hidden earlier can come back while
        // focus is elsewhere.
        if (hasFocus) applyFullscreen();
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Only key-down events are handled here; key-up events and other keys reach the default
        // dispatch.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_BACK:
                    // Back calls finishAffinity, closing this activity and those beneath it in the
                    // task, instead of the usual single step back.
                    finishAffinity();
                    return true;
                case KeyEvent.KEYCODE_DPAD_CENTER:
                case KeyEvent.KEYCODE_ENTER:
                    // Center and Enter click the focused view and are consumed even when nothing
                    // has focus.
                    View focused = getCurrentFocus();
                    if (focused != null) focused.performClick();
                    return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    public final void rebuildCategoryChips() {
        // The listener is detached before rebuilding and reattached at the end, so the setChecked
        // calls below do not fire it.
        chipGroup.removeAllViews();
        chipGroup.setOnCheckedStateChangeListener(null);

        List<Category> visibleCategories = new ArrayList<>();
        // Keeps only categories with at least one channel in the current genre. With categories A
        // and B, and genre channels only in A, the chips are All and A.
        for (Category cat : (Iterable<Category>) categories) {
            boolean hasChannels = false;
            for (Channel ch : filterByGenre()) {
                if (Objects.equals(ch.getCategoryId(), cat.getId())) {
                    hasChannels = true;
                    break;
                }
            }
            if (hasChannels) visibleCategories.add(cat);
        }

        Chip allChip = createChip(
            Objects.equals(prefs.getString("language", "en"), "ar") ? "الكل" : "All", null);
        // All is checked when no category is chosen. If selectedCategoryId names a category hidden
        // by the genre filter, no chip ends up checked.
        allChip.setChecked(selectedCategoryId == null);
        chipGroup.addView(allChip);

        for (Category cat : visibleCategories) {
            Chip chip = createChip(cat.getName(), cat.getId());
            chip.setChecked(Objects.equals(selectedCategoryId, cat.getId()));
            chipGroup.addView(chip);
        }

        chipGroup.setOnCheckedStateChangeListener(new ChipCheckListener(this, 3));
    }

    public final Chip createChip(String text, String categoryId) {
        Chip chip = new Chip(this);
        chip.setText(text);
        // The tag stores the category id, null for the All chip, so each chip keeps its category.
        chip.setTag(categoryId);
        chip.setCheckable(true);
        chip.setFocusable(true);
        chip.setChipBackgroundColor(chip.getResources().getColorStateList(R.color.chip_bg_selector, null));
        chip.setTextColor(chip.getResources().getColorStateList(R.color.chip_text_selector, null));
        chip.setChipStrokeWidth(1.5f);
        chip.setChipStrokeColor(chip.getResources().getColorStateList(R.color.chip_stroke_selector, null));
        // Sizes are in dp scaled by density: at density 2 the radius is 40 px and the minimum
        // height 72 px; setTextSize(float) takes sp.
        chip.setChipCornerRadius(20 * chip.getResources().getDisplayMetrics().density);
        float minHeight = 36 * chip.getResources().getDisplayMetrics().density;
        chip.setChipMinHeight(minHeight);
        chip.setTextSize(14);
        return chip;
    }

    public static void styleLanguageToggle(TextView ar, TextView en, String lang) {
        // Any language other than "ar" highlights the English toggle; styleThemeToggle does the
        // same for any theme other than "dark".
        if (lang.equals("ar")) {
            ar.setBackgroundColor(Color.parseColor("#6200EE"));
            ar.setTextColor(Color.WHITE);
            en.setBackgroundColor(Color.parseColor("#333333"));
            en.setTextColor(Color.GRAY);
        } else {
            en.setBackgroundColor(Color.parseColor("#6200EE"));
            en.setTextColor(Color.WHITE);
            ar.setBackgroundColor(Color.parseColor("#333333"));
            ar.setTextColor(Color.GRAY);
        }
    }

    public static void styleThemeToggle(TextView dark, TextView light, String theme) {
        if (theme.equals("dark")) {
            dark.setBackgroundColor(Color.parseColor("#6200EE"));
            dark.setTextColor(Color.WHITE);
            light.setBackgroundColor(Color.parseColor("#333333"));
            light.setTextColor(Color.GRAY);
        } else {
            light.setBackgroundColor(Color.parseColor("#6200EE"));
            light.setTextColor(Color.WHITE);
            dark.setBackgroundColor(Color.parseColor("#333333"));
            dark.setTextColor(Color.GRAY);
        }
    }

    public final void applyFullscreen() {
        // Android 11 and later hide the bars via the controller. Older versions use flags, which
        // here also include LAYOUT_HIDE_NAVIGATION.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            final android.view.WindowInsetsController controller = getWindow().getInsetsController();
            if (controller != null) {
                controller.hide(android.view.WindowInsets.Type.statusBars()
                    | android.view.WindowInsets.Type.navigationBars());
                InsetsHelper.configureBars(controller);
            }
        } else {
            getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            );
        }
        // Keeps the screen awake while this window is shown; adding the flag again on each call is
        // harmless.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public final void refreshChannelList() {
        // Applies the genre filter, then the category filter when one is chosen: genre channels
        // with categories A, B, A and selectedCategoryId A leave two. An empty result swaps the
        // grid for the empty layout. Otherwise a new adapter with a click listener bound to this
        // activity replaces the old one.
        List<Channel> baseChannels = filterByGenre();
        List<Channel> filtered;
        if (selectedCategoryId == null) {
            filtered = baseChannels;
        } else {
            filtered = new ArrayList<>();
            for (Channel ch : baseChannels) {
                if (Objects.equals(ch.getCategoryId(), selectedCategoryId)) {
                    filtered.add(ch);
                }
            }
        }
        if (filtered.isEmpty()) {
            channelsList.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            channelsList.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            channelsList.setAdapter(new ChannelAdapter(
                filtered, new ChannelClickListener2(this, 0), 0));
        }
    }
}
