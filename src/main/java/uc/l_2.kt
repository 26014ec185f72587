package uc

import gc.e_2

/**
 * One-argument fun interface: input is contravariant, result covariant, so lambdas fit.
 */
fun interface l_2<in Parameter1Type, out R : Any?> : e_2<R> {
    public fun r(p1: Parameter1Type): R
}
