/*
 * Callback for one content source in a multi-source load. Each call appends its items to a shared
 * results list and bumps a shared counter. Once the count reaches the number of sources, the
 * collected results are handed to the UI thread. Kind 0 handles movie lists, and any other kind
 * handles series lists.
 */
package app.core;

import kotlin.jvm.internal.Ref;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

public final class MediaLoadCallback extends Lambda implements Function1 {
    public final int kind;
    public final ArrayList results;
    /**
     * Shared by the callbacks of one load, so the last arrival can tell that every source has
     * answered.
     */
    public final Ref.IntRef counter;
    public final ArrayList sources;
    public final HomeFragment fragment;

    public MediaLoadCallback(ArrayList arrayList, Ref.IntRef accumulator, ArrayList arrayList2, HomeFragment homeFragment, int i) {
        super(1);
        this.kind = i;
        this.results = arrayList;
        this.counter = accumulator;
        this.sources = arrayList2;
        this.fragment = homeFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(list, "movies");
                this.results.addAll(list);
                int i = counter.element + 1;
                counter.element = i;
                // With 3 sources, the third call brings the counter to 3 and triggers display,
                // while earlier calls only accumulate. Because the test is >=, any further call
                // triggers it again.
                if (i >= sources.size()) {
                    HomeFragment homeFragment = fragment;
                    // Skipped once the fragment is no longer added, since requireActivity would
                    // throw then.
                    if (homeFragment.isAdded()) {
                        homeFragment.requireActivity().runOnUiThread(new ShowResultsTask(results, homeFragment, 0));
                    }
                }
                return Unit.INSTANCE;
            default:
                List list2 = (List) obj;
                Intrinsics.checkNotNullParameter(list2, "series");
                this.results.addAll(list2);
                int i2 = counter.element + 1;
                counter.element = i2;
                if (i2 >= sources.size()) {
                    HomeFragment homeFragment2 = fragment;
                    if (homeFragment2.isAdded()) {
                        homeFragment2.requireActivity().runOnUiThread(new ShowResultsTask(results, homeFragment2, 1));
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
