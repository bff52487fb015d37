/*
 * Holds four flags with value equality over all of them, and canDismiss exposes a. Equality also
 * needs the same runtime class, so a subclass instance never equals a plain SheetBehaviors with
 * the same flags.
 */
package unnamed

open class SheetBehaviors(
    val a: Boolean,
    val b: Boolean,
    val c: Boolean,
    val d: Boolean
) {
    /** Back press and a tap outside the sheet collapse it. */
    val canDismiss: Boolean
        get() = a

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as SheetBehaviors
        if (a != other.a) return false
        if (b != other.b) return false
        if (c != other.c) return false
        return d == other.d
    }

    override fun hashCode(): Int {
        var result = a.hashCode()
        result = 31 * result + b.hashCode()
        result = 31 * result + c.hashCode()
        result = 31 * result + d.hashCode()
        return result
    }
}
