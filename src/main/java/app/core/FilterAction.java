package app.core;

import android.graphics.Color;
import android.widget.TextView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * A choice in BrowseFragment's genre (kind 0) or language (any other kind) popup, given as the
 * picked index. labels is the list the popup showed, index-aligned with GENRE_KEYWORDS or
 * LANGUAGE_CODES. The button shows its placeholder, grey, for "all" and the chosen label, red,
 * otherwise.
 */
public final class FilterAction extends Lambda implements Function1 {
    public final BrowseFragment fragment;
    public final boolean arabic;
    public final List labels;
    public final int kind;

    public FilterAction(BrowseFragment fragment, boolean arabic, List labels, int kind) {
        super(1);
        this.fragment = fragment;
        this.arabic = arabic;
        this.labels = labels;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        int index = ((Number) obj).intValue();
        BrowseFragment fragment = this.fragment;
        TextView button;
        String value;
        String placeholder;
        if (this.kind == 0) {
            value = (String) BrowseFragment.GENRE_KEYWORDS.get(index);
            fragment.genreFilter = value;
            button = fragment.genreSortView;
            placeholder = this.arabic ? "النوع ▾" : "Genre ▾";
        } else {
            value = (String) BrowseFragment.LANGUAGE_CODES.get(index);
            fragment.languageFilter = value;
            button = fragment.languageSortView;
            placeholder = this.arabic ? "اللغة ▾" : "Lang ▾";
        }
        if (button != null) {
            boolean all = Intrinsics.areEqual(value, "all");
            button.setText(all ? placeholder : (CharSequence) this.labels.get(index));
            button.setBackgroundColor(Color.parseColor(all ? "#2A2A2A" : "#E50914"));
        }
        fragment.applyFilters();
        return Unit.INSTANCE;
    }
}
