/*
 * Shows search results for the query passed in the fragment arguments under "query". onCreateView
 * builds the layout in code: a header line, a progress bar, a grid list and a hidden empty-state
 * text. onViewCreated sizes the grid to the screen and, for a non-blank query, starts three
 * ContentFilter searches through MovieApi that share one results list and a counter set to 3.
 * finishIfDone decrements that counter and, when it reaches zero while the fragment is attached,
 * posts a SwitchRunnable with the results to the UI thread.
 */
package app.core;

import kotlin.ranges.RangesKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Ref;

import kotlin.text.StringsKt;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Locale;

public final class SearchResultsFragment extends androidx.fragment.app.Fragment {
    public RecyclerView resultsList;
    public TextView emptyView;
    public ProgressBar loadingBar;
    public String query = "";

    // Called by each search task when it ends; the last one hands the collected results to the UI thread.
    public static final void finishIfDone(Ref.IntRef callbackCounter, SearchResultsFragment fragment, ArrayList allResults) {
        int remaining;
        // The decrement is synchronized on the shared counter so concurrent callers each see a
        // distinct remaining count, such as 2, 1, then 0, and only one of them sees zero.
        synchronized (callbackCounter) {
            remaining = --callbackCounter.element;
        }
        // If the fragment is detached when the count reaches zero, the results are dropped;
        // requireActivity would throw on a detached fragment.
        if (remaining > 0 || !fragment.isAdded()) {
            return;
        }
        fragment.requireActivity().runOnUiThread(new SwitchRunnable(fragment, allResults, 14));
    }

    public final int dpToPx(int i) {
        // Example: 16 dp at density 2.0 gives 32 px; the cast truncates, so 1 dp at density 1.5
        // gives 1 px.
        return (int) (i * this.getResources().getDisplayMetrics().density);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onCreate(Bundle bundle) {
        String string;
        super.onCreate(bundle);
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            string = arguments.getString("query");
        } else {
            string = null;
        }
        // A missing arguments bundle and a missing query both give an empty query, which
        // onViewCreated treats as blank.
        this.query = string != null ? string : "";
    }

    @Override // androidx.fragment.app.Fragment
    public final android.view.View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");

        final LinearLayout linearLayout = new LinearLayout(this.requireContext());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setBackgroundColor(Color.parseColor("#121212"));
        // -1 is MATCH_PARENT, so the root fills its container in both directions.
        linearLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));

        final TextView textView = new TextView(this.requireContext());
        textView.setText("Results for: \"" + this.query + "\"");
        textView.setTextSize(16.0f);
        textView.setTextColor(-1);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        textView.setPadding(this.dpToPx(16), this.dpToPx(12), this.dpToPx(16), this.dpToPx(8));
        linearLayout.addView(textView);

        final ProgressBar progressBar = new ProgressBar(this.requireContext());
        // -2 is WRAP_CONTENT and gravity 17 is Gravity.CENTER, so the bar sits centered below the
        // header.
        final LinearLayout.LayoutParams progbarLp = new LinearLayout.LayoutParams(-2, -2);
        progbarLp.gravity = 17;
        progbarLp.topMargin = this.dpToPx(40);
        progressBar.setLayoutParams(progbarLp);
        this.loadingBar = progressBar;
        linearLayout.addView(progressBar);

        final RecyclerView recyclerView = new RecyclerView(this.requireContext());
        // Height 0 with weight 1 gives the list the space left below the header and progress bar.
        LinearLayout.LayoutParams recvLp = new LinearLayout.LayoutParams(-1, 0, 1.0f);
        recyclerView.setLayoutParams(recvLp);
        recyclerView.setPadding(this.dpToPx(8), this.dpToPx(4), this.dpToPx(8), this.dpToPx(8));
        recyclerView.setClipToPadding(false);
        // Starts hidden; onViewCreated itself shows only the progress bar or the empty text.
        recyclerView.setVisibility(View.GONE);
        this.resultsList = recyclerView;
        linearLayout.addView(recyclerView);

        final TextView textView2 = new TextView(this.requireContext());
        textView2.setText("No results found");
        textView2.setTextSize(16.0f);
        textView2.setTextColor(-7829368);
        textView2.setGravity(17);
        textView2.setVisibility(View.GONE);
        LinearLayout.LayoutParams emptyParams = new LinearLayout.LayoutParams(-1, 0, 1.0f);
        textView2.setLayoutParams(emptyParams);
        this.emptyView = textView2;
        linearLayout.addView(textView2);

        return linearLayout;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(android.view.View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Checks.prepareView(view);
        DisplayMetrics metrics = this.getResources().getDisplayMetrics();
        RecyclerView recyclerView = this.resultsList;
        if (recyclerView != null) {
            this.requireContext();
            // One column per 160 dp of width, clamped to 2..5; e.g. 1080 px at density 2.75 gives
            // 1080 / 440 = 2 columns, and 2560 px at density 2.0 gives 2560 / 320 = 8, clamped to
            // 5.
            int screenWidthDp = metrics.widthPixels / (int) (160 * metrics.density);
            int globalRes = RangesKt.coerceIn(screenWidthDp, 2, 5);
            recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), globalRes));
        }
        String q = this.query;
        if (!StringsKt.isBlank(q)) {
            ProgressBar progressBar = this.loadingBar;
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }
            // Locale.ROOT keeps the lowercased query the same whatever the device locale.
            String lowerCase = q.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
            final ArrayList allResults = new ArrayList();
            final Ref.IntRef callbackCounter = new Ref.IntRef();
            // The counter must equal the number of searches started below, or finishIfDone would
            // post too early or never.
            callbackCounter.element = 3;

            // Three searches run in parallel; the counter tracks how many are still pending.
            ContentFilter httpTask = new ContentFilter(lowerCase, allResults, callbackCounter, this);
            LoadTask firstTask = new LoadTask(0, httpTask);
            MovieApi.execute(firstTask);

            ContentFilter httpTask1 = new ContentFilter(callbackCounter, this, allResults, lowerCase, 1);
            LoadTask secondTask = new LoadTask(3, httpTask1);
            MovieApi.execute(secondTask);

            ContentFilter httpTask2 = new ContentFilter(callbackCounter, this, allResults, lowerCase, 2);
            LoadTask thirdTask = new LoadTask(3, httpTask2);
            MovieApi.execute(thirdTask);
        } else {
            // A blank query starts no search, so the empty text is shown at once.
            if (this.loadingBar != null) {
                this.loadingBar.setVisibility(View.GONE);
            }
            if (this.emptyView != null) {
                this.emptyView.setVisibility(View.VISIBLE);
            }
        }
    }
}
