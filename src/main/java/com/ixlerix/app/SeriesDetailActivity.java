/*
 * Builds a series detail screen entirely in code and fills it in stages. onCreate reads the intent
 * extras and the language preference, shows a centered spinner and starts two background requests.
 * renderSeries swaps the spinner for a scrolling page built from a MovieDetails, then creates
 * seasonsContainer and calls renderSeasons. renderSeasons builds one chip per season found both in
 * the details and in cachedSeasons, and calls loadSeason for the chosen season. loadSeason puts a
 * spinner in seasonListLayout and starts a SeasonFetchTask; selectedSeason, seasonListLayout and
 * the views shared between these methods carry state from one call to the next.
 */
package com.ixlerix.app;

import app.core.BackClickListener;
import app.core.TaskRunnable2;
import app.core.ActivityCallback;
import app.core.ChannelClickListener;
import app.core.CategoryRequest;
import app.core.CornerOutlineProvider;
import app.core.FocusChangeHandler;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.view.WindowCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import kotlin.Unit;

import app.core.BaseActivity;
import app.core.BackgroundThreads;
import app.core.CastMember;
import app.core.Checks;
import app.core.ClickHandler;
import app.core.CrewMember;
import app.core.EpisodeSummary;
import app.core.EpisodesCallback;
import app.core.MovieApi;
import app.core.MovieDetails;
import app.core.PersonCard;
import app.core.SeasonFetchTask;
import app.core.TextStyler;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ExecutorService;

public final class SeriesDetailActivity extends BaseActivity {
    public static final int INITIAL_TAB = 0;

    /**
     * Set from the intent extras in onCreate, with a missing extra stored as "" so the later
     * length checks and string joins never see null.
     */
    public String seriesId = "";
    public String seriesName = "";
    public String seriesPoster = "";
    /**
     * Created by renderSeries before it calls renderSeasons; while it is null, renderSeasons
     * returns without drawing anything.
     */
    public LinearLayout seasonsContainer;
    /**
     * Episode area under the season chips; renderSeasons sets it to null when no season is shown,
     * and loadSeason then only records the selection.
     */
    public LinearLayout seasonListLayout;
    public MovieDetails series;
    /**
     * Typed as Object but cast to Map in renderSeasons, where its keys decide which season numbers
     * get chips; while it stays the initial empty map, no season section appears.
     */
    public Object cachedSeasons = MapsKt.emptyMap();
    public boolean isArabic;
    /**
     * Overwritten in onCreate with "ar-SA" or "en-US" and passed to both the name task and
     * SeasonFetchTask.
     */
    public String languageTag = "ar-SA";
    /**
     * Null until loadSeason runs; renderSeasons keeps it only if that season is still among the
     * shown chips.
     */
    public Integer selectedSeason;
    /**
     * Read only by loadSeason, which passes it to SeasonFetchTask together with the season number.
     */
    public int tmdbId;
    /**
     * Chip that renderSeasons last painted red as the selected season.
     */
    public TextView selectedSeasonView;

