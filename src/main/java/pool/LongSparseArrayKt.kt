/*
 * Adds a key iterator to LongSparseArray, walking indices from 0, so keys come in ascending order.
 */
package pool

import android.util.LongSparseArray

fun <T> LongSparseArray<T>.keyIterator() = object : LongIterator() {
    private var index = 0
    override fun nextLong() = keyAt(index++)
    override fun hasNext(): Boolean {
        return index < size()
    }
}
