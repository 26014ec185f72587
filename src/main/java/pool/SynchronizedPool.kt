/*
 * Guards SimplePool's acquire and release with one private lock, so calls from several threads run
 * one at a time.
 */
package pool

open class SynchronizedPool<T: Any> constructor(maxPoolSize: Int) : SimplePool<T>(
    maxPoolSize
) {
    private val lock = Any()
    override fun release(instance: T): Boolean {
        synchronized(this.lock) { return super.release(instance) }
    }

    override fun acquire(): T? {
        synchronized(this.lock) { return super.acquire() }
    }
}
