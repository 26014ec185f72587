/*
 * Holds an update result: a success flag and its message.
 */
package com.bradefen.data.models.abilities.dorverel

import androidx.annotation.Keep

@Keep
data class DorveRelUpdateResponseDto(val successfulUpdate: Boolean, val updateMessage: String)
