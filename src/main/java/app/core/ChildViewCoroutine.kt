package app.core

import android.view.View
import android.view.ViewGroup
import kotlin.sequences.SequenceScope

/** Yields [view] first, then the views reached from it when it is a group. */
internal suspend fun SequenceScope<View>.yieldViewTree(view: View) {
    // Yielded before the group check, so leaf views are included too.
    yield(view)
    if (view is ViewGroup) {
        yieldAll(ArrayViewIterator(ViewGroupIterator(view)))
    }
}