    /**
     * Produces the white, bold, 18sp titles used between sections, padded 16dp on the top and
     * sides and 8dp below; callers pass the text with a leading "| " as a bar marker.
     */
    public final TextView createSectionHeader(String str) {
        TextView textView = new TextView(this);
        textView.setText(str);
        textView.setTextColor(-1);
        textView.setTextSize(2, 18.0f);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        textView.setPadding(dp(16), dp(16), dp(16), dp(8));
        return textView;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // 512 is FLAG_LAYOUT_NO_LIMITS; with the status bar color set to 0 (fully transparent),
        // the content can be drawn under the status bar.
        getWindow().addFlags(512);
        getWindow().setStatusBarColor(0);
        try {
            // WindowCompat picks the controller for the running API level.
            Window window = getWindow();
            // The empty catch lets onCreate go on even if setting the navigation bar appearance
            // throws.
            WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightNavigationBars(false);
        } catch (Exception unused) {
        }
        String stringExtra = getIntent().getStringExtra("series_id");
        this.seriesId = stringExtra == null ? "" : stringExtra;
        String stringExtra2 = getIntent().getStringExtra("series_name");
        this.seriesName = stringExtra2 == null ? "" : stringExtra2;
        String stringExtra3 = getIntent().getStringExtra("series_poster");
        this.seriesPoster = stringExtra3 == null ? "" : stringExtra3;
        // Only a stored value of exactly "ar" selects Arabic; a missing key falls back to "en", so
        // English is the default.
        boolean areEqual = Intrinsics.areEqual(getSharedPreferences("MoodTVPrefs", 0).getString("language", "en"), "ar");
        this.isArabic = areEqual;
        this.languageTag = areEqual ? "ar-SA" : "en-US";
        FrameLayout frameLayout = new FrameLayout(this);
        frameLayout.setBackgroundColor(Color.parseColor("#0A0A0A"));
        ProgressBar progressBar = new ProgressBar(this);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(dp(48), dp(48));
        // Gravity 17 is CENTER, so the 48dp spinner sits in the middle of the dark placeholder.
        layoutParams.gravity = 17;
        progressBar.setLayoutParams(layoutParams);
        frameLayout.addView(progressBar);
        // The placeholder stays on screen until renderSeries calls setContentView with the
        // finished page.
        setContentView(frameLayout);
        // MovieApi keeps static state shared across screens. It is reset before each request so a
        // lastResult from an earlier request does not carry over: the cache is dropped and the
        // cooldown (isCooldownActive) starts, during which every load goes to the server.
        MovieApi.cooldownActive = true;
        MovieApi.cooldownStart = System.currentTimeMillis();
        MovieApi.movieCache = null;
        // The details request is keyed by the series id taken from the intent.
        MovieApi.getMovieList(new CategoryRequest(new ActivityCallback(this, 0), this.seriesId));
        // The second request runs on the shared background executor and is keyed by the series
        // name and language tag instead of the id.
        BackgroundThreads.executor.execute(new TaskRunnable2(this.seriesName, new ActivityCallback(this, 1), this.languageTag, 7));
    }

