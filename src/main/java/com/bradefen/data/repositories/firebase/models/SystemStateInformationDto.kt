/*
 * Raw system-state record that toSystemStateInfo converts field by field, including each
 * language's DialogInfoDto entry.
 */
package com.bradefen.data.repositories.firebase.models

import androidx.annotation.Keep

@Keep
data class SystemStateInformationDto(
    val enabled: Boolean,
    val type: Type,
    val languages: Map<String, DialogInfoDto>
) {
    @Keep
    data class Type(
        val name: String,
        val value: String
    )
}
