/*
 * Builds its whole UI in code and keeps the filter state in selectedGenre and selectedCategoryId.
 * Each filter change re-derives the visible channels from allChannels and allCategories rather
 * than editing the shown list. onCreateView creates either categoryContainer (wide) or chipGroup
 * (narrow), not both. refreshSidebarCategories needs the first and refreshChipGroup the second, so
 * selectCategory chooses between them with isWideLayout. refreshChannels and categoryEntries share
 * inGenre, so the category list offers only categories that still have a channel after the genre
 * filter.
 */
package app.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.ixlerix.app.MainActivity;
import com.ixlerix.app.models.Category;
import com.ixlerix.app.models.Channel;

import core.FilterOption;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * The "channels" tab of HomeActivity: the server's channels in a grid, narrowed by genre (the filter
 * button's menu) and by category (a sidebar on wide layouts, a chip row otherwise). A tap plays the
 * channel. Categories load first (FragmentCallbackLambda kind 2), then the channels (kind 1), and
 * TaskRunnable kind 3 renders both.
 */
public final class ChannelListFragment extends Fragment {
    /** Genre keys of the channel filters, in MainActivity.CATEGORIES order. */
    public static final List<String> categories = Collections.unmodifiableList(Arrays.asList(
            "all", "general", "sports", "movies", "documentary", "religious", "kids", "series", "news"));
    /** The genre menu; an item's id is its position here. */
    public static final List<FilterOption> GENRE_CATEGORIES = MainActivity.CATEGORIES;

