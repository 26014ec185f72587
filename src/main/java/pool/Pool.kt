/*
 * Object pool contract: acquire may yield null, and release reports acceptance.
 */
package pool

interface Pool<T: Any> {
    fun acquire(): T?
    fun release(instance: T): Boolean
}
