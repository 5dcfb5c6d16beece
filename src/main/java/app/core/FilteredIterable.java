/*
 * Holds a source sequence, a reversed flag and a predicate; each iterator() call returns a new
 * FilteredIterator built over this object.
 */
package app.core;

import java.util.Iterator;

public final class FilteredIterable implements Sequence { public final Sequence source; public final boolean reversed; public final LambdaBase predicate; public FilteredIterable(Sequence source,boolean reversed,ResultCallback2 predicate){Intrinsics.checkNotNullParameter(predicate,"predicate");this.source=source;this.reversed=reversed;this.predicate=(LambdaBase)predicate;} @Override public final Iterator iterator(){return new FilteredIterator(this);} }
