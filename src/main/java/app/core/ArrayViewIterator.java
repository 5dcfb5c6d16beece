/*
 * Iterates either a read-only Object array (kind 0) or the children of a ViewGroup (kind 1), with
 * the mode fixed by whichever constructor ran. Both modes share index, which always holds the
 * position of the element the next call to next will return. remove is only meaningful after next,
 * because it acts on the element just before index.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;
import java.util.NoSuchElementException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class ArrayViewIterator implements Iterator, KMappedMarker {
    public final Object target;
    public int index;
    public final int kind;

    /**
     * Array mode rejects a null array at once; the ViewGroup constructor below has no such check.
     */
    public ArrayViewIterator(Object[] objArr) {
        this.kind = 0;
        Intrinsics.checkNotNullParameter(objArr, "array");
        this.target = objArr;
    }

    @Override
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                return this.index < ((Object[]) this.target).length;
            default:
                return this.index < ((ViewGroup) this.target).getChildCount();
        }
    }

    @Override
    public final Object next() {
        switch (this.kind) {
            case 0:
                try {
                    Object[] objArr = (Object[]) this.target;
                    int i = this.index;
                    this.index = i + 1;
                    return objArr[i];
                } catch (ArrayIndexOutOfBoundsException e) {
                    // Undoes the increment so that a failed next leaves index equal to the array
                    // length, and hasNext keeps returning false.
                    this.index--;
                    throw new NoSuchElementException(e.getMessage());
                }
            default:
                ViewGroup viewGroup = (ViewGroup) this.target;
                int i2 = this.index;
                this.index = i2 + 1;
                View childAt = viewGroup.getChildAt(i2);
                // getChildAt returns null past the last child, so running off the end raises
                // IndexOutOfBoundsException here rather than NoSuchElementException, and index
                // stays advanced.
                if (childAt != null) {
                    return childAt;
                }
                throw new IndexOutOfBoundsException();
        }
    }

    @Override
    public final void remove() {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                // Steps back onto the child that next just returned and removes it, so the
                // following child shifts into that slot and the next call returns it. Example:
                // after next returns child 2, index is 3; remove sets it to 2 and removes child 2,
                // and the old child 3 is now at 2.
                int i = this.index - 1;
                this.index = i;
                ((ViewGroup) this.target).removeViewAt(i);
                return;
        }
    }

    public ArrayViewIterator(ViewGroup viewGroup) {
        this.kind = 1;
        this.target = viewGroup;
    }
}
