/*
 * Handles a choice from a filter list: it receives the chosen position, and kind 0 updates the
 * fragment's genre filter while any other kind updates its language filter. The key at that
 * position in the fragment's static list is stored on the fragment, the filter label is rewritten,
 * its background is recoloured, and applyFilters reruns the filtering. The labels list must line
 * up with the key list position by position, since the same index reads both.
 */
package app.core;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FilterLabelUpdater extends Lambda implements Function1 {
    public final int kind;
    public final BrowseFragment2 owner;
    public final boolean arabic;
    public final List labels;

    public FilterLabelUpdater(BrowseFragment2 fragment, boolean arabic, List labels, int kind) {
        super(1);
        this.kind = kind;
        this.owner = fragment;
        this.arabic = arabic;
        this.labels = labels;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                int intValue = ((Number) obj).intValue();
                // The position must be valid in both genreKeywords and labels, or List.get throws.
                // Example: a position whose key is "all" shows the plain "Genre ▾" placeholder
                // (Arabic when arabic is set), and any other position shows labels at that same
                // index.
                String str = (String) BrowseFragment2.genreKeywords.get(intValue);
                BrowseFragment2 browseFragment2 = this.owner;
                browseFragment2.genreFilter = str;
                TextView textView = browseFragment2.genreView;
                if (textView != null) {
                    textView.setText(Intrinsics.areEqual(str, "all") ? this.arabic ? "النوع ▾" : "Genre ▾" : (CharSequence) this.labels.get(intValue));
                }
                View view2 = browseFragment2.genreView;
                if (view2 != null) {
                    // Grey marks an inactive filter and red an active one; the field read here was
                    // just set to str, so the colour matches the label.
                    view2.setBackgroundColor(Color.parseColor(Intrinsics.areEqual(browseFragment2.genreFilter, "all") ? "#2A2A2A" : "#E50914"));
                }
                // Runs after the field update so filtering already uses the new genre.
                browseFragment2.applyFilters();
                return Unit.INSTANCE;
            default:
                // Same sequence as kind 0, but with languageCodes, the language label and the
                // language placeholder text.
                int intValue2 = ((Number) obj).intValue();
                String str2 = (String) BrowseFragment2.languageCodes.get(intValue2);
                BrowseFragment2 fragment = this.owner;
                fragment.languageFilter = str2;
                TextView textView2 = fragment.languageView;
                if (textView2 != null) {
                    textView2.setText(Intrinsics.areEqual(str2, "all") ? this.arabic ? "اللغة ▾" : "Lang ▾" : (CharSequence) this.labels.get(intValue2));
                }
                View view3 = fragment.languageView;
                if (view3 != null) {
                    view3.setBackgroundColor(Color.parseColor(Intrinsics.areEqual(fragment.languageFilter, "all") ? "#2A2A2A" : "#E50914"));
                }
                fragment.applyFilters();
                return Unit.INSTANCE;
        }
    }
}
