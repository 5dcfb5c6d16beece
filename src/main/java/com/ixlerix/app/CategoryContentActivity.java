/*
 * Shows one category of movies, series or channels as a scrollable grid, using the id, name and
 * type passed in the launching intent. onCreate reads those extras, binds the toolbar and views,
 * sizes the grid from the screen width, shows the progress bar and asks MovieApi for the matching
 * list through a callback bound to this activity. showItems puts a ContentAdapter over a list and
 * reveals the grid. onConfigurationChanged rebuilds the grid and reapplies the items field when it
 * is not empty. categoryType drives both the span count and which loader runs, so it must be set
 * before either step.
 */
package com.ixlerix.app;

import core.ContentAdapter;
import app.core.LoadRunnable;

import kotlin.collections.CollectionsKt;

import kotlin.ranges.RangesKt;

import kotlin.jvm.internal.Intrinsics;

import androidx.appcompat.app.ActionBar;
import app.core.BaseActivity;
import app.core.CategoryResultCallback;
import app.core.Checks;
import app.core.InsetsHelper;
import app.core.MovieApi;

import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class CategoryContentActivity extends BaseActivity {
    public static final int STABILITY;

    static {
        STABILITY = 0;
    }

    /**
     * Filled from intent extras in onCreate; a missing extra becomes an empty string rather than
     * null, so later equality checks and calls never receive null.
     */
    public String categoryName = "";

    public String categoryId = "";

    public String categoryType = "";
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public TextView emptyView;
    public Object primaryData;
    public Object secondaryData;
    public Object extraData;
    // Items currently shown in the grid; starts out empty
    public Object items;

    public CategoryContentActivity() {
        // All three data fields start out referring to the same empty list from this one call.
        java.util.List empty = CollectionsKt.emptyList();
        primaryData = empty;
        secondaryData = empty;
        extraData = empty;
        items = CollectionsKt.emptyList();
    }

    /**
     * Picks a column count from the display width divided by a density-scaled cell width. For
     * example, on a 1080 px wide screen at density 3, channels use 330 px cells and 1080/330 = 3
     * columns; other types use 420 px cells and get 2. At density 2 and 2560 px, channels compute
     * 2560/220 = 11, which is clamped to 10.
     */
    public final void setupGridLayout() {
        int spanCount;
        if (Intrinsics.areEqual(this.categoryType, "channels")) {
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int itemWidthPx = (int) (110 * metrics.density);
            int availableWidth = metrics.widthPixels;
            spanCount = RangesKt.coerceIn(availableWidth / itemWidthPx, 3, 10);
        } else {
            DisplayMetrics metrics2 = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics2);
            int itemWidthPx2 = (int) (140 * metrics2.density);
            int availableWidth2 = metrics2.widthPixels;
            spanCount = RangesKt.coerceIn(availableWidth2 / itemWidthPx2, 2, 6);
        }
        // Each access re-reads the field and throws with the field's name if onCreate has not yet
        // assigned it, so calling this before the views are bound fails at once.
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            throw null;
        }
        // A new layout manager is installed on every call, which is how a rotation picks up a new
        // column count.
        recyclerView.setLayoutManager(new GridLayoutManager(this, spanCount));
        RecyclerView recyclerView2 = this.recyclerView;
        if (recyclerView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            throw null;
        }
        recyclerView2.setFocusable(true);
        RecyclerView recyclerView3 = this.recyclerView;
        if (recyclerView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            throw null;
        }
        recyclerView3.setFocusableInTouchMode(false);
        RecyclerView recyclerView4 = this.recyclerView;
        if (recyclerView4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            throw null;
        }
        recyclerView4.setDescendantFocusability(262144);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_content);
        View rootView = findViewById(android.R.id.content);
        Intrinsics.checkNotNullExpressionValue(rootView, "findViewById(...)");
        Checks.prepareRootView(rootView);
        if (Build.VERSION.SDK_INT >= 30) {
            WindowInsetsController insetsController = getWindow().getInsetsController();
            if (insetsController != null) {
                insetsController.hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                InsetsHelper.applyBarsBehavior(insetsController);
            }
        } else {
            getWindow().getDecorView().setSystemUiVisibility(5382);
        }
        // Extras are read before setupGridLayout and the loader switch, because both branch on
        // categoryType.
        String stringExtra = getIntent().getStringExtra("category_id");
        this.categoryId = stringExtra == null ? "" : stringExtra;
        String stringExtra2 = getIntent().getStringExtra("category_name");
        this.categoryName = stringExtra2 == null ? "" : stringExtra2;
        String stringExtra3 = getIntent().getStringExtra("category_type");
        this.categoryType = stringExtra3 == null ? "" : stringExtra3;

        setToolbar((Toolbar) findViewById(R.id.toolbar));
        ActionBar actionBar = getActionBarCompat();
        if (actionBar != null) {
            actionBar.setTitle(this.categoryName);
        }
        ActionBar actionBar2 = getActionBarCompat();
        if (actionBar2 != null) {
            actionBar2.setDisplayHomeAsUpEnabled(true);
        }
        ActionBar actionBar3 = getActionBarCompat();
        if (actionBar3 != null) {
            actionBar3.setHomeButtonEnabled(true);
        }

        // Views must be bound here before setupGridLayout and the visibility changes below, or
        // their null checks throw.
        View recyclerViewFound = findViewById(R.id.recyclerView);
        Intrinsics.checkNotNullExpressionValue(recyclerViewFound, "findViewById(...)");
        this.recyclerView = (RecyclerView) recyclerViewFound;
        View progressBarFound = findViewById(R.id.progressBar);
        Intrinsics.checkNotNullExpressionValue(progressBarFound, "findViewById(...)");
        this.progressBar = (ProgressBar) progressBarFound;
        View emptyViewFound = findViewById(R.id.tvEmpty);
        Intrinsics.checkNotNullExpressionValue(emptyViewFound, "findViewById(...)");
        this.emptyView = (TextView) emptyViewFound;

        // Runs on a separate thread, so its work may overlap with the rest of onCreate.
        new Thread(new LoadRunnable(this, 1)).start();

        setupGridLayout();

        ProgressBar progressBar = this.progressBar;
        if (progressBar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progressBar");
            throw null;
        }
        progressBar.setVisibility(0); // Show progress

        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            throw null;
        }
        recyclerView.setVisibility(8); // Hide content

        TextView emptyView = this.emptyView;
        if (emptyView == null) {
            // The name reported here is the layout id, not the field name.
            Intrinsics.throwUninitializedPropertyAccessException("tvEmpty");
            throw null;
        }
        emptyView.setVisibility(8); // Hide empty state

        String str = this.categoryType;

        // The hash narrows the choice and equals confirms it, so a colliding string still falls
        // through. Any other type, including an empty one, starts no request, and the progress bar
        // stays as set above.
        switch (str.hashCode()) {
            case -1068259517:
                if (str.equals("movies")) {
                    // The integer given to each CategoryResultCallback selects its behaviour; the
                    // loader, the callback selector and categoryId must stay matched.
                    MovieApi.loadMovies(new CategoryResultCallback(this, 1), this.categoryId);
                    break;
                }
                break;
            case -905838985:
                if (str.equals("series")) {
                    MovieApi.loadSeries(new CategoryResultCallback(this, 2), this.categoryId);
                    break;
                }
                break;
            case 1432626128:
                if (str.equals("channels")) {
                    MovieApi.loadChannels(new CategoryResultCallback(this, 0), this.categoryId);
                    break;
                }
                break;
        }
        // Default case does nothing
    }

    @Override // android.app.Activity
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key code 4 closes the screen instead of using the default handling; every other key goes
        // to the superclass.
        if (keyCode == 4) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override // android.app.Activity
    public final boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // The home item is the up arrow enabled in onCreate, so pressing it also finishes the
        // activity.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override // android.app.Activity, android.content.ComponentCallbacks
    public final void onConfigurationChanged(Configuration newConfig) {
        Intrinsics.checkNotNullParameter(newConfig, "newConfig");
        super.onConfigurationChanged(newConfig);
        // The grid is resized first so that a re-created adapter lays out with the new column
        // count.
        setupGridLayout();
        // The cast needs items to always hold a List; the constructor sets an empty one. When the
        // list is empty nothing is redrawn.
        List<?> currentItems = (List<?>) this.items;
        if (!currentItems.isEmpty()) {
            showItems(currentItems);
        }
    }

    /**
     * Uses only the list passed in and does not store it in the items field. A new adapter is
     * built on each call, with the category type and a callback using selector 3.
     */
    public final void showItems(List<? extends Object> items) {
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            throw null;
        }
        recyclerView.setVisibility(0);

        RecyclerView recyclerViewRef = this.recyclerView;
        if (recyclerViewRef == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            throw null;
        }

        recyclerViewRef.setAdapter(new ContentAdapter(items, this.categoryType, null, new CategoryResultCallback(this, 3), 12));

        RecyclerView recyclerViewPost = this.recyclerView;
        if (recyclerViewPost == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            throw null;
        }
        // Posting defers the runnable until the view has handled pending work, so it runs after
        // the new adapter is in place.
        recyclerViewPost.post(new LoadRunnable(this, 0));
    }
}
