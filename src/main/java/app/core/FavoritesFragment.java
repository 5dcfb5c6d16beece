/*
 * Shows favourite channels, movies and series on one screen built entirely in code, with three
 * pill tabs above a grid. onViewCreated starts three MovieApi.getMovieList loads, and their
 * callbacks share one pending counter. Choosing a tab recolours the pills and calls refreshList.
 * refreshList reads the channels, movies and series fields, keeps only the items whose ids are in
 * the favourite set for the current tab, and builds a grid adapter or shows a per-tab empty
 * message. Every label is Arabic or English, depending on isArabic.
 */
package app.core;

import kotlin.jvm.internal.Ref;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlerix.app.models.Channel;
import com.ixlerix.app.models.Movie;
import com.ixlerix.app.models.Series;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public final class FavoritesFragment extends Fragment {
    public TextView channelsTab;
    public TextView moviesTab;
    public TextView seriesTab;
    public RecyclerView recyclerView;
    public TextView emptyView;
    public ProgressBar loadingBar;
    
    /**
     * Must be channels, movies or series, because refreshList, showEmptyState and the pill colours
     * compare against exactly these strings; the initial value matches the tab that is created
     * highlighted.
     */
    public String selectedTab = "channels";
    /**
     * When true, onResume rebuilds the list every time the fragment returns to the foreground.
     */
    public boolean needsReload = false;
    
    /**
     * Starting empty means a refreshList that runs before any load finishes shows the empty
     * message instead of failing.
     */
    public List channels = CollectionsKt.emptyList();
    /**
     * Typed as Object but iterated as an Iterable of Movie in refreshList, so it must hold a list
     * of Movie; the same applies to series with Series.
     */
    public Object movies = CollectionsKt.emptyList();
    public Object series = CollectionsKt.emptyList();
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Read once, so every label built here uses the same language for the life of this view.
        final boolean arabic = isArabic();
        
        LinearLayout rootLayout = new LinearLayout(requireContext());
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.setBackgroundColor(Color.parseColor("#0A0A0A"));
        rootLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        
        TextView title = new TextView(requireContext());
        TextStyler.style(title, arabic ? "❤ المفضلة" : "❤ Favorites", Color.WHITE, 2, 22.0f);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setGravity(Gravity.CENTER);
        title.setPadding(dp(16), dp(20), dp(16), dp(12));
        rootLayout.addView(title);
        
        LinearLayout tabBar = new LinearLayout(requireContext());
        tabBar.setOrientation(LinearLayout.HORIZONTAL);
        tabBar.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams tabBarParams = new LinearLayout.LayoutParams(-1, -2);
        tabBarParams.setMargins(0, 0, 0, dp(12));
        tabBar.setLayoutParams(tabBarParams);
        
        // Channels starts highlighted to match the initial selectedTab; the click handlers below
        // change the highlight and the list together through selectTab.
        channelsTab = createTabView(arabic ? "📺 القنوات" : "📺 Channels", true);
        moviesTab = createTabView(arabic ? "🎬 الأفلام" : "🎬 Movies", false);
        seriesTab = createTabView(arabic ? "📺 المسلسلات" : "📺 Series", false);
        
        if (channelsTab != null) {
            channelsTab.setOnClickListener(v -> selectTab("channels"));
        }
        if (moviesTab != null) {
            moviesTab.setOnClickListener(v -> selectTab("movies"));
        }
        if (seriesTab != null) {
            seriesTab.setOnClickListener(v -> selectTab("series"));
        }
        
        tabBar.addView(channelsTab);
        tabBar.addView(moviesTab);
        tabBar.addView(seriesTab);
        rootLayout.addView(tabBar);
        
        loadingBar = new ProgressBar(requireContext());
        LinearLayout.LayoutParams loadingParams = new LinearLayout.LayoutParams(-2, -2);
        loadingParams.gravity = Gravity.CENTER;
        loadingParams.topMargin = dp(40);
        loadingBar.setLayoutParams(loadingParams);
        rootLayout.addView(loadingBar);
        
        recyclerView = new RecyclerView(requireContext());
        // Height 0 with weight 1 lets the grid take all the height left under the title and tabs;
        // the empty message uses the same parameters, and only one of the two is shown at a time.
        recyclerView.setLayoutParams(new LinearLayout.LayoutParams(-1, 0, 1.0f));
        recyclerView.setPadding(dp(8), dp(4), dp(8), dp(8));
        recyclerView.setClipToPadding(false);
        // refreshList makes the grid visible once it has built an adapter.
        recyclerView.setVisibility(View.GONE);
        rootLayout.addView(recyclerView);
        
        emptyView = new TextView(requireContext());
        emptyView.setText(arabic ? "لا توجد عناصر مفضلة" : "No favorites yet");
        emptyView.setTextSize(16.0f);
        emptyView.setTextColor(Color.GRAY);
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setVisibility(View.GONE);
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(-1, 0, 1.0f));
        rootLayout.addView(emptyView);
        
        return rootLayout;
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Checks.prepareView(view);
        
        if (loadingBar != null) {
            loadingBar.setVisibility(View.VISIBLE);
        }
        
        // One counter object is passed to all three callbacks, so a change made by one callback is
        // seen by the others.
        final Ref.IntRef pendingCount = new Ref.IntRef();
        
        FavoritesLoadedCallback moviesCallback = new FavoritesLoadedCallback(this, pendingCount);
        // Movies and series, told apart by the first LoadTask argument (1 movies, 2 series). The two
        // callbacks differ only in the order of their constructor arguments.
        MovieApi.getMovieList(new LoadTask(1, moviesCallback));
        
        FavoritesLoadedCallback seriesCallback = new FavoritesLoadedCallback(pendingCount, this);
        MovieApi.getMovieList(new LoadTask(2, seriesCallback));
        // The channels tab filters the channel list, loaded third (LoadTask kind 0).
        MovieApi.getMovieList(new LoadTask(0, new FavoritesLoadedCallback(this, pendingCount, 2)));
    }
    
    @Override
    public void onResume() {
        super.onResume();
        if (needsReload) {
            refreshList();
        }
    }
    
    public final boolean isArabic() {
        // requireActivity throws when the fragment is detached; the catch turns that, or any
        // preference failure, into English.
        try {
            android.content.SharedPreferences prefs = requireActivity().getSharedPreferences("MoodTVPrefs", Context.MODE_PRIVATE);
            String lang = prefs.getString("language", "");
            // A missing or empty stored language falls back to the device locale, so only an
            // explicit stored value other than ar can override an Arabic device.
            if (lang == null || lang.isEmpty()) {
                lang = Locale.getDefault().getLanguage();
            }
            return "ar".equals(lang);
        } catch (Exception e) {
            return false;
        }
    }
    
    public final TextView createTabView(String text, boolean selected) {
        TextView tab = new TextView(requireContext());
        TextStyler.style(tab, text, Color.WHITE, 2, 13.0f);
        tab.setTypeface(Typeface.DEFAULT_BOLD);
        tab.setGravity(Gravity.CENTER);
        tab.setPadding(dp(16), dp(10), dp(16), dp(10));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
        params.setMarginEnd(dp(6));
        tab.setLayoutParams(params);
        // The background must stay a GradientDrawable, because selectTab recolours it in place and
        // skips any tab whose background is something else.
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(dp(20));
        bg.setColor(selected ? Color.parseColor("#E50914") : Color.parseColor("#2A2A2A"));
        tab.setBackground(bg);
        return tab;
    }
    
    /**
     * Records the tab, recolours the three pills so that only the chosen one is highlighted, then
     * rebuilds the list; a name that matches no tab leaves every pill unhighlighted.
     */
    public final void selectTab(String tab) {
        selectedTab = tab;
        
        Drawable d1 = channelsTab != null ? channelsTab.getBackground() : null;
        if (d1 instanceof GradientDrawable) {
            GradientDrawable bg1 = (GradientDrawable) d1;
            if (bg1 != null) {
                bg1.setColor(tab.equals("channels") ? Color.parseColor("#E50914") : Color.parseColor("#2A2A2A"));
            }
        }
        
        Drawable d2 = moviesTab != null ? moviesTab.getBackground() : null;
        if (d2 instanceof GradientDrawable) {
            GradientDrawable bg2 = (GradientDrawable) d2;
            if (bg2 != null) {
                bg2.setColor(tab.equals("movies") ? Color.parseColor("#E50914") : Color.parseColor("#2A2A2A"));
            }
        }
        
        Drawable d3 = seriesTab != null ? seriesTab.getBackground() : null;
        if (d3 instanceof GradientDrawable) {
            GradientDrawable bg3 = (GradientDrawable) d3;
            if (bg3 != null) {
                bg3.setColor(tab.equals("series") ? Color.parseColor("#E50914") : Color.parseColor("#2A2A2A"));
            }
        }
        
        refreshList();
    }
    
    public final void refreshList() {
        Context context = requireContext();
        // The id set is fetched for the current tab name and matched against item ids below.
        Set<String> favoriteIds = Checks.getFavoriteIds(context, selectedTab);
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        float density = getResources().getDisplayMetrics().density;
        
        // Each case filters the loaded list. It then either shows the empty state and returns
        // before the visibility switch at the end, or sets a grid layout and an adapter.
        switch (selectedTab) {
            case "channels":
                ArrayList<Channel> filteredChannels = new ArrayList<>();
                for (Object item : (Iterable) channels) {
                    if (favoriteIds.contains(((Channel) item).getId())) {
                        filteredChannels.add((Channel) item);
                    }
                }
                if (filteredChannels.isEmpty()) {
                    showEmptyState();
                    return;
                }
                if (recyclerView != null) {
                    requireContext();
                    // Aims for cells about 110 dp wide, clamped to 3..8 columns: 1080 px at
                    // density 3 gives 1080 / 330 = 3, and 2560 px at density 2 gives 11, which is
                    // cut to 8.
                    int spanCount = RangesKt.coerceIn(screenWidth / (int) (110 * density), 3, 8);
                    recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), spanCount));
                }
                if (recyclerView != null) {
                    // Channels carry no year or rating, so each item gets an empty year and a 0
                    // rating; the click listener is tagged 0 for channels.
                    List<FavoriteItem> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(filteredChannels, 10));
                    for (Channel channel : filteredChannels) {
                        items.add(new FavoriteItem(channel.getId(), channel.getName(), channel.getLogoUrl(), "channels", "", 0.0f));
                    }
                    recyclerView.setAdapter(new EpisodeAdapter(this, items, new FavoriteClickListener(this, 0)));
                }
                break;
                
            case "movies":
                ArrayList<Movie> filteredMovies = new ArrayList<>();
                for (Object item : (Iterable) movies) {
                    if (favoriteIds.contains(((Movie) item).getId())) {
                        filteredMovies.add((Movie) item);
                    }
                }
                if (filteredMovies.isEmpty()) {
                    showEmptyState();
                    return;
                }
                if (recyclerView != null) {
                    requireContext();
                    // Poster cells aim for about 160 dp, clamped to 2..5 columns: 1080 px at
                    // density 3 gives 1080 / 480 = 2, and 2560 px at density 2 gives 8, which is
                    // cut to 5.
                    int spanCount = RangesKt.coerceIn(screenWidth / (int) (160 * density), 2, 5);
                    recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), spanCount));
                }
                if (recyclerView != null) {
                    List<FavoriteItem> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(filteredMovies, 10));
                    for (Movie movie : filteredMovies) {
                        items.add(new FavoriteItem(movie.getId(), movie.getName(), movie.getPosterUrl(), "movies", movie.getYear(), movie.getTmdbRating()));
                    }
                    recyclerView.setAdapter(new EpisodeAdapter(this, items, new FavoriteClickListener(this, 1)));
                }
                break;
                
            case "series":
                ArrayList<Series> filteredSeries = new ArrayList<>();
                for (Object item : (Iterable) series) {
                    if (favoriteIds.contains(((Series) item).getId())) {
                        filteredSeries.add((Series) item);
                    }
                }
                if (filteredSeries.isEmpty()) {
                    showEmptyState();
                    return;
                }
                if (recyclerView != null) {
                    requireContext();
                    int spanCount = RangesKt.coerceIn(screenWidth / (int) (160 * density), 2, 5);
                    recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), spanCount));
                }
                if (recyclerView != null) {
                    List<FavoriteItem> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(filteredSeries, 10));
                    // Series items get an empty year but keep their rating; listener tag 2 marks
                    // series, as 1 marks movies.
                    for (Series s : filteredSeries) {
                        items.add(new FavoriteItem(s.getId(), s.getName(), s.getPosterUrl(), "series", "", s.getTmdbRating()));
                    }
                    recyclerView.setAdapter(new EpisodeAdapter(this, items, new FavoriteClickListener(this, 2)));
                }
                break;
        }
        
        // Reached only when the selected list had favourites, or when selectedTab matched no case.
        if (recyclerView != null) {
            recyclerView.setVisibility(View.VISIBLE);
        }
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }
    
    /**
     * Hides the grid and shows the message; any tab other than channels or movies gets the series
     * wording.
     */
    public final void showEmptyState() {
        if (recyclerView != null) {
            recyclerView.setVisibility(View.GONE);
        }
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
        }
        boolean arabic = isArabic();
        if (emptyView != null) {
            String text = selectedTab.equals("channels") ? (arabic ? "لا توجد قنوات مفضلة" : "No favorite channels")
                    : (selectedTab.equals("movies") ? (arabic ? "لا توجد أفلام مفضلة" : "No favorite movies")
                    : (arabic ? "لا توجد مسلسلات مفضلة" : "No favorite series"));
            emptyView.setText(text);
        }
    }
    
    public final int dp(int value) {
        // Truncates toward zero, so dp(6) at density 2.625 gives 15, not 15.75 rounded to 16.
        return (int)(value * getResources().getDisplayMetrics().density);
    }
}
