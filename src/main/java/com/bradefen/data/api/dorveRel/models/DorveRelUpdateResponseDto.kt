/*
 * Reports whether a dorveRel update succeeded, along with a message.
 */
package com.bradefen.data.api.dorveRel.models

import androidx.annotation.Keep

@Keep
data class DorveRelUpdateResponseDto(
    val successfulUpdate: Boolean,
    val updateMessage: String
)
