/*
 * Sequence adapter whose kind picks the iterator: a Set's iterator, a generator iterator over this
 * wrapper, a coroutine-driven iterator over a block, or a stored Iterator.
 */
package app.core;

import java.util.Iterator;
import java.util.Set;

public final class IterableWrapper implements Sequence {
    public final int kind;
    public final Object source;

    public IterableWrapper(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                return ((Set) this.source).iterator();
            case 1:
                return new GeneratorSequenceIterator(this);
            case 2:
                // the iterator drives the block as a coroutine
                SequenceBlock block = (SequenceBlock) this.source;
                SequenceIterator sequenceIterator = new SequenceIterator();
                sequenceIterator.nextStep = CoroutineStarter.createCoroutine((BinaryCallback) block, sequenceIterator, sequenceIterator);
                return sequenceIterator;
            default:
                // The same Iterator object is returned on every call, so a second traversal
                // continues from where the first stopped.
                return (Iterator) this.source;
        }
    }

    /**
     * Constructor for kind 2; a function that is not a SequenceBlock fails the cast here.
     */
    public IterableWrapper(BinaryCallback function) {
        this.kind = 2;
        this.source = (SequenceBlock) function;
    }
}
