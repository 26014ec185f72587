package R

// Copy operations on trie node buffers: each returns a new array and leaves the original untouched.

/** Returns a copy of [array] with the entry at [keyIndex] removed and [newNode] inserted among the sub-nodes before [nodeIndex]. */
internal fun replaceEntryWithNode(array: Array<Any?>, keyIndex: Int, nodeIndex: Int, newNode: TrieNode<*, *>): Array<Any?> =
    array.copyReplacingEntryWithNode(keyIndex, nodeIndex, newNode)

/** Returns a copy of [array] with [key] and [value] inserted at [keyIndex]. */
internal fun insertEntry(array: Array<Any?>, keyIndex: Int, key: Any?, value: Any?): Array<Any?> =
    array.copyWithInsertedEntry(keyIndex, key, value)

/** Returns a copy of [array] with the entry at [keyIndex] removed. */
internal fun removeEntry(array: Array<Any?>, keyIndex: Int): Array<Any?> =
    array.copyWithoutEntry(keyIndex)

/** Returns a copy of [array] with the sub-node at [nodeIndex] removed. */
internal fun removeNode(array: Array<Any?>, nodeIndex: Int): Array<Any?> =
    array.copyWithoutNode(nodeIndex)

/** Returns a copy of [array] with the sub-node at [nodeIndex] removed and [key] and [value] inserted at [keyIndex]. */
internal fun insertEntryShifting(array: Array<Any?>, nodeIndex: Int, keyIndex: Int, key: Any?, value: Any?): Array<Any?> =
    array.copyWithInsertedEntryShifting(nodeIndex, keyIndex, key, value)

/** Extracts the 5-bit hash segment of [index] at the given trie level [shift]. */
internal fun indexSegment(index: Int, shift: Int) = (index shr shift) and 0x1f

/**
 * Each entry takes two slots, a key and then its value, so the buffer grows by two. With size 4
 * and keyIndex 2, old slots 2..3 move to 4..5.
 */
private fun <K, V> Array<Any?>.copyWithInsertedEntry(keyIndex: Int, key: K, value: V) =
    arrayOfNulls<Any?>(size + 2).also { newBuffer ->
        copyInto(newBuffer, endIndex = keyIndex)
        copyInto(newBuffer, startIndex = keyIndex, endIndex = size, destinationOffset = keyIndex + 2)
        newBuffer[keyIndex] = key
        newBuffer[keyIndex + 1] = value
    }

private fun Array<Any?>.copyWithoutEntry(keyIndex: Int) =
    arrayOfNulls<Any?>(size - 2).also { newBuffer ->
        copyInto(newBuffer, endIndex = keyIndex)
        copyInto(newBuffer, startIndex = keyIndex + 2, endIndex = size, destinationOffset = keyIndex)
    }

private fun Array<Any?>.copyWithoutNode(nodeIndex: Int) =
    arrayOfNulls<Any?>(size - 1).also { newBuffer ->
        copyInto(newBuffer, endIndex = nodeIndex)
        copyInto(newBuffer, startIndex = nodeIndex + 1, endIndex = size, destinationOffset = nodeIndex)
    }

/**
 * An entry's two slots are removed and one node slot is added, so the net size change is -1.
 * keyIndex must be below nodeIndex.
 */
private fun Array<Any?>.copyReplacingEntryWithNode(keyIndex: Int, nodeIndex: Int, newNode: TrieNode<*, *>) =
    arrayOfNulls<Any?>(size - 1).also { newBuffer ->
        copyInto(newBuffer, endIndex = keyIndex)
        copyInto(newBuffer, startIndex = keyIndex + 2, endIndex = nodeIndex, destinationOffset = keyIndex)
        // The node lands at nodeIndex - 2 because the two removed entry slots came before it.
        newBuffer[nodeIndex - 2] = newNode
        copyInto(newBuffer, startIndex = nodeIndex, endIndex = size, destinationOffset = nodeIndex - 1)
    }

/**
 * One node slot is dropped and a two-slot entry is added, giving a net size of +1. keyIndex must
 * not exceed nodeIndex.
 */
private fun <K, V> Array<Any?>.copyWithInsertedEntryShifting(nodeIndex: Int, keyIndex: Int, key: K, value: V) =
    copyOf(size + 1).also { newBuffer ->
        newBuffer.copyInto(newBuffer, destinationOffset = nodeIndex + 2, startIndex = nodeIndex + 1, endIndex = size)
        // Moving these slots up by two overwrites the old node slot, which completes its removal.
        newBuffer.copyInto(newBuffer, destinationOffset = keyIndex + 2, startIndex = keyIndex, endIndex = nodeIndex)
        newBuffer[keyIndex] = key
        newBuffer[keyIndex + 1] = value
    }
