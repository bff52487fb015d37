/*
 * Yields the index ranges of a SplitRangesSequence's input that lie between successive matches,
 * like a split that returns ranges instead of substrings. nextState drives the iterator: -1 means
 * not yet computed, 1 means nextItem holds a range, and 0 means finished. hasNext and next both
 * compute lazily through advance. next then resets nextState to -1.
 */
package unnamed

class RegexMatchIterator(val sequence: SplitRangesSequence) : Iterator<IntRange> {
    var counter = 0
    var nextItem: IntRange? = null
    var nextState: Int = -1
    var currentStartIndex: Int = sequence.startIndex.coerceIn(0, sequence.input.length)
    /**
     * A value of -1 marks that the last range has already been produced.
     */
    var nextSearchIndex: Int = currentStartIndex


    private fun advance() {
        if (nextSearchIndex < 0) {
            nextState = 0
            nextItem = null
            return
        }

        // Once the limit is reached, that range takes the rest of the input. For example, with
        // limit 2 on "a,b,c" split at commas, the ranges are 0..0, then 2..4.
        if ((sequence.limit > 0 && ++this.counter >= sequence.limit) || nextSearchIndex > sequence.input.length) {
            nextItem = IntRange(currentStartIndex, sequence.input.lastIndex)
            nextSearchIndex = -1
        } else {
            val match = sequence.getNextMatch(sequence.input, nextSearchIndex)
            if (match == null) {
                nextItem = IntRange(currentStartIndex, sequence.input.lastIndex)
                nextSearchIndex = -1
            } else {
                val (index, length) = match
                // The range runs from the current start up to just before the match, so a match at
                // the start gives an empty range.
                nextItem = currentStartIndex until index
                currentStartIndex = index + length
                // An empty match has to move the search on by one character.
                nextSearchIndex = currentStartIndex + if (length == 0) 1 else 0
            }
        }
        nextState = 1
    }

    override fun hasNext(): Boolean {
        if (nextState == -1)
            advance()
        return nextState == 1
    }

    override fun next(): IntRange {
        if (nextState == -1)
            advance()
        if (nextState == 0)
            throw NoSuchElementException()
        val result = nextItem as IntRange
        nextItem = null
        nextState = -1
        return result
    }
}
