/*
 * Functional interface, so a lambda returning an Int can implement size.
 */
package measure

public fun interface Sized {
    public fun size(): Int
}
