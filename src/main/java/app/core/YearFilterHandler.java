/*
 * A Kotlin function of one argument that applies a chosen year index to one of three browse
 * fragments, picked by kind. Kind 0 acts on BrowseFragment2, kind 1 on MovieBrowseFragment, and
 * any other value on BrowseFragment. Each branch stores the year in the fragment's yearFilter,
 * updates the text and background of that fragment's year button, then calls its applyFilters.
 * arabic only chooses which label is shown when all years are selected.
 */
package app.core;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class YearFilterHandler extends Lambda implements Function1 {
    public final int kind;
    public final Fragment owner;
    public final boolean arabic;

    public YearFilterHandler(Fragment owner, boolean arabic, int kind) {
        // Arity 1 for the Kotlin Lambda base class.
        super(1);
        this.kind = kind;
        this.owner = owner;
        this.arabic = arabic;
    }

    // Applies the year picked at the given index (0 = all years) to the owning fragment's filter.
    @Override
    public final Object invoke(Object obj) {
        String m;
        switch (this.kind) {
            case 0:
                int index = ((Number) obj).intValue();
                // Index 0 stores "all", meaning no year filter; other indexes read the fragment's
                // years list, so entry 0 of that list is not read here.
                String m2 = index == 0 ? "all" : (String) BrowseFragment2.years.get(index);
                ((BrowseFragment2) this.owner).yearFilter = m2;
                TextView textView2 = ((BrowseFragment2) this.owner).yearView;
                if (textView2 != null) {
                    // With "all" the button shows the localized year label with a down arrow;
                    // otherwise it shows the stored year string.
                    textView2.setText(Intrinsics.areEqual(m2, "all") ? this.arabic ? "السنة ▾" : "Year ▾" : ((BrowseFragment2) this.owner).yearFilter);
                }
                View view = ((BrowseFragment2) this.owner).yearView;
                if (view != null) {
                    // One background color marks "all" and another marks a chosen year, so the
                    // button shows whether a year filter is set.
                    view.setBackgroundColor(Color.parseColor(Intrinsics.areEqual(((BrowseFragment2) this.owner).yearFilter, "all") ? "#2A2A2A" : "#E50914"));
                }
                ((BrowseFragment2) this.owner).applyFilters();
                return Unit.INSTANCE;
            case 1:
                // Same steps for MovieBrowseFragment, using its years list and yearButton.
                int index2 = ((Number) obj).intValue();
                String m3 = index2 == 0 ? "all" : (String) MovieBrowseFragment.years.get(index2);
                ((MovieBrowseFragment) this.owner).yearFilter = m3;
                TextView textView3 = ((MovieBrowseFragment) this.owner).yearButton;
                if (textView3 != null) {
                    textView3.setText(Intrinsics.areEqual(m3, "all") ? this.arabic ? "السنة ▾" : "Year ▾" : ((MovieBrowseFragment) this.owner).yearFilter);
                }
                View view2 = ((MovieBrowseFragment) this.owner).yearButton;
                if (view2 != null) {
                    view2.setBackgroundColor(Color.parseColor(Intrinsics.areEqual(((MovieBrowseFragment) this.owner).yearFilter, "all") ? "#2A2A2A" : "#E50914"));
                }
                ((MovieBrowseFragment) this.owner).applyFilters();
                return Unit.INSTANCE;
            default:
                // Same steps for BrowseFragment, using its YEARS list and yearSortView.
                int index3 = ((Number) obj).intValue();
                if (index3 == 0) {
                    m = "all";
                } else {
                    m = (String) BrowseFragment.YEARS.get(index3);
                }
                ((BrowseFragment) this.owner).yearFilter = m;
                TextView textView4 = ((BrowseFragment) this.owner).yearSortView;
                if (textView4 != null) {
                    textView4.setText(Intrinsics.areEqual(m, "all") ? this.arabic ? "السنة ▾" : "Year ▾" : ((BrowseFragment) this.owner).yearFilter);
                }
                View view3 = ((BrowseFragment) this.owner).yearSortView;
                if (view3 != null) {
                    view3.setBackgroundColor(Color.parseColor(Intrinsics.areEqual(((BrowseFragment) this.owner).yearFilter, "all") ? "#2A2A2A" : "#E50914"));
                }
                ((BrowseFragment) this.owner).applyFilters();
                return Unit.INSTANCE;
        }
    }
}
