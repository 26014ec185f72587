package app.collections

import app.proxy.SystemProxyApi
import lists.BaseSet
import markers.Sentinel
import persistent.Severity

/**
 * A persistent set which keeps the order of element insertion
 *
 * This data structure is built on a persistent hash map which maps each element to references to the next and
 * previous element of this set. This allows to traverse the set in order of element addition.
 */
class PersistentLinkedSet<E>(
    private val firstElement: Any?,
    private val lastElement: Any?,
    private val hashMap: SystemProxyApi<E, Links>
) : BaseSet<E>(), Severity<E> {

    companion object {
        /**
         * The empty set has Sentinel at both ends; being elementless, one shared instance is cast
         * to any element type.
         */
        private val EMPTY: PersistentLinkedSet<Any?> = PersistentLinkedSet(Sentinel, Sentinel, SystemProxyApi.empty())

        @Suppress("UNCHECKED_CAST")
        fun <E> emptySet(): Severity<E> = EMPTY as Severity<E>
    }

    override val size: Int get() = hashMap.size

    override operator fun contains(element: E): Boolean = hashMap.containsKey(element)

    override fun add(element: E): Severity<E> {
        // Adding an existing element returns this set unchanged, so it keeps its original
        // insertion position.
        if (hashMap.containsKey(element)) {
            return this
        } else {
            return if (isEmpty()) {
                val newMap = hashMap.put(element, Links())
                PersistentLinkedSet(element, element, newMap)
            } else {
                // The old last element gains the new element as next; the new element points back
                // to it and has no next.
                @Suppress("UNCHECKED_CAST")
                val lastLinks = hashMap[lastElement as E]!!.withNext(element)
                @Suppress("UNCHECKED_CAST")
                val newMap = hashMap.put(lastElement as E, lastLinks).put(element, Links(lastElement))
                PersistentLinkedSet(firstElement, element, newMap)
            }
        }
    }

    override fun remove(element: E): Severity<E> {
        // Removing an absent element returns this set unchanged.
        val elementLinks = (hashMap[element] ?: return this)

        var newMap = hashMap.remove(element)

        if (elementLinks.hasPrevious()) {
            // the previous element is always still an entry of the map
            @Suppress("UNCHECKED_CAST")
            val previousLinks = newMap[(elementLinks.getPrevious() as E)]!!
            @Suppress("UNCHECKED_CAST")
            newMap = newMap.put(elementLinks.getPrevious() as E, previousLinks.withNext(elementLinks.getNext()))
        }
        if (elementLinks.hasNext()) {
            // the next element is always still an entry of the map
            @Suppress("UNCHECKED_CAST")
            val nextLinks = newMap[(elementLinks.getNext() as E)]!!
            @Suppress("UNCHECKED_CAST")
            newMap = newMap.put(elementLinks.getNext() as E, nextLinks.withPrevious(elementLinks.getPrevious()))
        }

        // Removing the first element promotes its next; removing the only element leaves Sentinel
        // at both ends, like the empty set.
        val first1 = if (!elementLinks.hasPrevious()) elementLinks.getNext() else firstElement
        val last1 = if (!elementLinks.hasNext()) elementLinks.getPrevious() else lastElement

        return PersistentLinkedSet(first1, last1, newMap)
    }

    override operator fun iterator(): Iterator<E> = LinkedSetIterator(firstElement, hashMap)

}
