package app.core

internal class RegexMatchIterator(private val input: MatchSequence) : Iterator<IntRange> {
    var nextState: Int = -1 // -1 for not yet computed, 0 for end, 1 for next found

    var nextItem: IntRange? = null

    // Specifies the beginning of the next range to return.
    var nextSearchIndex: Int = input.startIndex.coerceIn(0, input.input.length)

    // Specifies the position that the next search will start from; -1 once the input is exhausted.
    var nextStartIndex: Int = nextSearchIndex

    // Counts the ranges produced, checked against the sequence's limit.
    var matchCount = 0

    private fun calculateNext() {
        // A negative start index marks the input as exhausted.
        if (nextStartIndex < 0) {
            nextState = 0
            nextItem = null
            return
        }

        // A positive endIndex is a piece limit; matchCount is only incremented when it is set.
        // With a limit of 2, the first piece ends at a match and the second is the whole remaining
        // input.
        if (input.endIndex > 0 && ++matchCount >= input.endIndex || nextStartIndex > input.input.length) {
            nextItem = IntRange(nextSearchIndex, input.input.lastIndex)
            nextStartIndex = -1
        } else {
            val match = input.nextFunction.invoke(input.input, nextStartIndex)
            if (match == null) {
                // With no further match, the tail from the last match end becomes the final range.
                // It is empty when the last match reached the end of the input.
                nextItem = IntRange(nextSearchIndex, input.input.lastIndex)
                nextStartIndex = -1
            } else {
                val (index, length) = match
                // Each range is the text between the previous match's end and this match's start,
                // so the matches themselves are excluded.
                nextItem = nextSearchIndex until index
                nextSearchIndex = index + length
                // Keep searching at the next position. If the match was empty, skip a character.
                nextStartIndex = nextSearchIndex + (if (length == 0) 1 else 0)
            }
        }
        nextState = 1
    }

    override fun next(): IntRange {
        if (nextState == -1)
            calculateNext()

        if (nextState == 0)
            throw NoSuchElementException()

        val result = nextItem
        nextItem = null
        nextState = -1
        return result as IntRange
    }

    override fun hasNext(): Boolean {
        if (nextState == -1)
            calculateNext()

        return nextState == 1
    }
}
