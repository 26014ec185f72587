/*
 * Declares a zero-argument functional interface whose single method h returns an R.
 */
package uc

import kotlin.Function

fun interface a_2<out R : Any?> : Function<R> {
    public fun h(): R
}
