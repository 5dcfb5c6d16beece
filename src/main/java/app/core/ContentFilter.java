/*
 * A one-argument callback that turns loaded lists into search results for a query, with the branch
 * chosen by type. Type 0 keeps channels whose lowercased name contains the query and appends them
 * to the shared results list. Types 1 and 2 keep movie or series categories and start one load per
 * category, each with a CategorySearchCallback. Whenever a branch has nothing more to load, it
 * calls SearchResultsFragment.finishIfDone with the outer counter, the fragment and the results.
 */
package app.core;

import kotlin.Unit;

import kotlin.jvm.internal.Ref;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.ixlerix.app.models.Category;
import com.ixlerix.app.models.Channel;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class ContentFilter extends Lambda implements Function1 {

    /**
     * Chooses the branch in invoke: 0 for channels, 1 for movie categories, any other value for
     * series categories.
     */
    public final int type;
    public final String query;
    public final ArrayList results;
    /**
     * Passed unchanged to finishIfDone and to each CategorySearchCallback.
     */
    public final Ref.IntRef accumulator;
    public final SearchResultsFragment fragment;

    public ContentFilter(Ref.IntRef accumulator, SearchResultsFragment searchResultsFragment, ArrayList arrayList, String str, int i2) {
        super(1);
        this.type = i2;
        this.accumulator = accumulator;
        this.fragment = searchResultsFragment;
        this.results = arrayList;
        this.query = str;
    }

    /**
     * This constructor always selects channel filtering (type 0).
     */
    public ContentFilter(String str, ArrayList arrayList, Ref.IntRef accumulator, SearchResultsFragment searchResultsFragment) {
        super(1);
        this.type = 0;
        this.query = str;
        this.results = arrayList;
        this.accumulator = accumulator;
        this.fragment = searchResultsFragment;
    }

    @Override // app.core.ClickCallback
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        ArrayList arrayList = this.results;
        String str = this.query;
        Ref.IntRef accumulator = this.accumulator;
        SearchResultsFragment searchResultsFragment = this.fragment;
        switch (this.type) {
            case 0:
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(list, "channels");
                ArrayList arrayList2 = new ArrayList();
                for (Object obj2 : list) {
                    // Only the channel name is lowercased, and it uses Locale.ROOT so the result
                    // does not depend on the device language. The query is used as given, so the
                    // query "News" never matches the name "news".
                    String lowerCase = ((Channel) obj2).getName().toLowerCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                    if (StringsKt.contains(lowerCase, str, false)) {
                        arrayList2.add(obj2);
                    }
                }
                Iterator it = arrayList2.iterator();
                while (it.hasNext()) {
                    Channel channel = (Channel) it.next();
                    // Each match becomes a CategoryItem labelled "Channel" with kind "channel" and
                    // the Channel object attached. It is appended after any results already
                    // present.
                    arrayList.add(new CategoryItem(channel.getName(), channel.getLogoUrl(), "Channel", "channel", channel));
                }
                // Called even when no channel matched, so this source still counts toward
                // finishing.
                SearchResultsFragment.finishIfDone(accumulator, searchResultsFragment, arrayList);
                return unit;
            case 1:
                List list2 = (List) obj;
                Intrinsics.checkNotNullParameter(list2, "cats");
                ArrayList arrayList3 = new ArrayList();
                for (Object obj3 : list2) {
                    // The category type must equal "movies" exactly; every other type is skipped.
                    if (Intrinsics.areEqual(((Category) obj3).getType(), "movies")) {
                        arrayList3.add(obj3);
                    }
                }
                // With no movie categories there is nothing to wait for, so this source reports
                // completion at once.
                if (arrayList3.isEmpty()) {
                    SearchResultsFragment.finishIfDone(accumulator, searchResultsFragment, arrayList);
                } else {
                    // One fresh Ref.IntRef is shared by every category load of this search. Each
                    // callback also receives the full filtered category list, and mode 0 marks
                    // movies.
                    Ref.IntRef accumulator2 = new Ref.IntRef();
                    Iterator it2 = arrayList3.iterator();
                    while (it2.hasNext()) {
                        Category category = (Category) it2.next();
                        String id = category.getId();
                        MovieApi.loadMovies(new CategorySearchCallback(accumulator2, arrayList3, str, arrayList, accumulator, searchResultsFragment, 0), id);
                    }
                }
                return unit;
            default:
                List list3 = (List) obj;
                Intrinsics.checkNotNullParameter(list3, "cats");
                ArrayList arrayList4 = new ArrayList();
                for (Object obj4 : list3) {
                    // Same as the movies branch, but it matches the type "series" and gives each
                    // callback mode 1.
                    if (Intrinsics.areEqual(((Category) obj4).getType(), "series")) {
                        arrayList4.add(obj4);
                    }
                }
                if (arrayList4.isEmpty()) {
                    SearchResultsFragment.finishIfDone(accumulator, searchResultsFragment, arrayList);
                } else {
                    Ref.IntRef accumulator3 = new Ref.IntRef();
                    Iterator it3 = arrayList4.iterator();
                    while (it3.hasNext()) {
                        Category category2 = (Category) it3.next();
                        String id2 = category2.getId();
                        MovieApi.loadSeries(new CategorySearchCallback(accumulator3, arrayList4, str, arrayList, accumulator, searchResultsFragment, 1), id2);
                    }
                }
                return unit;
        }
    }
}
