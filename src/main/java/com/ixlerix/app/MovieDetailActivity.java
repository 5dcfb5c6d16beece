/*
 * Builds a movie detail screen entirely in code. onCreate copies intent extras into the public
 * fields (empty strings in place of null), shows a centred spinner, and submits a details lookup
 * to MovieApi.detailsExecutor with a MovieCallback; if no stream URL came in, it also starts a
 * LoadTask on BackgroundThreads. showDetails, when called with a MovieDetails, replaces the
 * spinner with a scrolling page: a header image, poster and metadata, a watch button, a synopsis,
 * and cast and crew rows built by createSectionHeader and createPersonRow. showQualityDialog turns
 * the stream fields and movieUrl into quality options and shows them in a dialog, or hands off to
 * PlayerLauncher.resolveMovie when none can be formed. The language stored in preferences picks
 * Arabic or English labels and the lookup's language tag.
 */
package com.ixlerix.app;

import app.core.CornerOutlineProvider;
import app.core.ChannelClickListener;
import core.ActionClickListener;
import app.core.MovieCallback;

import androidx.core.view.WindowCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import kotlin.jvm.internal.Ref;

import kotlin.collections.CollectionsKt;

import kotlin.text.StringsKt;

import app.core.BaseActivity;
import app.core.FocusEffectListener;
import app.core.TaskRunnable;
import app.core.PersonCard;
import app.core.ClickHandler;
import app.core.PlayerLauncher;
import app.core.Checks;
import app.core.MovieApi;
import app.core.MovieLookupTask;
import app.core.CastMember;
import app.core.CrewMember;
import app.core.MovieDetails;
import app.core.BackgroundThreads;
import app.core.TextStyler;
import core.QualityOption;
import app.core.LoadTask;


import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * صفحة تفاصيل الفيلم مع التقييم وطاقم العمل واختيار الجودة.
 */
public final class MovieDetailActivity extends BaseActivity {

