/*
 * Builds a full-screen search screen that starts five tasks, counts their completions, then lets
 * the user filter the combined results by name. onCreate resets the shared results list and
 * counters, starts the tasks and attaches the query listener. Each call to onLoadFinished counts
 * one completion; the fifth sorts the list and runs applyFilter with whatever the search box
 * already holds. applyFilter does nothing before then, so the loaded flag orders the two paths,
 * and it switches the list, count label and empty message between shown and gone to match the
 * outcome.
 */
package com.ixlerix.app;


import kotlin.collections.CollectionsKt;

import kotlin.text.StringsKt;

import androidx.appcompat.app.ActionBar;
import app.core.BackgroundTask;
import app.core.BaseActivity;
import app.core.ContentAdapter;
import app.core.SearchQueryListener;
import app.core.InsetsHelper;
import app.core.LoadTask;
import app.core.MovieApi;
import app.core.SearchResultHandler;
import app.core.SortComparator;

import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlerix.app.models.SearchResult;

import java.util.ArrayList;
import java.util.List;

public final class SearchActivity extends BaseActivity {
    public static final int DEFAULT_STATE = 0;
    /**
     * Combined results: cleared in onCreate, sorted when the fifth completion is counted, then
     * read by applyFilter, which casts each entry to SearchResult.
     */
    public final ArrayList results = new ArrayList();
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public TextView tvEmpty;
    public TextView tvResultCount;
    public SearchView searchView;
    /**
     * Must equal the number of tasks started in onCreate (four loads plus one background task);
     * onLoadFinished compares with ==, so a higher value would leave loaded false.
     */
    public final int totalLoads = 5;
    public int loadedCount;
    /**
     * Gate for applyFilter: false until the fifth completion, so queries typed earlier are ignored
     * until onLoadFinished reapplies the current text.
     */
    public boolean loaded;

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow closes the screen, and the call still falls through to the
        // superclass.
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // API 30 and later hide the system bars through WindowInsetsController; older versions
        // take the flag path below.
        if (android.os.Build.VERSION.SDK_INT >= 30) {
            WindowInsetsController controller = getWindow().getInsetsController();
            if (controller != null) {
                controller.hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                InsetsHelper.apply(controller);
            }
        } else {
            // Immersive sticky fullscreen with the navigation bar hidden
            getWindow().getDecorView().setSystemUiVisibility(5382);
        }
        setSupportToolbar((Toolbar) findViewById(R.id.toolbar));
        ActionBar compat = getActionBarCompat();
        if (compat != null) compat.setDisplayHomeAsUpEnabled(true);
        ActionBar compat2 = getActionBarCompat();
        if (compat2 != null) compat2.setDisplayShowTitleEnabled(false);
        ActionBar compat3 = getActionBarCompat();
        if (compat3 != null) compat3.setSubtitle(null);
        View findViewById = findViewById(R.id.searchView);
        this.searchView = (SearchView) findViewById;
        View findViewById2 = findViewById(R.id.recyclerView);
        this.recyclerView = (RecyclerView) findViewById2;
        View findViewById3 = findViewById(R.id.progressBar);
        this.progressBar = (ProgressBar) findViewById3;
        View findViewById4 = findViewById(R.id.tvEmpty);
        this.tvEmpty = (TextView) findViewById4;
        View findViewById5 = findViewById(R.id.tvResultCount);
        this.tvResultCount = (TextView) findViewById5;
        RecyclerView rv = this.recyclerView;
        // Orientation 1 is vertical, not reversed.
        rv.setLayoutManager(new LinearLayoutManager(this, 1, false));
        ProgressBar pb = this.progressBar;
        // 0 is View.VISIBLE; the progress bar stays up until all five completions are counted.
        pb.setVisibility(0);
        this.results.clear();
        this.loadedCount = 0;
        this.loaded = false;
        // Each task gets its own handler tied to this activity and tagged 1 to 5, giving five
        // tasks to match totalLoads.
        SearchResultHandler loadHandler1 = new SearchResultHandler(this, 1);
        MovieApi.load(new LoadTask(3, loadHandler1));
        SearchResultHandler loadHandler2 = new SearchResultHandler(this, 2);
        MovieApi.load(new LoadTask(0, loadHandler2));
        SearchResultHandler loadHandler3 = new SearchResultHandler(this, 3);
        MovieApi.load(new LoadTask(1, loadHandler3));
        SearchResultHandler loadHandler4 = new SearchResultHandler(this, 4);
        MovieApi.load(new LoadTask(2, loadHandler4));
        SearchResultHandler backgroundHandler = new SearchResultHandler(this, 5);
        MovieApi.runInBackground(new BackgroundTask(backgroundHandler, 0));
        View iv = this.searchView;
        // Focus goes to the search box so the user can type during loading; that text is filtered
        // once loading ends.
        iv.requestFocus();
        SearchView sv = this.searchView;
        sv.setOnQueryTextListener(new SearchQueryListener(this));
    }

    // Counts finished loads; once all are in, sorts the results and filters them with the current query.
    public static final void onLoadFinished(SearchActivity activity) {
        activity.loadedCount++;
        // Because of ==, calls after the fifth do nothing further; with totalLoads 5, the fourth
        // call leaves loaded false and the fifth sets it.
        if (activity.loadedCount == activity.totalLoads) {
            activity.loaded = true;
            ProgressBar pb = activity.progressBar;
            // 8 is View.GONE.
            pb.setVisibility(8);
            ArrayList arrayList = activity.results;
            // A list of zero or one entries is already in order, so the sort is skipped.
            if (arrayList.size() > 1) {
                CollectionsKt.sortWith(arrayList, new SortComparator(18));
            }
            SearchView sv = activity.searchView;
            CharSequence query = sv.getQuery();
            // A null query becomes "", and any other query is trimmed, so "  Alien " filters as
            // "Alien".
            String currentQuery = query == null ? "" : StringsKt.trim((CharSequence) query.toString()).toString();
            activity.applyFilter(currentQuery);
        }
    }

    public final void applyFilter(String query) {
        if (this.loaded) {
            List filtered;
            // An empty query yields no results rather than all of them, so both the list and the
            // empty message are hidden below.
            if (query.length() == 0) {
                filtered = CollectionsKt.emptyList();
            } else {
                ArrayList matches = new ArrayList();
                for (Object item : this.results) {
                    // Case-insensitive substring test on the name, so "ali" matches "Alien".
                    if (StringsKt.contains(((SearchResult) item).getName(), query, true)) {
                        matches.add(item);
                    }
                }
                filtered = matches;
            }
            TextView textView = this.tvResultCount;
            // The count label appears only for a non-empty query; "ali" with three matches shows
            // "3 results".
            textView.setVisibility(query.length() > 0 ? 0 : 8);
            TextView textView2 = this.tvResultCount;
            textView2.setText(filtered.size() + " results");
            // A typed query with no matches shows the empty message in place of the list.
            if (query.length() > 0 && filtered.isEmpty()) {
                TextView textView3 = this.tvEmpty;
                textView3.setVisibility(0);
                RecyclerView recyclerView2 = this.recyclerView;
                recyclerView2.setVisibility(8);
            } else if (filtered.isEmpty()) {
                TextView textView4 = this.tvEmpty;
                textView4.setVisibility(8);
                RecyclerView recyclerView3 = this.recyclerView;
                recyclerView3.setVisibility(8);
            } else {
                TextView textView5 = this.tvEmpty;
                textView5.setVisibility(8);
                RecyclerView recyclerView4 = this.recyclerView;
                recyclerView4.setVisibility(0);
                RecyclerView recyclerView5 = this.recyclerView;
                // Each filter pass builds a new adapter over the filtered list, with a handler
                // tagged 0.
                recyclerView5.setAdapter(new ContentAdapter(filtered, new SearchResultHandler(this, 0), 5));
            }
        }
    }
}
