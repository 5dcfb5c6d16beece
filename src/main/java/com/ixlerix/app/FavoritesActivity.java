/*
 * Lists the user's favourite channels in a grid. onCreate goes fullscreen, titles the toolbar in
 * the stored language with an up arrow, sizes the grid to the screen width and then calls
 * loadFavorites. That method reads the favourite ids stored under "channels". It then either shows
 * the empty message at once or passes the ids, wrapped in a callback bound to this activity, to a
 * MovieApi list request.
 */
package com.ixlerix.app;

import app.core.Checks;

import kotlin.ranges.RangesKt;

import androidx.appcompat.app.ActionBar;
import app.core.MovieApi;
import app.core.BaseActivity;
import app.core.InsetsHelper;
import app.core.ActionLambda;
import app.core.LoadTask;

import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Set;

public final class FavoritesActivity extends BaseActivity {

    public RecyclerView favoritesList;
    public ProgressBar loadingBar;
    public android.widget.TextView emptyText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorites);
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

        // Unlike the episodes screen, a missing language setting counts as Arabic here.
        boolean isArabic = getSharedPreferences("MoodTVPrefs", MODE_PRIVATE)
                .getString("language", "ar").equals("ar");

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Each getSupportActionBar lookup is null-checked on its own; after setSupportActionBar
        // they all return the toolbar's bar.
        ActionBar titleBar = getSupportActionBar();
        if (titleBar != null) {
            titleBar.setTitle(isArabic ? "المفضلة" : "Favorites");
        }
        ActionBar upBar = getSupportActionBar();
        if (upBar != null) {
            upBar.setDisplayHomeAsUpEnabled(true);
        }
        ActionBar homeBar = getSupportActionBar();
        if (homeBar != null) {
            homeBar.setDisplayShowHomeEnabled(true);
        }

        favoritesList = findViewById(R.id.recyclerView);
        loadingBar = findViewById(R.id.progressBar);
        emptyText = findViewById(R.id.tvEmpty);

        // Column count follows screen width, roughly one column per 120dp
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Uses integer division, then clamps the result to 3..7. For example, 1920 px at density 2
        // gives 1920 / 240 = 8, cut to 7; 480 px at density 2 gives 2, raised to 3.
        int cols = RangesKt.coerceIn(dm.widthPixels / (int) (120 * dm.density), 3, 7);
        favoritesList.setLayoutManager(new GridLayoutManager(this, cols));

        loadFavorites();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) { finish(); return true; }
        return super.onOptionsItemSelected(item);
    }

    public final void loadFavorites() {
        // Each call first resets all three views to the loading state, so a repeated call starts
        // from a hidden list and message.
        loadingBar.setVisibility(View.VISIBLE);
        favoritesList.setVisibility(View.GONE);
        emptyText.setVisibility(View.GONE);
        Set<String> favUrls = Checks.getFavoriteIds(this, "channels");
        // With no favourites there is nothing to request, so the spinner is hidden and the empty
        // message shown.
        if (favUrls.isEmpty()) {
            loadingBar.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
            return;
        }

        // In this branch nothing here hides the spinner, and the list stays hidden until something
        // else shows it.
        MovieApi.getMovieList(new LoadTask(0, new ActionLambda(this, favUrls, 7)));
    }
}
