package app.core;

import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Shows the gathered per-category results on the home screen (run on the UI thread by
 * MediaLoadCallback). Kind 0 fills the movies row (ContentAdapter mode 4, clicks open the movie
 * details); any other kind fills the series row (series cards, clicks open the series details).
 * The section is made visible and the loading indicator hidden; an empty list leaves the section
 * hidden.
 */
public final class ShowResultsTask implements Runnable {
    public final int kind;
    public final List results;
    public final HomeFragment fragment;

    public ShowResultsTask(List results, HomeFragment fragment, int kind) {
        this.kind = kind;
        this.results = results;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        HomeFragment fragment = this.fragment;
        ProgressBar progressBar = fragment.loadingIndicator;
        if (progressBar != null) {
            progressBar.setVisibility(8);
        }
        if (this.results.isEmpty()) {
            return;
        }
        RecyclerView list;
        LinearLayout section;
        switch (this.kind) {
            case 0:
                list = fragment.sectionList6;
                section = fragment.moviesSection;
                if (list != null) {
                    list.setAdapter(new ContentAdapter(this.results, new HomeFragmentCallback(fragment, 9), 4));
                }
                break;
            default:
                list = fragment.sectionList7;
                section = fragment.seriesSection;
                if (list != null) {
                    list.setAdapter(new ContentAdapter(this.results, new HomeFragmentCallback(fragment, 10), 7));
                }
                break;
        }
        if (section != null) {
            section.setVisibility(0);
        }
    }
}
