/*
 * A fixed-capacity last-in-first-out object pool backed by an array. release pushes an instance
 * into the next free slot and acquire pops the most recently released one, returning null when the
 * pool is empty.
 */
package pool

open class SimplePool<T: Any> : Pool<T> {
    private val items: Array<Any?>
    private var size: Int = 0

    constructor(maxPoolSize: Int) {
        if (maxPoolSize <= 0) {
            throw IllegalArgumentException("The max pool size must be > 0")
        }
        this.items = arrayOfNulls<Any>(maxPoolSize)
    }

    /**
     * Scans only occupied slots and compares by identity, so an equal but distinct object is not a
     * duplicate.
     */
    private operator fun contains(instance: T): Boolean {
        for (i in 0..<this.size) {
            if (this.items[i] === instance) {
                return true
            }
        }
        return false
    }

    /**
     * Throws if this exact instance is already pooled; when all slots are full, for example 2 of
     * 2, it returns false and keeps nothing.
     */
    override fun release(instance: T): Boolean {
        if (instance in this) {
            throw IllegalStateException("Already in the pool!")
        } else if (this.size < this.items.size) {
            this.items[this.size] = instance
            ++this.size
            return true
        } else {
            return false
        }
    }

    override fun acquire(): T? {
        return if (this.size > 0) {
            val lastPooledIndex = this.size - 1
            val instance = this.items[lastPooledIndex] as T
            // Clearing the slot drops the pool's reference to the handed-out instance.
            this.items[lastPooledIndex] = null
            --this.size
            instance
        } else {
            null
        }
    }
}
