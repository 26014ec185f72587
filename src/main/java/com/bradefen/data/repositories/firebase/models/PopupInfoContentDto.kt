/*
 * Holds a popup's title and message as single non-null strings, without per-language variants.
 */
package com.bradefen.data.repositories.firebase.models

import androidx.annotation.Keep

@Keep
data class PopupInfoContentDto(
    val title: String,
    val message: String
)
