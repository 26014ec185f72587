/*
 * Four required plain strings with no defaults, so each must be supplied at construction.
 */
package com.bradefen.data.repositories.firebase.models

import androidx.annotation.Keep

@Keep
data class DialogInfoDto(
    val title: String,
    val subtitle: String,
    val dialogTitle: String,
    val dialogDescription: String
)
