package uc

import gc.e_2

/**
 * Single-method interface with no arguments, so a lambda can implement it.
 */
fun interface a_2<out R : Any?> : e_2<R> {
    public fun h(): R
}
