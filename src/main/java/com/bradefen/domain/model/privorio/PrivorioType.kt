/*
 * Lists three Privorio type constants: V123, V4 and UNKNOWN.
 */
package com.bradefen.domain.model.privorio

import androidx.annotation.Keep

@Keep
enum class PrivorioType {
    V123, V4, UNKNOWN
}
