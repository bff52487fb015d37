/*
 * Stores a coroutine context as a left-leaning chain in which each node holds one element and left
 * holds everything added before it, ending in a single element. Lookup walks from the newest
 * element towards the oldest, fold visits the oldest first, and minusKey rebuilds only the nodes
 * in front of the removed element. Equality treats the chain as a set and ignores order.
 */
package unnamed

import java.io.Serializable

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key
import kotlin.coroutines.EmptyCoroutineContext

class CombinedCoroutineContext(element: Element, left: CoroutineContext) :
    CoroutineContext, Serializable {
    @JvmField
    val left: CoroutineContext

    @JvmField
    val element: Element

    init {
        this.left = left
        this.element = element
    }

    /**
     * Counts the number of elements in the context.
     */
    private fun size(): Int {
        var cur = this
        // Starts at 2 for this node's element and its non-node tail; a node whose left is another
        // node over one element gives 3.
        var size = 2
        while (true) {
            cur = cur.left as? CombinedCoroutineContext ?: return size
            size++
        }
    }

    private fun containsElement(element: Element): Boolean {
        return get(element.key) == element
    }

    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        val parent = obj as? CombinedCoroutineContext ?: return false
        if (parent.size() != size()) return false
        var cur = this
        while (true) {
            if (!parent.containsElement(cur.element)) return false
            val next = cur.left
            cur = next as? CombinedCoroutineContext ?: return parent.containsElement(next as Element)
        }
    }

    override fun <R> fold(initial: R, operation: (R, Element) -> R): R {
        // Folding left first makes the oldest element the first one passed to operation.
        return operation.invoke(left.fold(initial, operation), element)
    }

    override fun <E : Element> get(key: Key<E>): E? {
        var cur = this
        while (true) {
            val element = cur.element.get(key)
            if (element != null) return element
            val next = cur.left
            if (next !is CombinedCoroutineContext) return next.get(key)
            cur = next
        }
    }

    override fun hashCode(): Int {
        return left.hashCode() + element.hashCode()
    }

    override fun minusKey(key: Key<*>): CoroutineContext {
        if (element.get(key) != null) return left
        val newLeft = left.minusKey(key)
        // Returns this when nothing was removed, and collapses to the bare element when only it
        // remains.
        return if (newLeft === left) this else if (newLeft === EmptyCoroutineContext) element
        else CombinedCoroutineContext(element, newLeft)
    }

    override fun toString(): String {
        return "[" + fold("") { acc, element ->
            if (acc.length == 0) element.toString() else "$acc, $element"
        } + "]"
    }
}
