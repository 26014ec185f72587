/*
 * Generic callback contract that accepts one value of type T.
 */
package pool

interface Consumer<T> {
    fun accept(value: T)
}