    /**
     * Fields start as empty strings and onCreate replaces each null extra with a default, so the
     * many length() and isEmpty() checks below never see null; source is the one field whose
     * default is not empty.
     */
    public String movieName = "", movieUrl = "", movieYear = "", moviePoster = "", movieId = "";
    public String stream1080p = "", stream720p = "", stream360p = "", subtitleUrl = "";
    public String subjectId = "", detailPath = "", pageUrl = "", source = "moviebox";
    public boolean isArabic = false;
    public String languageTag = "ar-SA";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_LAYOUT_NO_LIMITS lets the layout extend under the system bars, so with the
        // transparent status bar the header image shows behind it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        try {
            // WindowCompat picks the controller for the running API level.
            Window window = getWindow();
            // Passing false asks for light navigation-bar icons to suit the dark background; any
            // failure here is swallowed so the screen still opens.
            WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightNavigationBars(false);
        } catch (Exception ignored) {}

        String extra = getIntent().getStringExtra("movie_name");
        movieName = extra == null ? "" : extra;
        extra = getIntent().getStringExtra("movie_url");
        movieUrl = extra == null ? "" : extra;
        extra = getIntent().getStringExtra("movie_year");
        movieYear = extra == null ? "" : extra;
        extra = getIntent().getStringExtra("movie_poster");
        moviePoster = extra == null ? "" : extra;
        extra = getIntent().getStringExtra("movie_id");
        // movieId falls back to the movie name rather than to an empty string, so the favorites
        // key, the background-load check and the watch-button check still work when only a name
        // was passed.
        movieId = extra == null ? movieName : extra;
        extra = getIntent().getStringExtra("subtitle_url");
        subtitleUrl = extra == null ? "" : extra;

        extra = getIntent().getStringExtra("subject_id");
        subjectId = extra == null ? "" : extra;
        extra = getIntent().getStringExtra("detail_path");
        detailPath = extra == null ? "" : extra;
        extra = getIntent().getStringExtra("page_url");
        pageUrl = extra == null ? "" : extra;
        extra = getIntent().getStringExtra("source");
        source = extra == null ? "moviebox" : extra;

        extra = getIntent().getStringExtra("stream1080p");
        stream1080p = extra == null ? "" : extra;
        extra = getIntent().getStringExtra("stream720p");
        stream720p = extra == null ? "" : extra;
        extra = getIntent().getStringExtra("stream360p");
        stream360p = extra == null ? "" : extra;

        // The background LoadTask starts only when all three stream extras are empty; for example,
        // with stream720p set, or with both name and id empty, it is skipped.
        if (stream1080p.isEmpty() && stream720p.isEmpty() && stream360p.isEmpty() && movieId.length() > 0) {
            try {
                BackgroundThreads.runInBackground(new LoadTask(1, new MovieCallback(this, 0)));
            } catch (Exception ignored) {}
        }

        SharedPreferences prefs = getSharedPreferences("MoodTVPrefs", MODE_PRIVATE);
        // Only the exact stored value "ar" selects Arabic; a missing key defaults to "en", and any
        // other value also gives English labels and the "en-US" tag.
        isArabic = "ar".equals(prefs.getString("language", "en"));
        languageTag = isArabic ? "ar-SA" : "en-US";

        // This first layout is only a full-screen dark frame holding a 48dp spinner; showDetails
        // later swaps the whole content view for its ScrollView.
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.parseColor("#0A0A0A"));
        root.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));

        ProgressBar loader = new ProgressBar(this);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(dp(48), dp(48));
        lp.gravity = Gravity.CENTER;
        loader.setLayoutParams(lp);
        root.addView(loader);
        setContentView(root);

        // The details lookup is always submitted, whether or not stream URLs arrived, and it
        // carries the language tag chosen just above.
        MovieApi.detailsExecutor.execute(new MovieLookupTask(movieName, movieYear, languageTag, new MovieCallback(this, 1), 2));
    }

    /**
     * Builds the page from top to bottom inside one vertical column and ends with setContentView;
     * since that call replaces the window content, it must run on the main thread. The String
     * fields of details, and its genres, cast and crew lists, are dereferenced without null
     * checks, so they must be non-null.
     */
    public final void showDetails(final MovieDetails details) {
        ScrollView scroll = new ScrollView(this);
        scroll.setBackgroundColor(Color.parseColor("#0A0A0A"));
        scroll.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        scroll.setFillViewport(true);

        LinearLayout mainCol = new LinearLayout(this);
        mainCol.setOrientation(LinearLayout.VERTICAL);
        mainCol.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));

        FrameLayout headerFrame = new FrameLayout(this);
        headerFrame.setLayoutParams(new LinearLayout.LayoutParams(-1, dp(280)));

        ImageView bgPoster = new ImageView(this);
        bgPoster.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        bgPoster.setScaleType(ImageView.ScaleType.CENTER_CROP);

        String backdropSrc = details.backdropUrl;
        String posterSrc = details.posterUrl;
        
        // The backdrop is preferred and fades in; when only a poster exists it is drawn at 40%
        // opacity so it reads as a background, and with neither image the header stays empty.
        if (backdropSrc.length() > 0) {
            Glide.with(this).load(backdropSrc).transition(DrawableTransitionOptions.withCrossFade()).into(bgPoster);
        } else if (posterSrc.length() > 0) {
            Glide.with(this).load(posterSrc).into(bgPoster);
            bgPoster.setAlpha(0.4f);
        }
        headerFrame.addView(bgPoster);

        View gradientOverlay = new View(this);
        gradientOverlay.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        // The gradient runs from a mostly transparent tint to the opaque page colour, so the
        // bottom edge of the header image blends into the background below.
        GradientDrawable heroGrad = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{Color.parseColor("#330A0A0A"), Color.parseColor("#FF0A0A0A")});
        gradientOverlay.setBackground(heroGrad);
        headerFrame.addView(gradientOverlay);

        TextView backBtn = new TextView(this);
        FrameLayout.LayoutParams bkLp = new FrameLayout.LayoutParams(dp(44), dp(44));
        bkLp.gravity = Gravity.START | Gravity.TOP;
        bkLp.topMargin = dp(40); bkLp.setMarginStart(dp(12));
        backBtn.setLayoutParams(bkLp);
        TextStyler.apply(backBtn, "←", Color.WHITE, TypedValue.COMPLEX_UNIT_SP, 22f);
        backBtn.setGravity(Gravity.CENTER);
        GradientDrawable bkBg = new GradientDrawable();
        bkBg.setShape(GradientDrawable.OVAL); bkBg.setColor(Color.parseColor("#66000000"));
        backBtn.setBackground(bkBg);
        // The back button and the watch button share ActionClickListener and differ only in the
        // code passed, 0 here and 1 for the watch button.
        backBtn.setOnClickListener(new ActionClickListener(this, 0));
        backBtn.setFocusable(true); backBtn.setOnFocusChangeListener(new FocusEffectListener(7));
        headerFrame.addView(backBtn);

        TextView likeBtn = new TextView(this);
        FrameLayout.LayoutParams lkLp = new FrameLayout.LayoutParams(dp(44), dp(44));
        lkLp.gravity = Gravity.END | Gravity.TOP;
        lkLp.topMargin = dp(40); lkLp.setMarginEnd(dp(12));
        likeBtn.setLayoutParams(lkLp);
        // The favorite state is read once, while the page is built, using the "movies" category
        // and movieId; the heart glyph shows that state, and the button itself is passed to
        // ClickHandler.
        final boolean isLiked = Checks.isFavorite(this, "movies", movieId);
        likeBtn.setText(isLiked ? "❤" : "🤍");
        likeBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22f);
        likeBtn.setGravity(Gravity.CENTER);
        GradientDrawable lkBg = new GradientDrawable();
        lkBg.setShape(GradientDrawable.OVAL); lkBg.setColor(Color.parseColor("#66000000"));
        likeBtn.setBackground(lkBg);

        likeBtn.setOnClickListener(new ClickHandler(this, likeBtn, 14));
        likeBtn.setFocusable(true); likeBtn.setOnFocusChangeListener(new FocusEffectListener(8));
        headerFrame.addView(likeBtn);
        mainCol.addView(headerFrame);

        LinearLayout infoRow = new LinearLayout(this);
        infoRow.setOrientation(LinearLayout.HORIZONTAL);
        infoRow.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        infoRow.setPadding(dp(16), 0, dp(16), dp(16));
        infoRow.setGravity(Gravity.TOP);

        FrameLayout posterHolder = new FrameLayout(this);
        LinearLayout.LayoutParams ppLp = new LinearLayout.LayoutParams(dp(130), dp(190));
        // The negative top margin lifts the poster 60dp into the header so that it overlaps the
        // bottom of the backdrop.
        ppLp.topMargin = dp(-60); ppLp.setMarginEnd(dp(16));
        posterHolder.setLayoutParams(ppLp);

        GradientDrawable ppBg = new GradientDrawable();
        ppBg.setCornerRadius(dp(12)); ppBg.setColor(Color.parseColor("#1E1E1E"));
        posterHolder.setBackground(ppBg); posterHolder.setElevation(dp(8));
        posterHolder.setClipToOutline(true);

        ImageView finalPoster = new ImageView(this);
        finalPoster.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        finalPoster.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // The poster URL from details wins, and the poster passed in the intent is the fallback;
        // if both are empty, no image request is made and the box shows only its dark rounded
        // background.
        String finalPSrc = (posterSrc.length() > 0) ? posterSrc : moviePoster;
        if (finalPSrc.length() > 0) {
            ((RequestBuilder) Glide.with(this).load(finalPSrc).placeholder(R.mipmap.ic_launcher)).into(finalPoster);
        }
        posterHolder.addView(finalPoster);
        infoRow.addView(posterHolder);

        LinearLayout metaCol = new LinearLayout(this);
        metaCol.setOrientation(LinearLayout.VERTICAL);
        metaCol.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1f));

        TextView finalTitle = new TextView(this);
        // An empty title from the lookup falls back to the name passed in the intent.
        String titleDisp = details.title.isEmpty() ? movieName : details.title;
        TextStyler.apply(finalTitle, titleDisp, Color.WHITE, TypedValue.COMPLEX_UNIT_SP, 18f);
        finalTitle.setTypeface(Typeface.DEFAULT_BOLD);
        finalTitle.setMaxLines(2); metaCol.addView(finalTitle);

        List<String> cleanTags = new ArrayList<String>();
        if (details.year.length() > 0) cleanTags.add(details.year);
        if (details.runtime.length() > 0) cleanTags.add(details.runtime);
        if (details.ageRating.length() > 0) cleanTags.add(details.ageRating);
        // Locale.ROOT keeps the upper-casing independent of the device locale.
        if (details.language.length() > 0) cleanTags.add(details.language.toUpperCase(Locale.ROOT));

        // The tags are joined with a bullet separator and a limit of -1, so nothing is truncated;
        // for example year "2019" and runtime "2h 5m" give "2019  •  2h 5m". With no tags the
        // result is empty and no metadata line is added.
        String displayMeta = CollectionsKt.joinToString(cleanTags, "  •  ", "", "", -1, "...", null);
        if (displayMeta.length() > 0) {
            TextView metaText = new TextView(this);
            metaText.setText(displayMeta); metaText.setTextColor(Color.parseColor("#AAAAAA"));
            metaText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
            LinearLayout.LayoutParams mtpLp = new LinearLayout.LayoutParams(-2, -2);
            mtpLp.topMargin = dp(6); metaText.setLayoutParams(mtpLp);
            metaCol.addView(metaText);
        }

        List<String> genreList = details.genres;
        if (!genreList.isEmpty()) {
            LinearLayout badgeRow = new LinearLayout(this);
            badgeRow.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams brpLp = new LinearLayout.LayoutParams(-1, -2);
            brpLp.topMargin = dp(8); badgeRow.setLayoutParams(brpLp);

            // At most the first three genres become badges; any further genres are not shown.
            for (String geName : (List<String>) CollectionsKt.take(genreList, 3)) {
                TextView bdg = new TextView(this);
                bdg.setText(geName); bdg.setTextColor(Color.WHITE);
                bdg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f);
                bdg.setPadding(dp(10), dp(4), dp(10), dp(4));
                LinearLayout.LayoutParams bldLp = new LinearLayout.LayoutParams(-2, -2);
                bldLp.setMarginEnd(dp(6)); bdg.setLayoutParams(bldLp);
                GradientDrawable bdgBg = new GradientDrawable();
                bdgBg.setCornerRadius(dp(6)); bdgBg.setColor(Color.parseColor("#E50914"));
                bdg.setBackground(bdgBg); badgeRow.addView(bdg);
            }
            metaCol.addView(badgeRow);
        }

        // عرض تقييم IMDB
        if (details.rating > 0f) {
            TextView rateRow = new TextView(this);
            // The rating is printed with one decimal place in the default locale, so a rating of
            // 7.46 shows as 7.5; a rating of zero or less hides the row entirely.
            String ratingStr = "IMDB " + String.format("%.1f", details.rating) + "  ⭐";
            rateRow.setText(ratingStr);
            rateRow.setTextColor(Color.parseColor("#FFD700"));
            rateRow.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
            rateRow.setTypeface(Typeface.DEFAULT_BOLD);
            LinearLayout.LayoutParams rtpLp = new LinearLayout.LayoutParams(-2, -2);
            rtpLp.topMargin = dp(8); rateRow.setLayoutParams(rtpLp);
            metaCol.addView(rateRow);
        }

        infoRow.addView(metaCol);
        mainCol.addView(infoRow);

        // Because movieId falls back to the movie name, this condition holds whenever a name or id
        // was passed, even without any URL.
        if (movieUrl.length() > 0 || stream1080p.length() > 0 || stream720p.length() > 0 || stream360p.length() > 0 || movieId.length() > 0) {
            TextView actionBtn = new TextView(this);
            LinearLayout.LayoutParams acLp = new LinearLayout.LayoutParams(-1, dp(50));
            acLp.setMargins(dp(16), dp(8), dp(16), dp(16));
            actionBtn.setLayoutParams(acLp);
            String btnLabel = isArabic ? "►  مشاهدة" : "►  Watch Now";
            TextStyler.apply(actionBtn, btnLabel, Color.WHITE, TypedValue.COMPLEX_UNIT_SP, 18f);
            actionBtn.setTypeface(Typeface.DEFAULT_BOLD);
            actionBtn.setGravity(Gravity.CENTER);
            GradientDrawable acBg = new GradientDrawable();
            acBg.setCornerRadius(dp(12)); acBg.setColor(Color.parseColor("#E50914"));
            actionBtn.setBackground(acBg); actionBtn.setElevation(dp(4));
            actionBtn.setOnClickListener(new ActionClickListener(this, 1));
            actionBtn.setFocusable(true); actionBtn.setOnFocusChangeListener(new FocusEffectListener(9));
            mainCol.addView(actionBtn);
        }

        String summary = details.overview;
        if (summary.length() > 0) {
            mainCol.addView(createSectionHeader(isArabic ? "| القصة" : "| Synopsis"));
            TextView plotTxt = new TextView(this);
            plotTxt.setText(summary); plotTxt.setTextColor(Color.parseColor("#CCCCCC"));
            plotTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
            plotTxt.setPadding(dp(16), dp(4), dp(16), dp(16)); plotTxt.setLineSpacing(dp(4), 1f);
            mainCol.addView(plotTxt);
        }

        List<CastMember> castList = new ArrayList<CastMember>();
        // Entries are checked with instanceof, so nulls and objects of any other type are skipped
        // rather than cast; crew entries below are filtered the same way.
        for (Object actObj : details.cast) {
            if (actObj instanceof CastMember) castList.add((CastMember) actObj);
        }
        if (!castList.isEmpty()) {
            mainCol.addView(createSectionHeader(isArabic ? "| الممثلين" : "| Cast"));
            ArrayList<PersonCard> actCards = new ArrayList<PersonCard>();
            // Cast and crew entries are both turned into PersonCard objects, so a single row
            // builder can draw either list.
            for (CastMember cast : castList) actCards.add(new PersonCard(cast.name, cast.role, cast.photoUrl));
            mainCol.addView(createPersonRow(actCards));
        }

        List<CrewMember> crewList = new ArrayList<CrewMember>();
        for (Object edObj : details.crew) {
            if (edObj instanceof CrewMember) crewList.add((CrewMember) edObj);
        }
        if (!crewList.isEmpty()) {
            mainCol.addView(createSectionHeader(isArabic ? "| فريق العمل" : "| Crew"));
            ArrayList<PersonCard> crewCards = new ArrayList<PersonCard>();
            for (CrewMember crew : crewList) crewCards.add(new PersonCard(crew.name, crew.role, crew.photoUrl));
            mainCol.addView(createPersonRow(crewCards));
        }

        // A 30dp spacer keeps the last row away from the bottom edge when the page is scrolled to
        // the end.
        View bottomSpace = new View(this);
        bottomSpace.setLayoutParams(new LinearLayout.LayoutParams(-1, dp(30)));
        mainCol.addView(bottomSpace);

        scroll.addView(mainCol);
        setContentView(scroll);
        // applyInsets runs on the scroll view after it has become the content view.
        Checks.applyInsets(scroll);
    }

    /**
     * Every section title uses the same style and 16dp side padding, which lines up with the
     * padding of the synopsis text and the info row.
     */
    public final TextView createSectionHeader(String title) {
        TextView tv = new TextView(this);
        tv.setText(title); tv.setTextColor(Color.WHITE); tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f);
        tv.setTypeface(Typeface.DEFAULT_BOLD); tv.setPadding(dp(16), dp(16), dp(16), dp(8));
        return tv;
    }

    /**
     * Each person becomes an 80dp-wide focusable column with an avatar, a name of up to two lines
     * and a one-line role, placed in a horizontal scroller with its scrollbar hidden.
     */
    public final HorizontalScrollView createPersonRow(ArrayList<PersonCard> cards) {
        HorizontalScrollView hsv = new HorizontalScrollView(this);
        hsv.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        hsv.setHorizontalScrollBarEnabled(false); hsv.setPadding(dp(12), 0, dp(12), dp(8));
        LinearLayout rowItems = new LinearLayout(this);
        rowItems.setOrientation(LinearLayout.HORIZONTAL);

        for (PersonCard person : cards) {
            LinearLayout card = new LinearLayout(this);
            card.setOrientation(LinearLayout.VERTICAL); card.setGravity(Gravity.CENTER_HORIZONTAL);
            LinearLayout.LayoutParams cardLp = new LinearLayout.LayoutParams(dp(80), -2);
            cardLp.setMarginEnd(dp(12)); card.setLayoutParams(cardLp);

            ImageView avatar = new ImageView(this);
            avatar.setLayoutParams(new LinearLayout.LayoutParams(dp(64), dp(64)));
            avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GradientDrawable avBg = new GradientDrawable();
            avBg.setShape(GradientDrawable.OVAL); avBg.setColor(Color.parseColor("#2A2A2A"));
            // The oval background, clipToOutline and the outline provider together keep the avatar
            // round, even for the placeholder icon.
            avatar.setBackground(avBg); avatar.setClipToOutline(true); avatar.setOutlineProvider(new CornerOutlineProvider(1));

            // photoUrl must be non-null. A non-empty URL is loaded with circleCrop and the
            // launcher icon as placeholder; an empty one sets that icon directly, with no request.
            if (person.photoUrl.length() > 0) {
                ((RequestBuilder) ((RequestBuilder) Glide.with(this).load(person.photoUrl).circleCrop()).placeholder(R.mipmap.ic_launcher)).into(avatar);
            } else {
                avatar.setImageResource(R.mipmap.ic_launcher);
            }
            card.addView(avatar);

            TextView nameView = new TextView(this);
            nameView.setText(person.name); nameView.setTextColor(Color.WHITE);
            nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f); nameView.setGravity(Gravity.CENTER);
            nameView.setMaxLines(2); LinearLayout.LayoutParams namePaddingLp = new LinearLayout.LayoutParams(-1, -2);
            namePaddingLp.topMargin = dp(4); nameView.setLayoutParams(namePaddingLp);
            card.addView(nameView);

            TextView subtitleView = new TextView(this);
            subtitleView.setText(person.role); subtitleView.setTextColor(Color.parseColor("#E50914"));
            subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9f); subtitleView.setGravity(Gravity.CENTER);
            subtitleView.setMaxLines(1); card.addView(subtitleView);

            card.setFocusable(true); card.setOnFocusChangeListener(new FocusEffectListener(11));
            rowItems.addView(card);
        }
        hsv.addView(rowItems); return hsv;
    }

    /**
     * Converts density-independent pixels to pixels and truncates toward zero; for example, dp(48)
     * at density 2.75 gives 132, and dp(-60) gives -165.
     */
    public final int dp(int dp) { return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics()); }

    /**
     * Works on local copies of the three stream fields, so filling in URLs derived from movieUrl
     * never changes the fields, and each call rebuilds the options from the current field values.
     */
    public final void showQualityDialog() {
        final List<QualityOption> validOptions = new ArrayList<QualityOption>();
        String required1080 = stream1080p, required720 = stream720p, required360 = stream360p;

        if (this.movieUrl.length() > 0) {
            // The true argument makes this check case-insensitive.
            if (StringsKt.contains(this.movieUrl, "scdns.io", true)) {
                // روابط scdns: استبدال مقطع قائمة التشغيل بمقطع الجودة المطلوبة
                if (required1080.isEmpty()) required1080 = this.movieUrl.replaceAll("(?iu)/\\d+_[a-z0-9]+_playlist\\.m3u8", "/160_hd1080b_playlist.m3u8");
                if (required720.isEmpty()) required720 = this.movieUrl.replaceAll("(?iu)/\\d+_[a-z0-9]+_playlist\\.m3u8", "/155_hd720b_playlist.m3u8");
                if (required360.isEmpty()) required360 = this.movieUrl.replaceAll("(?iu)/\\d+_[a-z0-9]+_playlist\\.m3u8", "/140_sd360b_playlist.m3u8");
            } else {
                // For any other host, each missing quality simply reuses movieUrl, so all three
                // options may point to the same stream.
                if (required1080.isEmpty()) required1080 = this.movieUrl;
                if (required720.isEmpty()) required720 = this.movieUrl;
                if (required360.isEmpty()) required360 = this.movieUrl;
            }
        }

        if (required1080.length() > 0) validOptions.add(new QualityOption(isArabic ? "1080p (جودة عالية HD)" : "1080p Full HD", required1080));
        // A 720p URL that duplicates the 1080p URL is still added whenever 1080p is present.
        // Trace: with all three equal to one URL, 1080p is added, the first test fails, and the
        // else branch adds 720p.
        if (required720.length() > 0 && !required720.equals(required1080)) validOptions.add(new QualityOption(isArabic ? "720p (جودة متوسطة)" : "720p HD", required720));
        else if (required720.length() > 0 && required1080.length() > 0) validOptions.add(new QualityOption(isArabic ? "720p (جودة متوسطة)" : "720p HD", required720));
        // With a 1080p URL present, 360p is always added, duplicate or not. Without one, a 360p
        // URL equal to the 720p URL is dropped; for example, empty 1080p with 720p and 360p both
        // set to URL B leaves a single 720p option.
        if (required360.length() > 0 && !required360.equals(required720) && !required360.equals(required1080)) validOptions.add(new QualityOption(isArabic ? "360p (جودة منخفضة)" : "360p SD", required360));
        else if (required360.length() > 0 && required1080.length() > 0) validOptions.add(new QualityOption(isArabic ? "360p (جودة منخفضة)" : "360p SD", required360));

        if (validOptions.isEmpty() && this.movieUrl.length() > 0) {
            validOptions.add(new QualityOption(isArabic ? "1080p (جودة عالية HD)" : "1080p Full HD", this.movieUrl));
            validOptions.add(new QualityOption(isArabic ? "720p (جودة متوسطة)" : "720p HD", this.movieUrl));
            validOptions.add(new QualityOption(isArabic ? "360p (جودة منخفضة)" : "360p SD", this.movieUrl));
        }

        // لا توجد روابط جاهزة: استخراج رابط البث المباشر
        if (validOptions.isEmpty()) {
            // This path returns before any dialog is built; resolveMovie receives the identifiers,
            // the source and the name, together with a MovieCallback.
            Toast.makeText(this, isArabic ? "🔍 جاري استخراج أحدث رابط مباشر للبث..." : "Resolving live stream...", Toast.LENGTH_SHORT).show();
            PlayerLauncher.resolveMovie(this, subjectId, detailPath, pageUrl, source, movieName, new MovieCallback(this, 2), 64);
            return;
        }

        LinearLayout wrap = new LinearLayout(this);
        wrap.setOrientation(LinearLayout.VERTICAL); wrap.setPadding(dp(20), dp(20), dp(20), dp(12));
        GradientDrawable cBg = new GradientDrawable();
        cBg.setCornerRadius(dp(16)); cBg.setColor(Color.parseColor("#1A1A1A"));
        wrap.setBackground(cBg);

        TextView dialogTitle = new TextView(this);
        TextStyler.apply(dialogTitle, isArabic ? "🎬 اختر الجودة" : "Select Quality", Color.WHITE, TypedValue.COMPLEX_UNIT_SP, 18f);
        dialogTitle.setTypeface(Typeface.DEFAULT_BOLD); dialogTitle.setGravity(Gravity.CENTER);
        dialogTitle.setPadding(0, 0, 0, dp(16)); wrap.addView(dialogTitle);

        // The dialog is created before the option rows so that each row's click listener can be
        // given the dialog along with its option.
        AlertDialog qDialog = new AlertDialog.Builder(this).setView(wrap).create();
        Window qWindow = qDialog.getWindow();
        // A transparent window background lets the rounded corners of the wrap drawable show
        // instead of the default dialog frame.
        if (qWindow != null) qWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // A Ref.ObjectRef holds the first option row so the runnable posted after show() can reach
        // it through the holder.
        final Ref.ObjectRef focusHub = new Ref.ObjectRef();
        int cursor = 0;
        for (QualityOption opt : validOptions) {
            TextView item = new TextView(this);
            item.setText("▶  " + opt.label); item.setTextColor(Color.WHITE);
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f); item.setTypeface(Typeface.DEFAULT_BOLD);
            item.setGravity(Gravity.CENTER); item.setPadding(dp(16), dp(14), dp(16), dp(14));
            LinearLayout.LayoutParams itemLp = new LinearLayout.LayoutParams(-1, -2);
            itemLp.bottomMargin = dp(10); item.setLayoutParams(itemLp);

            GradientDrawable nBg = new GradientDrawable();
            nBg.setCornerRadius(dp(10)); nBg.setColor(Color.parseColor("#2A2A2A"));
            item.setBackground(nBg); item.setFocusable(true); item.setClickable(true);
            item.setOnClickListener(new ChannelClickListener(qDialog, this, opt, 6));
            item.setOnFocusChangeListener(new FocusEffectListener(10));
            // The cursor is used only to capture the first row; the rows are added in list order,
            // 1080p before 720p before 360p.
            if (cursor == 0) focusHub.element = item;
            wrap.addView(item); cursor++;
        }
        // The dialog is shown before the post, so the row is attached to the dialog window when
        // the posted runnable runs.
        qDialog.show();
        View firstItem = (TextView) focusHub.element;
        if (firstItem != null) firstItem.post(new TaskRunnable(focusHub, 14));
    }
}
