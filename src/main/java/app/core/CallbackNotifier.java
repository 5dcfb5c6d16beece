/*
 * Runnable that hands one ArrayList to every Function1 in a callback list, in list order. The two
 * kind branches do exactly the same work, so kind does not change the result.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class CallbackNotifier implements Runnable {
    public final int kind;
    public final List callbacks;
    public final ArrayList arrayList;

    public CallbackNotifier(List list, ArrayList arrayList, int i) {
        this.kind = i;
        this.callbacks = list;
        this.arrayList = arrayList;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                List<Function1> list = this.callbacks;
                // Both references are checked first, so a null list or callback list throws before
                // any callback runs.
                Intrinsics.checkNotNullParameter(list, "$cbs");
                ArrayList arrayList = this.arrayList;
                Intrinsics.checkNotNullParameter(arrayList, "$list");
                // Every callback gets the same ArrayList instance, so changes one makes are seen
                // by the next; a callback that throws stops the rest.
                for (Function1 callback : list) {
                    callback.invoke(arrayList);
                }
                return;
            default:
                List<Function1> list2 = this.callbacks;
                Intrinsics.checkNotNullParameter(list2, "$cbs");
                ArrayList arrayList2 = this.arrayList;
                Intrinsics.checkNotNullParameter(arrayList2, "$list");
                for (Function1 callback2 : list2) {
                    callback2.invoke(arrayList2);
                }
        }
    }
}
