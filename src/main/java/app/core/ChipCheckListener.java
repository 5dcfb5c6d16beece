package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;


import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.ixlerix.app.MainActivity;

import java.util.List;


/**
 * Chip-group listener of MainActivity's category chips. target must be the MainActivity, or the
 * cast throws ClassCastException. (The unused input-content, drag-handle and Task roles of the
 * decompiled class, which no app code uses, were dropped.)
 */
public final class ChipCheckListener implements ChipGroup.OnCheckedStateChangeListener {
    public final int kind;
    public final Object target;

    public ChipCheckListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;

    }

    @Override
    public void onCheckedChanged(ChipGroup group, List<Integer> ids) {

        MainActivity view = (MainActivity) this.target;
        // With no chip checked, the category filter is cleared. Otherwise the tag of the first
        // checked chip is used.
        if (ids.isEmpty()) {
            view.selectedCategoryId = null;

        }
        else {
            View chipGroup = view.chipGroup;
            if (chipGroup == null) {
                Intrinsics.throwUninitializedPropertyAccessException("chipGroup");
                throw null;
            }
            final int viewToFind = ids.get(0);
            final Chip view1 = (Chip) chipGroup.findViewById(viewToFind);
            final Object tag = view1 != null ? view1.getTag() : null;
            // A missing chip or a tag that is not a String also clears the filter.
            view.selectedCategoryId = tag instanceof String ? (String) tag : null;
        }
        // The list refreshes in every case, including when the filter is cleared.
        view.refreshChannelList();
    }


}
