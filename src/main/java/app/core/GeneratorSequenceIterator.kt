package app.core

public class GeneratorSequenceIterator(private val generator: IterableWrapper<Any>) : Iterator<Any> {
    private var nextValue: Any? = null

    // -2 before the first item, -1 when the next item is not computed yet, 0 at the end, 1 when an item is ready
    private var state = -2

    override fun hasNext(): Boolean {
        if (state < 0) computeNext()
        return state == 1
    }

    override fun next(): Any {
        if (state < 0) computeNext()
        if (state == 0) throw NoSuchElementException()
        // The cast cannot fail, because state 1 is only set when nextValue is non-null.
        val result = nextValue as Any
        state = -1
        return result
    }

    private fun computeNext() {
        // The first item comes from SequenceSeeds.initial, and each later one is generator.source
        // applied to the previous item. A null result ends the sequence.
        nextValue = if (state == -2) SequenceSeeds.initial.invoke() else (generator.source as (Any) -> Any?).invoke(nextValue!!)
        state = if (nextValue == null) 0 else 1
    }
}
