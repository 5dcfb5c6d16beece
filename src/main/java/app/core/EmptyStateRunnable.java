package app.core;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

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
                ChipGroup chipGroup = fragment.chipGroup;
                if (chipGroup != null) {
                    chipGroup.removeAllViews();
                    // Like the sidebar: an "All" chip with a null id, then one chip per category.
                    addChip(chipGroup, fragment.isArabic() ? "الكل" : "ALL", null);
                    for (Category category : (Iterable<Category>) fragment.categories) {
                        addChip(chipGroup, category.getName().toUpperCase(Locale.ROOT), category.getId());
                    }
                }
                fragment.applyFilters();
                return;
            }
        }
    }

    private void addChip(ChipGroup chipGroup, String label, String id) {
        Chip chip = new Chip(chipGroup.getContext());
        chip.setText(label);
        chip.setCheckable(true);
        BrowseFragment.styleChip(chip);
        chip.setChecked(Intrinsics.areEqual(this.fragment.selectedCategoryId, id));
        // The same category click as the sidebar rows.
        chip.setOnClickListener(new ClickHandler(this.fragment, id, 21));
        chipGroup.addView(chip);
    }
}
