package app.core;

import java.util.Iterator;

/**
 * Each iterator() call builds a new RegexMatchIterator over the same input, so the sequence can be
 * walked more than once.
 */
public final class MatchSequence implements Sequence {
    public final CharSequence input;
    public final int startIndex;
    public final int endIndex;
    public final NextMatchFunction nextFunction;

    public MatchSequence(CharSequence charSequence, int i, int i2, NextMatchFunction nextMatchFunction) {
        Intrinsics.checkNotNullParameter(charSequence, "input");
        this.input = charSequence;
        this.startIndex = i;
        this.endIndex = i2;
        this.nextFunction = nextMatchFunction;
    }

    @Override
    public final Iterator iterator() {
        return new RegexMatchIterator(this);
    }
}
