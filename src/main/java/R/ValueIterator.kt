package R

import checks.checkHasNext

/**
 * An iterator over the values of a map.
 */
internal class ValueIterator<K, V> : MapIterator<K, V, V>() {

    override fun next(): V {
        checkHasNext(hasNext())

        // The value is the second slot of each two-slot entry.
        index += 2
        @Suppress("UNCHECKED_CAST")
        return buffer[index - 1] as V
    }
}
