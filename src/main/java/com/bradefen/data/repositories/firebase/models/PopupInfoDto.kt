/*
 * Every field defaults to null, so a popup may lack version, flag or texts; title and message come
 * per language.
 */
package com.bradefen.data.repositories.firebase.models

import androidx.annotation.Keep

@Keep
data class PopupInfoDto(
    val version: Int? = null,
    val enabled: Boolean? = null,
    val title: MultilanguageTextDto? = null,
    val message: MultilanguageTextDto? = null,
)
