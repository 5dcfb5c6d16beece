/*
 * Stores each element it is called with into a caller-owned array and ignores the Unit first
 * argument. The shared Ref.IntRef cursor tracks the next free slot across calls, so the caller
 * chooses its start and reads the final count from it.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class ArrayFiller extends Lambda implements Function2 {
    public final CoroutineContext[] elements;
    public final Ref.IntRef counter;

    public ArrayFiller(final CoroutineContext[] elements, final Ref.IntRef counter) {
        super(2);
        this.elements = elements;
        this.counter = counter;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        final Unit unit = (Unit) p1;
        final KeyedItem item = (KeyedItem) p2;
        Intrinsics.checkNotNullParameter(unit, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(item, "element");
        final int index = counter.element;
        // The cursor advances before the store. If the store throws, for example because the
        // cursor is 2 on an array of length 2, the cursor still ends at 3.
        counter.element = index + 1;
        elements[index] = item;
        return Unit.INSTANCE;
    }
}
