/*
 * Declares a one-argument functional interface whose method r maps its parameter to R.
 */
package uc

import kotlin.Function

fun interface l_2<in Parameter1Type, out R : Any?> : Function<R> {
    public fun r(p1: Parameter1Type): R
}
