package app.core;

public final class ArrayFiller extends LambdaBase implements BinaryCallback {
    public final ExecutionContext[] elements;
    public final Accumulator counter;

    public ArrayFiller(final ExecutionContext[] elements, final Accumulator counter) {
        super(2);
        this.elements = elements;
        this.counter = counter;
    }

    /**
     * Appends each item at the shared counter's position, then advances the counter.
     */
    @Override
    public final Object invoke(final Object p1, final Object p2) {
        final VoidResult unit = (VoidResult) p1;
        final KeyedItem item = (KeyedItem) p2;
        NullChecks.checkParameter(unit, "<anonymous parameter 0>");
        NullChecks.checkParameter(item, "element");
        // For example, counter 0 writes elements[0] and leaves 1. The array must have room, or the
        // store throws.
        final int index = counter.value;
        counter.value = index + 1;
        elements[index] = item;
        return VoidResult.INSTANCE;
    }
}
