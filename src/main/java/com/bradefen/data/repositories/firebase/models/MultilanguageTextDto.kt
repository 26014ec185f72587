/*
 * Holds one text in German, English and Italian; any of the three may be null.
 */
package com.bradefen.data.repositories.firebase.models

import androidx.annotation.Keep

@Keep
data class MultilanguageTextDto(
    val de: String?,
    val en: String?,
    val it: String?,
)
