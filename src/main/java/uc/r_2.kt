/*
 * Declares a four-argument functional interface whose method z returns an R.
 */
package uc

import kotlin.Function

fun interface r_2<in P1, in P2, in P3, in P4, out R : Any?> : Function<R> {
    public fun z(p1: P1, p2: P2, p3: P3, p4: P4): R
}
