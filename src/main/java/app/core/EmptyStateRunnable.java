package app.core;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.ixlerix.app.models.Category;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

/**
 * UI-thread step of BrowseFragment's load, run once the series loads are done. Kind 0: there is
 * no series category, so the spinner is hidden and the empty message shown. Kind 1: the series
 * are in seriesItems; the spinner is hidden, the category sidebar (tablet) or chip row (phone) is
 * built and the filters are applied.
 */
public final class EmptyStateRunnable implements Runnable {
    public final int kind;
    public final BrowseFragment fragment;

    public EmptyStateRunnable(BrowseFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        BrowseFragment fragment = this.fragment;
        ProgressBar loadingBar = fragment.loadingBar;
        if (loadingBar != null) {
            loadingBar.setVisibility(View.GONE);
        }
        switch (this.kind) {
            case 0: {
                RecyclerView list = fragment.seriesList;
                if (list != null) {
                    list.setVisibility(View.GONE);
                }
                TextView emptyView = fragment.emptyView;
                if (emptyView != null) {
                    emptyView.setVisibility(View.VISIBLE);
                }
                return;
            }
            default: {
                fragment.populateCategories();
                if (fragment.chipGroup != null) {
                    fillChips(fragment.chipGroup, fragment, fragment.isArabic(), fragment.categories, fragment.selectedCategoryId, 21);
                }
                fragment.applyFilters();
                return;
            }
        }
    }

    /**
     * The chip row of the phone layout (BrowseFragment, and MovieBrowseFragment through
     * MovieBrowseRunnable). Like the sidebar: an "All" chip with a null id, then one chip
     * per category; selectedId's chip is checked, and a tap is the sidebar rows' click
     * (ClickHandler clickKind on the fragment).
     */
    public static void fillChips(ChipGroup chipGroup, Fragment fragment, boolean arabic, Object categories,
                                 String selectedId, int clickKind) {
        chipGroup.removeAllViews();
        addChip(chipGroup, fragment, arabic ? "الكل" : "ALL", null, selectedId, clickKind);
        for (Category category : (Iterable<Category>) categories) {
            addChip(chipGroup, fragment, category.getName().toUpperCase(Locale.ROOT), category.getId(), selectedId, clickKind);
        }
    }

    private static void addChip(ChipGroup chipGroup, Fragment fragment, String label, String id, String selectedId,
                                int clickKind) {
        Chip chip = new Chip(chipGroup.getContext());
        chip.setText(label);
        chip.setCheckable(true);
        BrowseFragment.styleChip(chip);
        chip.setChecked(Intrinsics.areEqual(selectedId, id));
        chip.setOnClickListener(new ClickHandler(fragment, id, clickKind));
        chipGroup.addView(chip);
    }
}
