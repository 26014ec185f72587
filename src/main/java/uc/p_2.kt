/*
 * Declares a two-argument functional interface whose method H combines both parameters into R.
 */
package uc

import kotlin.Function

fun interface p_2<in Parameter1Type, in Parameter2Type, out R : Any?> : Function<R> {
    public fun H(p1: Parameter1Type, p2: Parameter2Type): R
}