    /**
     * Builds the page top to bottom: header image with back and favorite buttons, the poster card
     * beside a text column, then synopsis, cast, crew and seasons, and a bottom spacer; each
     * optional section is added only when its data is non-empty.
     */
    public final void renderSeries(MovieDetails movieDetails) {
        ScrollView scrollView = new ScrollView(this);
        scrollView.setBackgroundColor(Color.parseColor("#0A0A0A"));
        scrollView.setFillViewport(true);
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(1);
        linearLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        FrameLayout frameLayout = new FrameLayout(this);
        frameLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, dp(260)));
        ImageView imageView = new ImageView(this);
        imageView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        String posterUrl = movieDetails.posterUrl;
        String backdropUrl = movieDetails.backdropUrl;
        // The poster is preferred and cross-faded in; if only a backdrop exists, it is dimmed to
        // 40% alpha; with neither, the header image stays blank.
        if (posterUrl.length() > 0) {
            Glide.with(this).load(posterUrl).transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
        } else if (backdropUrl.length() > 0) {
            Glide.with(this).load(backdropUrl).into(imageView);
            imageView.setAlpha(0.4f);
        }
        frameLayout.addView(imageView);
        View view = new View(this);
        view.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        // The overlay runs from a mostly transparent #0A0A0A at the top to opaque #0A0A0A at the
        // bottom, so the header fades into the page background.
        view.setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{Color.parseColor("#330A0A0A"), Color.parseColor("#FF0A0A0A")}));
        frameLayout.addView(view);
        TextView textView = new TextView(this);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(dp(44), dp(44));
        // 8388659 is TOP|START, so the back button sits at the top corner on the start side in
        // both left-to-right and right-to-left layouts.
        layoutParams.gravity = 8388659;
        layoutParams.topMargin = dp(40);
        layoutParams.setMarginStart(dp(12));
        textView.setLayoutParams(layoutParams);
        TextStyler.style(textView, "←", -1, 2, 22.0f);
        textView.setGravity(17);
        GradientDrawable gradientDrawable = new GradientDrawable();
        // Shape 1 is OVAL, which makes the 44dp button a translucent black circle.
        gradientDrawable.setShape(1);
        gradientDrawable.setColor(Color.parseColor("#66000000"));
        textView.setBackground(gradientDrawable);
        textView.setOnClickListener(new BackClickListener(this, 6));
        frameLayout.addView(textView);
        TextView textView2 = new TextView(this);
        FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(dp(44), dp(44));
        // 8388661 is TOP|END, which mirrors the back button onto the opposite corner.
        layoutParams2.gravity = 8388661;
        layoutParams2.topMargin = dp(40);
        layoutParams2.setMarginEnd(dp(12));
        textView2.setLayoutParams(layoutParams2);
        // The heart is chosen once, from the favorite state when the page is built; the click
        // handler gets this same view so it can change it later.
        textView2.setText(Checks.isFavorite(this, "series", this.seriesId) ? "❤" : "🤍");
        textView2.setTextSize(2, 22.0f);
        textView2.setGravity(17);
        GradientDrawable gradientDrawable2 = new GradientDrawable();
        gradientDrawable2.setShape(1);
        gradientDrawable2.setColor(Color.parseColor("#66000000"));
        textView2.setBackground(gradientDrawable2);
        textView2.setOnClickListener(new ClickHandler(this, textView2, 20));
        frameLayout.addView(textView2);
        linearLayout.addView(frameLayout);
        LinearLayout linearLayout2 = new LinearLayout(this);
        linearLayout2.setOrientation(0);
        linearLayout2.setPadding(dp(16), 0, dp(16), dp(16));
        // Gravity 48 is TOP, so the text column lines up with the top of the poster card, not its
        // center.
        linearLayout2.setGravity(48);
        FrameLayout frameLayout2 = new FrameLayout(this);
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(dp(120), dp(175));
        // The negative 50dp margin pulls the poster card up so it overlaps the bottom of the
        // header image.
        layoutParams3.topMargin = dp(-50);
        layoutParams3.setMarginEnd(dp(16));
        frameLayout2.setLayoutParams(layoutParams3);
        GradientDrawable gradientDrawable3 = new GradientDrawable();
        gradientDrawable3.setCornerRadius(dp(12));
        gradientDrawable3.setColor(Color.parseColor("#1E1E1E"));
        frameLayout2.setBackground(gradientDrawable3);
        frameLayout2.setElevation(dp(8));
        // Clipping to the outline of the rounded background keeps the poster inside the card's
        // 12dp corners.
        frameLayout2.setClipToOutline(true);
        ImageView imageView2 = new ImageView(this);
        imageView2.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        imageView2.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Fall back to the poster passed in the intent
        if (posterUrl.length() == 0) {
            posterUrl = this.seriesPoster;
        }
        // With both the details poster and the intent poster empty, the card shows only its #1E1E1E
        // background.
        if (posterUrl.length() > 0) {
            Glide.with(this).load(posterUrl).error(R.mipmap.ic_launcher).into(imageView2);
        }
        frameLayout2.addView(imageView2);
        linearLayout2.addView(frameLayout2);
        LinearLayout linearLayout3 = new LinearLayout(this);
        linearLayout3.setOrientation(1);
        // A width of 0 with weight 1 gives the text column all the width left over after the 120dp
        // poster card.
        linearLayout3.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1.0f));
        TextView textView3 = new TextView(this);
        String str3 = movieDetails.title;
        // An empty title from the details falls back to the name passed in the intent.
        TextStyler.style(textView3, str3.length() == 0 ? this.seriesName : str3, -1, 2, 18.0f);
        textView3.setTypeface(Typeface.DEFAULT_BOLD);
        textView3.setMaxLines(2);
        linearLayout3.addView(textView3);
        String str4 = movieDetails.year;
        if (str4.length() == 0) {
            str4 = null;
        }
        String str5 = movieDetails.country;
        String upperCase = movieDetails.language.toUpperCase(Locale.ROOT);
        // Year, country and the upper-cased language are joined with bullets, and empty parts are
        // turned into null so listOfNotNull drops them; for example year "2019", an empty country
        // and language "en" give "2019  •  EN".
        String joinToString = CollectionsKt.joinToString(CollectionsKt.listOfNotNull(new String[]{str4, str5.length() == 0 ? null : str5, upperCase.length() != 0 ? upperCase : null}), "  •  ", "", "", -1, "...", null);
        // When all three parts are empty, the joined string is empty and the meta line is not
        // added.
        if (joinToString.length() > 0) {
            TextView textView4 = new TextView(this);
            textView4.setText(joinToString);
            textView4.setTextColor(Color.parseColor("#AAAAAA"));
            textView4.setTextSize(2, 12.0f);
            LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(-2, -2);
            layoutParams4.topMargin = dp(6);
            textView4.setLayoutParams(layoutParams4);
            linearLayout3.addView(textView4);
        }
        List<String> list = movieDetails.genres;
        if (!list.isEmpty()) {
            LinearLayout linearLayout4 = new LinearLayout(this);
            linearLayout4.setOrientation(0);
            LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(-1, -2);
            layoutParams5.topMargin = dp(8);
            linearLayout4.setLayoutParams(layoutParams5);
            // At most the first three genres become red chips; any further ones are not shown.
            for (String str6 : (List<String>) CollectionsKt.take((Iterable) list, 3)) {
                TextView textView5 = new TextView(this);
                textView5.setText(str6);
                textView5.setTextColor(-1);
                textView5.setTextSize(2, 11.0f);
                textView5.setPadding(dp(10), dp(4), dp(10), dp(4));
                LinearLayout.LayoutParams p82 = new LinearLayout.LayoutParams(-2, -2);
                p82.setMarginEnd(dp(6));
                textView5.setLayoutParams(p82);
                GradientDrawable gradientDrawable4 = new GradientDrawable();
                gradientDrawable4.setCornerRadius(dp(6));
                gradientDrawable4.setColor(Color.parseColor("#E50914"));
                textView5.setBackground(gradientDrawable4);
                linearLayout4.addView(textView5);
            }
            linearLayout3.addView(linearLayout4);
        }
        float f = movieDetails.rating;
        // Only a positive rating is shown, with one decimal place; for example 7.8 is rendered as
        // "⭐ 7.8".
        if (f > 0.0f) {
            TextView textView6 = new TextView(this);
            textView6.setText("⭐ " + String.format("%.1f", f));
            textView6.setTextColor(Color.parseColor("#FFD700"));
            textView6.setTextSize(2, 16.0f);
            textView6.setTypeface(Typeface.DEFAULT_BOLD);
            LinearLayout.LayoutParams layoutParams6 = new LinearLayout.LayoutParams(-2, -2);
            layoutParams6.topMargin = dp(8);
            textView6.setLayoutParams(layoutParams6);
            linearLayout3.addView(textView6);
        }
        int i = movieDetails.numberOfSeasons;
        // The line appears only when the season count is above zero; the episode count is printed
        // even if it is 0, e.g. 3 and 30 give "3 Seasons  •  30 Episodes".
        if (i > 0) {
            TextView textView7 = new TextView(this);
            boolean z2 = this.isArabic;
            int i4 = movieDetails.numberOfEpisodes;
            if (z2) {
                textView7.setText(i + " مواسم  •  " + i4 + " حلقة");
            } else {
                textView7.setText(i + " Seasons  •  " + i4 + " Episodes");
            }
            textView7.setTextColor(Color.parseColor("#BBBBBB"));
            textView7.setTextSize(2, 12.0f);
            LinearLayout.LayoutParams layoutParams7 = new LinearLayout.LayoutParams(-2, -2);
            layoutParams7.topMargin = dp(4);
            textView7.setLayoutParams(layoutParams7);
            linearLayout3.addView(textView7);
        }
        linearLayout2.addView(linearLayout3);
        linearLayout.addView(linearLayout2);
        String str7 = movieDetails.overview;
        if (str7.length() > 0) {
            linearLayout.addView(createSectionHeader(this.isArabic ? "| القصة" : "| Synopsis"));
            TextView textView8 = new TextView(this);
            textView8.setText(str7);
            textView8.setTextColor(Color.parseColor("#CCCCCC"));
            textView8.setTextSize(2, 14.0f);
            textView8.setPadding(dp(16), dp(4), dp(16), dp(16));
            textView8.setLineSpacing(dp(4), 1.0f);
            linearLayout.addView(textView8);
        }
        ArrayList arrayList = new ArrayList();
        // Only CastMember entries are kept; entries of any other type in the list are skipped
        // without an error.
        for (Object obj : (Iterable) movieDetails.cast) {
            if (obj instanceof CastMember) {
                arrayList.add(obj);
            }
        }
        if (!arrayList.isEmpty()) {
            linearLayout.addView(createSectionHeader(this.isArabic ? "| الممثلين" : "| Cast"));
            // Cast and crew are both converted to PersonCard, so createPersonRow draws both rows
            // the same way.
            ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                CastMember castMember = (CastMember) it.next();
                arrayList2.add(new PersonCard(castMember.name, castMember.role, castMember.photoUrl));
            }
            linearLayout.addView(createPersonRow(arrayList2));
        }
        ArrayList arrayList3 = new ArrayList();
        for (Object obj2 : (Iterable) movieDetails.crew) {
            if (obj2 instanceof CrewMember) {
                arrayList3.add(obj2);
            }
        }
        if (!arrayList3.isEmpty()) {
            linearLayout.addView(createSectionHeader(this.isArabic ? "| فريق العمل" : "| Crew"));
            ArrayList arrayList4 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList3, 10));
            Iterator it2 = arrayList3.iterator();
            while (it2.hasNext()) {
                CrewMember crewMember = (CrewMember) it2.next();
                arrayList4.add(new PersonCard(crewMember.name, crewMember.role, crewMember.photoUrl));
            }
            linearLayout.addView(createPersonRow(arrayList4));
        }
        // The series and seasonsContainer must be set before renderSeasons runs, because
        // renderSeasons returns early while the container is null.
        this.series = movieDetails;
        LinearLayout linearLayout5 = new LinearLayout(this);
        linearLayout5.setOrientation(1);
        this.seasonsContainer = linearLayout5;
        linearLayout.addView(linearLayout5);
        renderSeasons(movieDetails);
        View view2 = new View(this);
        // A 30dp empty view keeps the last section clear of the bottom edge.
        view2.setLayoutParams(new LinearLayout.LayoutParams(-1, dp(30)));
        linearLayout.addView(view2);
        scrollView.addView(linearLayout);
        // This replaces the loading placeholder from onCreate with the finished scroll view.
        setContentView(scrollView);
        Checks.applyWindowInsets(scrollView);
    }

    /**
     * Builds a horizontally scrolling row with one 80dp column per card: a 64dp image, the name in
     * up to two lines, and the role in one red line, added in list order.
     */
    public final HorizontalScrollView createPersonRow(ArrayList arrayList) {
        HorizontalScrollView horizontalScrollView = new HorizontalScrollView(this);
        horizontalScrollView.setHorizontalScrollBarEnabled(false);
        horizontalScrollView.setPadding(dp(12), 0, dp(12), dp(8));
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(0);
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            PersonCard personCard = (PersonCard) it.next();
            String str = personCard.name;
            String str2 = personCard.role;
            LinearLayout linearLayout2 = new LinearLayout(this);
            linearLayout2.setOrientation(1);
            linearLayout2.setGravity(1);
            LinearLayout.LayoutParams layoutParamsP8 = new LinearLayout.LayoutParams(dp(80), -2);
            layoutParamsP8.setMarginEnd(dp(12));
            linearLayout2.setLayoutParams(layoutParamsP8);
            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(new LinearLayout.LayoutParams(dp(64), dp(64)));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOutlineProvider(new CornerOutlineProvider(2));
            imageView.setClipToOutline(true);
            String str3 = personCard.photoUrl;
            if (str3.length() > 0) {
                // circleCrop draws the photo as a circle; a failed load, or no URL at all, shows
                // the launcher icon instead.
                Glide.with(this).load(str3).circleCrop().error(R.mipmap.ic_launcher).into(imageView);
            } else {
                imageView.setImageResource(R.mipmap.ic_launcher);
            }
            linearLayout2.addView(imageView);
            TextView textView = new TextView(this);
            textView.setText(str);
            textView.setTextColor(-1);
            textView.setTextSize(2, 10.0f);
            textView.setGravity(17);
            textView.setMaxLines(2);
            LinearLayout.LayoutParams layoutParamsP82 = new LinearLayout.LayoutParams(-1, -2);
            layoutParamsP82.topMargin = dp(4);
            textView.setLayoutParams(layoutParamsP82);
            linearLayout2.addView(textView);
            TextView textView2 = new TextView(this);
            textView2.setText(str2);
            textView2.setTextColor(Color.parseColor("#E50914"));
            textView2.setTextSize(2, 9.0f);
            textView2.setGravity(17);
            textView2.setMaxLines(1);
            linearLayout2.addView(textView2);
            linearLayout.addView(linearLayout2);
        }
        horizontalScrollView.addView(linearLayout);
        return horizontalScrollView;
    }

    /**
     * Unit 1 is COMPLEX_UNIT_DIP, so the result is dp times the screen density, cut to an int; at
     * density 1.5, dp(16) is 24 and dp(-50) is -75.
     */
    public final int dp(int i) {
        return (int) TypedValue.applyDimension(1, i, getResources().getDisplayMetrics());
    }

    /**
     * The season is recorded before the layout check, so even without an episode area, a later
     * renderSeasons call will prefer this season.
     */
    public final void loadSeason(int i) {
        this.selectedSeason = Integer.valueOf(i);
        LinearLayout linearLayout = this.seasonListLayout;
        if (linearLayout == null) {
            return;
        }
        // Old episodes are removed and a spinner is shown, so the area never shows one season's
        // list under another season's chip.
        linearLayout.removeAllViews();
        ProgressBar progressBar = new ProgressBar(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dp(32), dp(32));
        layoutParams.gravity = 17;
        layoutParams.topMargin = dp(16);
        progressBar.setLayoutParams(layoutParams);
        linearLayout.addView(progressBar);
        ExecutorService executorService = BackgroundThreads.executor;
        int i4 = this.tmdbId;
        String str = this.languageTag;
        // The callback gets the same layout and season number that the task was started with.
        executorService.execute(new SeasonFetchTask(i4, i, str, new EpisodesCallback(this, linearLayout, i)));
    }

    /**
     * Can be called more than once, because it clears the container first and rebuilds the header,
     * the chips and the episode area from scratch.
     */
    public final void renderSeasons(MovieDetails movieDetails) {
        LinearLayout linearLayout = this.seasonsContainer;
        if (linearLayout == null) {
            return;
        }
        linearLayout.removeAllViews();
        List<EpisodeSummary> list = movieDetails.seasons;
        int mapCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(list, 10));
        // The summaries are keyed by season number with at least 16 buckets; if two summaries
        // share a number, the later one replaces the earlier.
        LinkedHashMap linkedHashMap = new LinkedHashMap(mapCapacity < 16 ? 16 : mapCapacity);
        for (EpisodeSummary episodeSummary : list) {
            linkedHashMap.put(episodeSummary.seasonNumber, episodeSummary);
        }
        // Only seasons present both in the details and in the cached season map are shown, sorted
        Set set = (Set) ((Map) this.cachedSeasons).keySet();
        // The intersection is copied into a TreeSet, so the chips come out in ascending order;
        // details seasons 0, 1, 2 and cached keys 1, 2, 5 give chips for 1 and 2.
        Set linkedHashSet = CollectionsKt.intersect(linkedHashMap.keySet(), set);
        TreeSet treeSet = new TreeSet();
        CollectionsKt.toCollection(linkedHashSet, treeSet);
        // With no common season, the header is not drawn and seasonListLayout becomes null, so no
        // episode area is left from an earlier call.
        if (treeSet.isEmpty()) {
            this.seasonListLayout = null;
            return;
        }
        linearLayout.addView(createSectionHeader(this.isArabic ? "| المواسم" : "| Seasons"));
        HorizontalScrollView horizontalScrollView = new HorizontalScrollView(this);
        horizontalScrollView.setHorizontalScrollBarEnabled(false);
        horizontalScrollView.setPadding(dp(12), 0, dp(12), dp(8));
        LinearLayout linearLayout2 = new LinearLayout(this);
        linearLayout2.setOrientation(0);
        LinkedHashMap linkedHashMap2 = new LinkedHashMap();
        for (Integer num : (TreeSet<Integer>) treeSet) {
            EpisodeSummary episodeSummary2 = (EpisodeSummary) linkedHashMap.get(num);
            TextView textView2 = new TextView(this);
            String str;
            if (episodeSummary2 != null) {
                // Each chip shows the number and episode count, for example "Season 2 (10 Ep)";
                // without a summary it shows only "Season 2".
                str = this.isArabic ? "الموسم " + episodeSummary2.seasonNumber + " (" + episodeSummary2.episodeCount + " حلقة)" : "Season " + episodeSummary2.seasonNumber + " (" + episodeSummary2.episodeCount + " Ep)";
            } else {
                str = (this.isArabic ? new StringBuilder("الموسم ") : new StringBuilder("Season ")).append(num).toString();
            }
            TextStyler.style(textView2, str, -1, 2, 13.0f);
            textView2.setPadding(dp(16), dp(10), dp(16), dp(10));
            LinearLayout.LayoutParams layoutParamsP83 = new LinearLayout.LayoutParams(-2, -2);
            layoutParamsP83.setMarginEnd(dp(8));
            textView2.setLayoutParams(layoutParamsP83);
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setCornerRadius(dp(8));
            gradientDrawable.setColor(Color.parseColor("#2A2A2A"));
            textView2.setBackground(gradientDrawable);
            textView2.setClickable(true);
            textView2.setFocusable(true);
            textView2.setOnFocusChangeListener(new FocusChangeHandler(this, 0));
            textView2.setOnClickListener(new ChannelClickListener(this, textView2, num, 8));
            // This map from season number to chip lets the selected season's chip be found after
            // the loop.
            linkedHashMap2.put(num, textView2);
            linearLayout2.addView(textView2);
        }
        horizontalScrollView.addView(linearLayout2);
        linearLayout.addView(horizontalScrollView);
        LinearLayout linearLayout3 = new LinearLayout(this);
        linearLayout3.setOrientation(1);
        linearLayout3.setPadding(dp(12), dp(8), dp(12), dp(16));
        // seasonListLayout is assigned before loadSeason is called below, because loadSeason needs
        // it to show the spinner and receive the episodes.
        this.seasonListLayout = linearLayout3;
        linearLayout.addView(linearLayout3);
        Integer num2 = this.selectedSeason;
        // A selection from an earlier call is kept only if it is still among the chips; otherwise
        // the lowest season is used, so selection 5 with chips 1 and 2 becomes 1.
        if (num2 == null || !treeSet.contains(num2.intValue())) {
            num2 = null;
        }
        if (num2 == null) {
            num2 = (Integer) treeSet.first();
        }
        TextView textView3 = (TextView) linkedHashMap2.get(num2);
        if (textView3 != null) {
            // Only the selected chip's own GradientDrawable is repainted red; every other chip
            // keeps its #2A2A2A background.
            Drawable background = textView3.getBackground();
            GradientDrawable gradientDrawable2 = background instanceof GradientDrawable ? (GradientDrawable) background : null;
            if (gradientDrawable2 != null) {
                gradientDrawable2.setColor(Color.parseColor("#E50914"));
            }
            this.selectedSeasonView = textView3;
        }
        // The episodes of the chosen season start loading as soon as the chips are built.
        loadSeason(num2.intValue());
    }
}
