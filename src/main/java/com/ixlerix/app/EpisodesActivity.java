/*
 * Shows one series' details and the episodes of a chosen season. onCreate reads the series id,
 * name and poster from the launching intent, picks the request language from the stored
 * preference, binds the views, and starts two requests: one on the shared executor keyed by series
 * name, and one through MovieApi keyed by series id. Each request gets a callback bound to this
 * activity. showSeasonEpisodes works from the shared fields episodes, selectedSeason and
 * seriesTmdbId, so those must hold loaded data before it runs; with their defaults it shows the
 * empty message for season 1.
 */
package com.ixlerix.app;

import app.core.CategoryRequest;
import app.core.ActivityCallback2;
import app.core.EpisodeAdapter;

import app.core.BackgroundThreads;
import app.core.InsetsHelper;
import app.core.MovieApi;
import app.core.BaseActivity;
import app.core.ActionLambda;
import app.core.EpisodeSourceTask;
import app.core.SeasonFetchTask;
import app.core.TaskRunnable2;
import app.core.TextStyler;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixlerix.app.models.Episode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class EpisodesActivity extends BaseActivity {

    public RecyclerView episodesList;
    public ProgressBar loadingBar;
    public boolean isArabic;
    public android.widget.TextView emptyText;
    public LinearLayout seriesDetailsLayout;
    public ImageView seriesPosterView;
    public TextView seriesNameView;
    public TextView firstAirView;
    public TextView seasonsCountView;
    public TextView episodesCountView;
    public TextView genresView;
    public TextView languageView;
    public TextView ratingView;
    public TextView overviewView;
    public LinearLayout seasonsButtonsLayout;
    public HorizontalScrollView seasonsScrollView;
    /**
     * While this stays 0 (the default) or below, showSeasonEpisodes builds the adapter directly
     * instead of starting a season fetch.
     */
    public int seriesTmdbId;
    public String seriesName = "";
    public String seriesId = "";
    public String seriesPoster = "";
    /**
     * Starts as an immutable empty list, so it must be replaced, not added to, when episodes
     * arrive.
     */
    public List<Episode> episodes = Collections.emptyList();
    public int selectedSeason = 1;
    public android.widget.TextView seasonLabelView;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public String language = "ar-SA";

    public static void styleSeasonButton(Button button, boolean selected) {
        if (selected) {
            button.setBackgroundColor(Color.parseColor("#FFA000"));
            button.setTextColor(Color.BLACK);
        } else {
            button.setBackgroundColor(Color.parseColor("#333333"));
            button.setTextColor(Color.WHITE);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_episodes);
        // Android 11 and later hide the bars through WindowInsetsController, which may be null;
        // older versions fall back to system UI visibility flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsetsController controller = getWindow().getInsetsController();
            if (controller != null) {
                controller.hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                InsetsHelper.configureBars(controller);
            }
        } else {
            getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            );
        }

        // Missing extras become empty strings, so the later isEmpty check and setText calls never
        // see null.
        seriesId = getIntent().getStringExtra("series_id");
        if (seriesId == null) seriesId = "";
        seriesName = getIntent().getStringExtra("series_name");
        if (seriesName == null) seriesName = "";
        seriesPoster = getIntent().getStringExtra("series_poster");
        if (seriesPoster == null) seriesPoster = "";
        // Only a stored "ar" selects Arabic; a missing setting falls back to "en". The result
        // fixes both the UI strings and the language tag sent with requests.
        String lang = getSharedPreferences("MoodTVPrefs", MODE_PRIVATE)
                .getString("language", "en");
        isArabic = lang.equals("ar");
        language = isArabic ? "ar-SA" : "en-US";

        episodesList = findViewById(R.id.recyclerView);
        loadingBar = findViewById(R.id.progressBar);
        emptyText = findViewById(R.id.tvEmpty);
        seriesDetailsLayout = findViewById(R.id.llSeriesDetails);
        seriesPosterView = findViewById(R.id.ivSeriesPoster);
        seriesNameView = findViewById(R.id.tvSeriesName);
        firstAirView = findViewById(R.id.tvFirstAir);
        seasonsCountView = findViewById(R.id.tvSeasonsCount);
        episodesCountView = findViewById(R.id.tvEpisodesCount);
        genresView = findViewById(R.id.tvGenres);
        languageView = findViewById(R.id.tvLanguage);
        ratingView = findViewById(R.id.tvRating);
        overviewView = findViewById(R.id.tvOverview);
        seasonsButtonsLayout = findViewById(R.id.llSeasonsButtons);
        seasonsScrollView = findViewById(R.id.hsvSeasons);
        seasonLabelView = findViewById(R.id.tvSeasonLabel);

        seriesNameView.setText(seriesName);
        if (!seriesPoster.isEmpty()) {
            Glide.with(this).load(seriesPoster).into(seriesPosterView);
        }

        // Submits a task with the series name and language; its callback differs from the one
        // passed to MovieApi below only by its integer argument, 1 versus 0.
        BackgroundThreads.executor.execute(new TaskRunnable2(seriesName, new ActivityCallback2(this, 1), language));

        // Two-column grid. The progress bar is shown before the request, and nothing in this
        // method hides it again.
        episodesList.setLayoutManager(new GridLayoutManager(this, 2));
        loadingBar.setVisibility(View.VISIBLE);
        MovieApi.getMovieList(new CategoryRequest(new ActivityCallback2(this, 0), seriesId));
    }

    public final void showSeasonEpisodes() {
        // Keeps only episodes of selectedSeason, in their original order; for seasons 1, 1, 2 and
        // selectedSeason 2, the result holds the third episode alone.
        List<Episode> filtered = new ArrayList<>();
        for (Episode ep : episodes) {
            if (ep.getSeason() == selectedSeason) filtered.add(ep);
        }

        // Arabic builds the label from the number and a prefix, while English places the number
        // between "Season " and " Episodes". The label is shown even when no episodes match.
        seasonLabelView.setText(isArabic
                ? TextStyler.buildLabel(selectedSeason, "حلقات الموسم ")
                : TextStyler.buildEnglishLabel("Season ", selectedSeason, " Episodes"));
        seasonLabelView.setVisibility(View.VISIBLE);

        // No match hides the grid and shows a localized empty message in its place.
        if (filtered.isEmpty()) {
            episodesList.setVisibility(View.GONE);
            emptyText.setText(isArabic ? "لا توجد حلقات" : "No episodes available");
            emptyText.setVisibility(View.VISIBLE);
        } else {
            emptyText.setVisibility(View.GONE);
            episodesList.setVisibility(View.VISIBLE);
            ActionLambda onClick = new ActionLambda(filtered, this, 5);
            // With a positive series id, SeasonFetchTask runs on the executor with the id, season,
            // language and an EpisodeSourceTask that carries this activity, the filtered list and
            // the click handler; no adapter is set here in that branch.
            if (seriesTmdbId > 0) {
                BackgroundThreads.executor.execute(new SeasonFetchTask(
                        seriesTmdbId, selectedSeason, language,
                        new EpisodeSourceTask(this, filtered, onClick, 2)
                ));
            } else {
                // Without an id, the adapter is built at once with an empty second list and the
                // series poster.
                episodesList.setAdapter(new EpisodeAdapter(filtered, Collections.emptyList(), seriesPoster, onClick));
            }
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) { finish(); return true; }
        return super.onOptionsItemSelected(item);
    }
}
