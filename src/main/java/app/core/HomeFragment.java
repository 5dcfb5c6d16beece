/*
 * Builds the home screen entirely in code. It makes a scrolling column with a featured-items
 * slider, a loading spinner and seven titled horizontal sections, each created hidden. A
 * HomeFragmentCallback sets up each section's list. When the view is created, it shows the spinner
 * and starts four loads: two through MovieApi.getMovieList and two through
 * MovieApi.runInBackground, each with a callback bound to this fragment. startAutoScroll fills the
 * slider once and posts a delayed task on a main-looper handler. onDestroyView removes the posted
 * tasks and resets the started flag, so a new view can start again.
 */
package app.core;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;

import kotlin.text.StringsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class HomeFragment extends Fragment {
    /**
     * Assigned in onCreateView; startAutoScroll skips setting the adapter while this is null.
     */
    public ViewPager2 pager;
    public ProgressBar loadingIndicator;
    public LinearLayout channelsSection;
    public LinearLayout moviesSection;
    public LinearLayout seriesSection;
    public LinearLayout newMoviesSection;
    public LinearLayout latestEpisodesSection;
    public LinearLayout todayMatchesSection;
    public LinearLayout animeSection;
    public RecyclerView sectionList1;
    public RecyclerView sectionList2;
    public RecyclerView sectionList3;
    public RecyclerView sectionList4;
    public RecyclerView sectionList5;
    public RecyclerView sectionList6;
    public RecyclerView sectionList7;

    /**
     * Both handlers use the main looper, so the tasks they post run on the UI thread.
     */
    public final Handler delayedHandler = new Handler(Looper.getMainLooper());
    /**
     * Removed from delayedHandler in onDestroyView when set.
     */
    public DailyRefreshTask delayedTask;
    public final Handler autoScrollHandler = new Handler(Looper.getMainLooper());
    public DailyRefreshTask autoScrollTask;
    /**
     * Guards startAutoScroll so it fills the slider and posts its task only once per view;
     * onDestroyView resets it.
     */
    public boolean autoScrollStarted;

    /**
     * Source for the slider; startAutoScroll does nothing while this list is empty.
     */
    public final ArrayList featuredItems = new ArrayList<>();
    /**
     * Keywords for isAnimation: one English word and several Arabic ones.
     */
    public final List<String> animationKeywords = CollectionsKt.listOf(new String[]{"animation", "رسوم متحركة", "أنيمي", "أنيميشن", "انمي", "انيميشن"});

    // Maps a competition name (English or Arabic) to a priority rank.
    public static final int leagueCategoryId(HomeFragment fragment, String str) {
        // Lowercasing with Locale.ROOT makes matching ignore case without locale-specific rules.
        // The checks run in a fixed order, and the first match returns its rank.
        String lowerCase = str.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        // World Cup is tested before the broader "world" check at rank 15, so a name containing
        // "world cup" gets 1, not 15.
        if (StringsKt.contains(lowerCase, "world cup", false) || StringsKt.contains(lowerCase, "\u0643\u0623\u0633 \u0627\u0644\u0639\u0627\u0644\u0645", false)) {
            return 1;
        }
        if (!StringsKt.contains(lowerCase, "champions league", false)) {
            if (!StringsKt.contains(lowerCase, "\u062f\u0648\u0631\u064a \u0623\u0628\u0637\u0627\u0644", false)) {
                // "euro" alone would also match Europa League names, so those are excluded here.
                // For example, "UEFA Europa League" falls through to rank 13 instead of 3.
                if ((StringsKt.contains(lowerCase, "euro", false) && !StringsKt.contains(lowerCase, "europa league", false)) || StringsKt.contains(lowerCase, "\u0623\u0648\u0631\u0648\u0628\u0627", false) || StringsKt.contains(lowerCase, "european championship", false)) {
                    return 3;
                }
                if (!StringsKt.contains(lowerCase, "copa america", false)) {
                    if (!StringsKt.contains(lowerCase, "\u0643\u0648\u0628\u0627 \u0623\u0645\u0631\u064a\u0643\u0627", false)) {
                        if (StringsKt.contains(lowerCase, "africa", false) || StringsKt.contains(lowerCase, "\u0623\u0641\u0631\u064a\u0642\u064a\u0627", false) || StringsKt.contains(lowerCase, "afcon", false)) {
                            return 5;
                        }
                        if (!StringsKt.contains(lowerCase, "premier league", false)) {
                            if (!StringsKt.contains(lowerCase, "\u0627\u0644\u062f\u0648\u0631\u064a \u0627\u0644\u0625\u0646\u062c\u0644\u064a\u0632\u064a", false)) {
                                if (StringsKt.contains(lowerCase, "la liga", false) || StringsKt.contains(lowerCase, "\u0627\u0644\u062f\u0648\u0631\u064a \u0627\u0644\u0625\u0633\u0628\u0627\u0646\u064a", false)) {
                                    return 7;
                                }
                                if (!StringsKt.contains(lowerCase, "serie a", false)) {
                                    if (!StringsKt.contains(lowerCase, "\u0627\u0644\u062f\u0648\u0631\u064a \u0627\u0644\u0625\u064a\u0637\u0627\u0644\u064a", false)) {
                                        if (StringsKt.contains(lowerCase, "bundesliga", false) || StringsKt.contains(lowerCase, "\u0627\u0644\u062f\u0648\u0631\u064a \u0627\u0644\u0623\u0644\u0645\u0627\u0646\u064a", false)) {
                                            return 9;
                                        }
                                        if (!StringsKt.contains(lowerCase, "ligue 1", false)) {
                                            if (!StringsKt.contains(lowerCase, "\u0627\u0644\u062f\u0648\u0631\u064a \u0627\u0644\u0641\u0631\u0646\u0633\u064a", false)) {
                                                if (StringsKt.contains(lowerCase, "saudi", false) || StringsKt.contains(lowerCase, "roshn", false) || StringsKt.contains(lowerCase, "\u0627\u0644\u062f\u0648\u0631\u064a \u0627\u0644\u0633\u0639\u0648\u062f\u064a", false)) {
                                                    return 11;
                                                }
                                                if (!StringsKt.contains(lowerCase, "nations league", false)) {
                                                    if (!StringsKt.contains(lowerCase, "\u062f\u0648\u0631\u064a \u0627\u0644\u0623\u0645\u0645", false)) {
                                                        if (StringsKt.contains(lowerCase, "europa league", false) || StringsKt.contains(lowerCase, "\u0627\u0644\u062f\u0648\u0631\u064a \u0627\u0644\u0623\u0648\u0631\u0648\u0628\u064a", false)) {
                                                            return 13;
                                                        }
                                                        if (StringsKt.contains(lowerCase, "conference", false)) {
                                                            return 14;
                                                        }
                                                        // Reached only after every named competition above
                                                        // has failed, so any remaining name that mentions
                                                        // "world" gets 15.
                                                        if (StringsKt.contains(lowerCase, "world", false) || StringsKt.contains(lowerCase, "\u0639\u0627\u0644\u0645", false) || StringsKt.contains(lowerCase, "\u062f\u0648\u0644\u064a", false)) {
                                                            return 15;
                                                        }
                                                        // Qualifier names get 16. Because the named
                                                        // competitions are tested first, "Champions League
                                                        // Qualifying" still gets 2.
                                                        if (!StringsKt.contains(lowerCase, "qualif", false)) {
                                                            if (!StringsKt.contains(lowerCase, "\u062a\u0635\u0641\u064a\u0627\u062a", false)) {
                                                                if (StringsKt.contains(lowerCase, "friendly", false) || StringsKt.contains(lowerCase, "\u0648\u062f\u064a\u0629", false)) {
                                                                    return 50;
                                                                }
                                                                // A name matching nothing gets 30, and a friendly
                                                                // gets 50. For example, "Club Friendly" returns 50,
                                                                // and "Local Cup" returns 30.
                                                                return 30;
                                                            }
                                                        }
                                                        return 16;
                                                    }
                                                }
                                                return 12;
                                            }
                                        }
                                        return 10;
                                    }
                                }
                                return 8;
                            }
                        }
                        return 6;
                    }
                }
                return 4;
            }
        }
        return 2;
    }

    public static final boolean isAnimation(HomeFragment fragment, String str) {
        // Tests the lowercased text against each lowercased keyword as a substring. It returns
        // true at the first hit and false if none match.
        String lowerCase = str.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        for (String keyword : fragment.animationKeywords) {
            String lowerCase2 = keyword.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerCase2, "toLowerCase(...)");
            if (StringsKt.contains(lowerCase, lowerCase2, false)) {
                return true;
            }
        }
        return false;
    }

    // Fills the slider once with up to 10 featured items and schedules the slider task.
    public static final void startAutoScroll(HomeFragment fragment) {
        // Runs at most once per fragment view: the flag keeps later calls from replacing the
        // adapter or posting a second task. Nothing happens while there are no featured items.
        if (!fragment.featuredItems.isEmpty() && !fragment.autoScrollStarted) {
            fragment.autoScrollStarted = true;
            // Shuffles a copy and keeps at most 10. With 25 featured items the slider shows 10
            // random ones; with 4 it shows all 4 in random order. featuredItems itself keeps its
            // order.
            List list = CollectionsKt.take(CollectionsKt.shuffled(fragment.featuredItems), 10);
            ViewPager2 viewPager2 = fragment.pager;
            // The adapter is set only when a pager exists, but the task below is scheduled either
            // way.
            if (viewPager2 != null) {
                viewPager2.setAdapter(new SliderAdapter(list));
            }
            // The task gets the same list as the slider and first runs 5000 ms later. It is kept
            // so onDestroyView can remove it.
            DailyRefreshTask task = new DailyRefreshTask(fragment, list, 11);
            fragment.autoScrollTask = task;
            fragment.autoScrollHandler.postDelayed(task, 5000L);
        }
    }

    public final int dpToPx(int i) {
        // Scales by display density and truncates. For example, 20 dp at density 2.75 gives 55 px,
        // and 16 dp at density 1.5 gives 24 px.
        return (int) (i * getResources().getDisplayMetrics().density);
    }

    /**
     * Builds one vertical section: a title row above a horizontal RecyclerView. str is used when
     * the language is not Arabic, and str2 when it is. str3, if given, makes the title clickable
     * through ClickHandler kind 7. clickCallback receives the RecyclerView to configure before it
     * is added.
     */
    public final LinearLayout createSection(String str, String str2, String str3, Function1 clickCallback) {
        // Arabic title when the saved language, or the device language if none is saved, is Arabic.
        boolean z;
        try {
            String s = requireActivity().getSharedPreferences("MoodTVPrefs", 0)
                    .getString("language", "");
            // An empty or missing saved value falls back to the device language. Any exception,
            // such as requireActivity failing while detached, selects str.
            if (s == null || s.length() == 0) {
                z = Intrinsics.areEqual(Locale.getDefault().getLanguage(), "ar");
            } else {
                z = s.equals("ar");
            }
        } catch (Exception e) {
            z = false;
        }
        LinearLayout linearLayout = new LinearLayout(requireContext());
        linearLayout.setOrientation(1);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        layoutParams.topMargin = dpToPx(20);
        linearLayout.setLayoutParams(layoutParams);
        // Visibility 8 is GONE, so the section takes no space until it is made visible.
        linearLayout.setVisibility(8);
        TextView textView = new TextView(requireContext());
        textView.setText(z ? str2 : str);
        textView.setTextSize(18.0f);
        // Color -1 is opaque white, and style 1 is bold.
        textView.setTextColor(-1);
        textView.setTypeface(null, 1);
        textView.setPadding(dpToPx(16), 0, dpToPx(16), dpToPx(8));
        if (str3 != null) {
            // Latest Episodes and New Movies pass null here, so their titles are not clickable.
            textView.setOnClickListener(new ClickHandler(this, str3, 7));
        }
        linearLayout.addView(textView);
        RecyclerView recyclerView = new RecyclerView(requireContext());
        recyclerView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        // Orientation 0 is horizontal, and the list is not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), 0, false));
        recyclerView.setPadding(dpToPx(12), 0, dpToPx(12), 0);
        // With clipToPadding off, items can scroll into the 12 dp side padding instead of being
        // cut off at it.
        recyclerView.setClipToPadding(false);
        // The callback configures the list before it joins the layout.
        clickCallback.invoke(recyclerView);
        linearLayout.addView(recyclerView);
        return linearLayout;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        ScrollView scrollView = new ScrollView(requireContext());
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-1, -1);
        scrollView.setLayoutParams(layoutParams);
        int parseColor = Color.parseColor("#121212");
        scrollView.setBackgroundColor(parseColor);
        // fillViewport stretches the column to at least the height of the scroll view.
        scrollView.setFillViewport(true);

        LinearLayout linearLayout = new LinearLayout(requireContext());
        linearLayout.setOrientation(1);
        ViewGroup.LayoutParams layoutParams1 = new ViewGroup.LayoutParams(-1, -2);
        linearLayout.setLayoutParams(layoutParams1);

        ViewPager2 viewPager2 = new ViewPager2(requireContext());
        // The slider height is 55% of the screen width, clamped to 200 to 320 dp. At 1080 px wide
        // and density 3, 594 px is below the 600 px minimum, so the height is 600.
        int height = RangesKt.coerceIn((int) (viewPager2.getResources().getDisplayMetrics().widthPixels * 0.55d), dpToPx(200), dpToPx(320));
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-1, height);
        viewPager2.setLayoutParams(layoutParams2);
        this.pager = viewPager2;
        linearLayout.addView(viewPager2);

        ProgressBar progressBar = new ProgressBar(requireContext());
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(-2, -2);
        // Gravity 17 is center, both horizontal and vertical.
        layoutParams3.gravity = 17;
        layoutParams3.topMargin = dpToPx(40);
        progressBar.setLayoutParams(layoutParams3);
        this.loadingIndicator = progressBar;
        linearLayout.addView(progressBar);

        // Sections are added in on-screen order; HomeFragmentCallback kinds 11 to 17 choose each
        // list's setup.
        this.todayMatchesSection = createSection(
                "⚽ Today's Matches  ›", "⚽ مباريات اليوم  ›", "live", new HomeFragmentCallback(this, 11));
        linearLayout.addView(this.todayMatchesSection);

        this.channelsSection = this.createSection(
                "📺 Channels  ›", "📺 القنوات  ›", "channels", new HomeFragmentCallback(this, 12));
        linearLayout.addView(this.channelsSection);

        this.animeSection = this.createSection(
                "🎌 Anime  ›", "🎌 أنمي  ›", "animation", new HomeFragmentCallback(this, 13));
        linearLayout.addView(this.animeSection);

        this.latestEpisodesSection = createSection(
                "🆕 Latest Episodes", "🆕 أحدث الحلقات", null,  new HomeFragmentCallback(this, 14));
        linearLayout.addView(this.latestEpisodesSection);

        this.newMoviesSection = createSection(
                "🆕 New Movies", "🆕 أحدث الأفلام", null,  new HomeFragmentCallback(this, 15));
        linearLayout.addView(this.newMoviesSection);

        this.moviesSection = createSection(
                "🎬 Movies  ›", "🎬 الأفلام  ›", "movies",  new HomeFragmentCallback(this, 16));
        linearLayout.addView(this.moviesSection);

        this.seriesSection = createSection(
                "📺 Series  ›", "📺 المسلسلات  ›", "series",  new HomeFragmentCallback(this, 17));
        linearLayout.addView(this.seriesSection);

        // A 20 dp spacer keeps the last section off the bottom edge.
        View view = new View(requireContext());
        view.setLayoutParams(new LinearLayout.LayoutParams(-1, dpToPx(20)));
        linearLayout.addView(view);

        scrollView.addView(linearLayout);

        return scrollView;
    }


    @Override
    public final void onDestroyView() {
        // Removing the posted tasks stops them from running after the view is gone. The fragment
        // instance and featuredItems remain, so resetting the flag lets startAutoScroll fill a
        // recreated view.
        super.onDestroyView();
        DailyRefreshTask task = this.delayedTask;
        if (task != null) {
            this.delayedHandler.removeCallbacks(task);
        }
        DailyRefreshTask scrollTask = this.autoScrollTask;
        if (scrollTask != null) {
            this.autoScrollHandler.removeCallbacks(scrollTask);
        }
        this.autoScrollStarted = false;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Checks.prepareView(view);

        ProgressBar progressBar = this.loadingIndicator;
        if (progressBar != null) {
            // Visibility 0 shows the spinner before any load starts.
            progressBar.setVisibility(0);
        }

        // Four loads start here. The callback kinds 0, 5, 7 and 1, together with the task numbers,
        // choose how each result is handled.
        HomeFragmentCallback callback1 = new HomeFragmentCallback(this, 0);
        LoadTask task = new LoadTask(3, callback1);
        MovieApi.getMovieList(task);

        HomeFragmentCallback callback2 = new HomeFragmentCallback(this, 5);
        BackgroundTask bgTask2 = new BackgroundTask(callback2, 1);
        MovieApi.runInBackground(bgTask2);

        HomeFragmentCallback callback3 = new HomeFragmentCallback(this, 7);
        BackgroundTask bgTask3 = new BackgroundTask(callback3, 2);
        MovieApi.runInBackground(bgTask3);

        HomeFragmentCallback callback4 = new HomeFragmentCallback(this, 1);
        LoadTask task4 = new LoadTask(3, callback4);
        MovieApi.getMovieList(task4);
    }
}
