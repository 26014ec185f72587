/*
 * Declares a three-argument functional interface whose method p returns an R.
 */
package uc

import kotlin.Function

fun interface q_2<in P1, in P2, in P3, out R : Any?> : Function<R> {
    public fun p(p1: P1, p2: P2, p3: P3): R
}
