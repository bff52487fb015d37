package unnamed

import java.util.NoSuchElementException

/**
 * Read-only iterator shared by two sequences: mode 0 walks a [GeneratedSequence],
 * mode 1 walks the index range of a [SubRangeSequence].
 */
class SequenceIterator : Iterator<Any?> {
    val mode: Int
    val sequence: ItemSequence

    // Mode 0: -2 before the seed, -1 when the next item must be computed, 0 when done, 1 when an item is ready.
    // Mode 1: the number of source items consumed so far.
    var state: Int = 0

    // Mode 0: the next item. Mode 1: the source iterator.
    var item: Any? = null

    constructor(sequence: SubRangeSequence) {
        mode = 1
        this.sequence = sequence
        item = sequence.source.iterator()
    }

    constructor(sequence: GeneratedSequence) {
        mode = 0
        this.sequence = sequence
        state = -2
    }

    fun calcNext() {
        val generator = sequence as GeneratedSequence
        val next: Any? = if (state == -2) {
            (generator.seedFunction as () -> Any?).invoke()
        } else {
            // The item is non-null here because state is -1 only after a non-null item was handed
            // out.
            generator.nextFunction.invoke(item!!)
        }
        item = next
        // A null result ends the sequence, so null is never yielded.
        state = if (next == null) 0 else 1
    }

    /** Drops source items until the start index of the range is reached. */
    fun skipToStart() {
        // Skipping happens on the first hasNext or next. It stops early if the source runs out,
        // and then hasNext returns false.
        while (state < (sequence as SubRangeSequence).startIndex && (item as Iterator<*>).hasNext()) {
            (item as Iterator<*>).next()
            state++
        }
    }

    override fun hasNext(): Boolean {
        return when (mode) {
            0 -> {
                if (state < 0) {
                    calcNext()
                }
                state == 1
            }
            else -> {
                skipToStart()
                // endIndex is exclusive: with start 2 and end 5, source items 2, 3 and 4 are
                // yielded.
                state < (sequence as SubRangeSequence).endIndex && (item as Iterator<*>).hasNext()
            }
        }
    }

    override fun next(): Any? {
        return when (mode) {
            0 -> {
                if (state < 0) {
                    calcNext()
                }
                if (state == 0) {
                    throw NoSuchElementException()
                }
                val result = item as Any
                state = -1
                result
            }
            else -> {
                skipToStart()
                if (state >= (sequence as SubRangeSequence).endIndex) {
                    throw NoSuchElementException()
                }
                state++
                (item as Iterator<*>).next()
            }
        }
    }
}
