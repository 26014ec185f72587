package R

import checks.checkHasNext

/**
 * An iterator over the map's entries that exposes a [MutableMap.MutableEntry] for each of them.
 */
internal class EntryIterator<K, V>(
    private val parentIterator: PersistentHashMapBuilder<K, V>
) : MapIterator<K, V, MutableMap.MutableEntry<K, V>>() {

    override fun next(): MutableMap.MutableEntry<K, V> {
        checkHasNext(hasNext())

        // Each entry spans a key slot followed by its value slot, so one step is two slots.
        index += 2
        @Suppress("UNCHECKED_CAST")
        return MapEntry(parentIterator, buffer[index - 2] as K, buffer[index - 1] as V)
    }
}
