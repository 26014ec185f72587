/*
 * Declares a function type with nine contravariant inputs and a result, and no method.
 */
package uc

import kotlin.Function

interface w_2<in P1, in P2, in P3, in P4, in P5, in P6, in P7, in P8, in P9, out R : Any?> : Function<R>
