/*
 * A Kotlin Sequence over a character input, bounded by a start and end index, whose matches come
 * from a function that takes the input and an index and returns a pair of integers.
 */
package app.core;

import java.util.Iterator;
import kotlin.Pair;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;

public final class MatchSequence implements Sequence {
    public final CharSequence input;
    public final int startIndex;
    public final int endIndex;
    public final Function2<CharSequence, Integer, Pair<Integer, Integer>> nextFunction;

    public MatchSequence(CharSequence charSequence, int i, int i2, Function2<CharSequence, Integer, Pair<Integer, Integer>> nextMatchFunction) {
        Intrinsics.checkNotNullParameter(charSequence, "input");
        this.input = charSequence;
        this.startIndex = i;
        this.endIndex = i2;
        this.nextFunction = nextMatchFunction;
    }

    @Override
    public final Iterator iterator() {
        // Each call builds a new RegexMatchIterator from this object's final fields rather than
        // sharing one iterator.
        return new RegexMatchIterator(this);
    }
}