    /**
     * Compared with Channel.getGenre(); the value "all" turns the genre filter off.
     */
    public String selectedGenre = "all";
    /** null is the "All" entry. */
    public String selectedCategoryId;
    /**
     * Empty until the load callbacks fill them, so a refresh before then shows only the empty text
     * and the "All" entry.
     */
    public List<Channel> allChannels = Collections.emptyList();
    public List<Category> allCategories = Collections.emptyList();
    public TextView filterLabel;
    public ProgressBar loadingBar;
    public ChipGroup chipGroup;
    public LinearLayout categoryContainer;
    public RecyclerView channelGrid;
    public TextView emptyView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = requireContext();
        LinearLayout root = new LinearLayout(context);
        root.setBackgroundColor(Color.parseColor("#0A0A0A"));
        // When narrow, content is root itself, so the later vertical orientation stacks the chip
        // row above the label and grid. When wide, root keeps LinearLayout's default horizontal
        // orientation, placing the sidebar beside content.
        LinearLayout content = root;
        if (isWideLayout()) {
            ScrollView sidebar = new ScrollView(context);
            // -1 is MATCH_PARENT: a sidebar 160dp wide at full height.
            sidebar.setLayoutParams(new LinearLayout.LayoutParams(dp(160), -1));
            categoryContainer = new LinearLayout(context);
            categoryContainer.setOrientation(LinearLayout.VERTICAL);
            sidebar.addView(categoryContainer);
            root.addView(sidebar);
            content = new LinearLayout(context);
            // Zero width with weight 1 lets content take all the width left beside the sidebar.
            content.setLayoutParams(new LinearLayout.LayoutParams(0, -1, 1.0f));
            root.addView(content);
        } else {
            HorizontalScrollView chipScroll = new HorizontalScrollView(context);
            chipScroll.setHorizontalScrollBarEnabled(false);
            chipGroup = new ChipGroup(context);
            chipGroup.setSingleSelection(true);
            chipScroll.addView(chipGroup);
            root.addView(chipScroll);
        }
        content.setOrientation(LinearLayout.VERTICAL);
        filterLabel = new TextView(context);
        filterLabel.setText(isArabic() ? "الكل" : "All");
        filterLabel.setTextColor(Color.WHITE);
        filterLabel.setPadding(dp(14), dp(10), dp(14), dp(10));
        filterLabel.setFocusable(true);
        // FilterMenuListener kind 0 handles the item chosen from the genre menu.
        filterLabel.setOnClickListener(this::showGenreMenu);
        content.addView(filterLabel);
        loadingBar = new ProgressBar(context);
        content.addView(loadingBar);
        channelGrid = new RecyclerView(context);
        // Five columns on wide layouts, three otherwise.
        channelGrid.setLayoutManager(new GridLayoutManager(context, isWideLayout() ? 5 : 3));
        // Zero height with weight 1 gives the grid the space left under the label and the progress
        // bar.
        content.addView(channelGrid, new LinearLayout.LayoutParams(-1, 0, 1.0f));
        emptyView = new TextView(context);
        emptyView.setText(isArabic() ? "لا توجد قنوات" : "No channels found");
        emptyView.setTextColor(Color.GRAY);
        emptyView.setVisibility(View.GONE);
        content.addView(emptyView);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Checks.prepareView(view);
        MovieApi.getMovieList(new LoadTask(3, new FragmentCallbackLambda(this, 2)));
    }

    public final void showGenreMenu(View anchor) {
        PopupMenu menu = new PopupMenu(requireContext(), anchor);
        for (int i = 0; i < GENRE_CATEGORIES.size(); i++) {
            // Group 0 with order i keeps the menu in list order.
            menu.getMenu().add(0, i, i, GENRE_CATEGORIES.get(i).label);
        }
        menu.setOnMenuItemClickListener(new FilterMenuListener(this, 0));
        menu.show();
    }

    private boolean inGenre(Channel channel) {
        // Objects.equals lets a channel with a null genre pass only when the filter is "all".
        return Objects.equals(selectedGenre, "all") || Objects.equals(channel.getGenre(), selectedGenre);
    }

    /** Shows the channels of the selected genre and category; none shows the empty text. */
    public final void refreshChannels() {
        List<Channel> shown = new ArrayList<>();
        for (Channel channel : allChannels) {
            // A null selectedCategoryId means no category filter. equals is called on the selected
            // id, so a channel with a null category id simply fails the test.
            if (inGenre(channel) && (selectedCategoryId == null || selectedCategoryId.equals(channel.getCategoryId()))) {
                shown.add(channel);
            }
        }
        // FragmentCallbackLambda kind 0 receives the tapped channel from the new adapter.
        channelGrid.setAdapter(new ChannelAdapter(shown, new FragmentCallbackLambda(this, 0), 1));
        // Example: genre "sports" with a category that has no sports channels leaves shown empty,
        // so the grid hides and emptyView appears.
        channelGrid.setVisibility(shown.isEmpty() ? View.GONE : View.VISIBLE);
        emptyView.setVisibility(shown.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** "All" first (id null), then each category that has a channel of the selected genre. */
    private List<String[]> categoryEntries() {
        List<String[]> entries = new ArrayList<>();
        // The null id makes this entry the active one when selectedCategoryId is null.
        entries.add(new String[]{isArabic() ? "الكل" : "All", null});
        for (Category category : allCategories) {
            // The scan stops at the first matching channel, so each category appears at most once
            // however many channels it has. A category with no channel in the genre is left out.
            for (Channel channel : allChannels) {
                if (inGenre(channel) && channel.getCategoryId().equals(category.getId())) {
                    entries.add(new String[]{category.getName(), category.getId()});
                    break;
                }
            }
        }
        return entries;
    }

    private void selectCategory(String categoryId) {
        selectedCategoryId = categoryId;
        // Rebuilds the control that exists for this layout, so its highlight follows the new
        // selection.
        if (isWideLayout()) refreshSidebarCategories(); else refreshChipGroup();
        refreshChannels();
    }

    public final void refreshChipGroup() {
        // Chips are rebuilt from scratch each time, so the set follows the current genre.
        // Objects.equals checks the null "All" chip when no category is selected.
        chipGroup.removeAllViews();
        for (String[] entry : categoryEntries()) {
            Chip chip = new Chip(requireContext());
            chip.setText(entry[0]);
            chip.setTag(entry[1]);
            chip.setCheckable(true);
            chip.setChecked(Objects.equals(entry[1], selectedCategoryId));
            BrowseFragment.styleChip(chip);
            // Each lambda captures its own entry, so a tap selects that entry's id, which is null
            // for "All".
            chip.setOnClickListener(v -> selectCategory(entry[1]));
            chipGroup.addView(chip);
        }
    }

    public final void refreshSidebarCategories() {
        categoryContainer.removeAllViews();
        for (String[] entry : categoryEntries()) {
            boolean active = Objects.equals(entry[1], selectedCategoryId);
            TextView row = new TextView(requireContext());
            row.setText(entry[0]);
            row.setTag(entry[1]);
            row.setTextColor(active ? Color.parseColor("#E50914") : Color.parseColor("#AAAAAA"));
            row.setTypeface(active ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            row.setPadding(dp(14), dp(11), dp(14), dp(11));
            // Focusable so rows can be reached by key navigation as well as touch, as on leanback
            // devices.
            row.setFocusable(true);
            row.setOnClickListener(v -> selectCategory(entry[1]));
            row.setOnFocusChangeListener(new FocusHighlightListener(2, active));
            categoryContainer.addView(row);
        }
    }

    /** Landscape or a TV: the category sidebar; otherwise the chip row. */
    public final boolean isWideLayout() {
        // Orientation value 2 is Configuration.ORIENTATION_LANDSCAPE; the leanback feature marks
        // TV devices.
        return getResources().getConfiguration().orientation == 2
                || requireContext().getPackageManager().hasSystemFeature("android.software.leanback");
    }

    public final boolean isArabic() {
        // Reads "language" from the MoodTVPrefs preferences with "en" as default; only "ar"
        // switches the built-in labels.
        return "ar".equals(requireContext().getSharedPreferences("MoodTVPrefs", 0).getString("language", "en"));
    }

    public final int dp(int value) {
        // The cast truncates toward zero: 14dp at density 2.75 is 38.5, giving 38px.
        return (int) (value * getResources().getDisplayMetrics().density);
    }
}
