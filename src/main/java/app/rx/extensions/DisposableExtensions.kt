package app.rx.extensions

import Kb.a_2
import Kb.c_2

/**
 * Lets `x += d` be written for these types, forwarding d to c unchanged.
 */
operator fun a_2.plusAssign(disposable: c_2) {
    c(disposable)
}
