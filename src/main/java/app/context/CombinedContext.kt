/*
 * Implements a coroutine context as a chain of nodes, each holding one element and a left context
 * that is either another node or a single element. Lookups walk leftward from the newest element.
 * fold visits elements from the innermost left out to this node. minusKey rebuilds only the nodes
 * in front of the removed element. Equality compares element counts first and then checks that
 * each element of this chain is present in the other context.
 */
package app.context

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class CombinedContext(
    val element: CoroutineContext.Element,
    val left: CoroutineContext
) : CoroutineContext, Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CombinedContext) return false
        // Chains of different length cannot hold the same elements, so this rejects them before
        // any key lookups.
        if (other.count() != count()) return false
        // Every element of this chain must be found in the other context.
        var node: CombinedContext = this
        while (true) {
            val current = node.element
            if (other[current.key] != current) {
                return false
            }
            val next = node.left
            if (next !is CombinedContext) {
                // The chain's innermost left is treated as a single element; this cast assumes no
                // node ever wraps an empty context.
                val last = next as CoroutineContext.Element
                return other[last.key] == last
            }
            node = next
        }
    }

    override fun hashCode(): Int {
        return left.hashCode() + element.hashCode()
    }

    private fun count(): Int {
        // Starts at 2 because a node holds its own element plus at least one on its left; a node
        // whose left is a node over one element gives 3.
        var size = 2
        var cur: CombinedContext = this
        while (true) {
            cur = cur.left as? CombinedContext ?: return size
            size++
        }
    }

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R {
        // Folding left first passes elements to operation oldest first, ending with this node's
        // element.
        return operation(left.fold(initial, operation), element)
    }

    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        var result: CombinedContext = this
        while (true) {
            result.element.get(key)?.let { return it }
            val next = result.left
            if (next !is CombinedContext) {
                return next.get(key)
            }
            result = next
        }
    }

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        // element.get(key) is non-null only when the keys match, so the matching element is
        // dropped by returning the rest of the chain.
        if (element.get(key) != null) {
            return left
        }
        val newLeft = left.minusKey(key)
        // An unchanged left means the key was not found, so no new node is allocated.
        if (newLeft === left) {
            return this
        }
        // When nothing remains on the left, the bare element is returned instead of a node with an
        // empty left.
        return if (newLeft === EmptyCoroutineContext) {
            element
        } else {
            CombinedContext(element, newLeft)
        }
    }

    override fun toString(): String {
        // Two elements A and B give "[A, B]"; the accumulator being empty marks the first element.
        return "[" + fold("") { acc, element -> if (acc.isEmpty()) element.toString() else acc + ", " + element } + "]"
    }

}
