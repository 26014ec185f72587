/*
 * Holds one popup record parsed from JSON, with content keyed by language.
 */
package com.bradefen.data.repositories.firebase.models

import androidx.annotation.Keep
import com.squareup.moshi.Json

/**
 * A missing ability_targets key leaves abilityTargets null.
 */
@Keep
data class PopupInformationDto(
    val id: String,
    val date: String,
    @Json(name = "system_targets")
    val systemTargets: List<String>,
    @Json(name = "ability_targets")
    val abilityTargets: List<String>? = null,
    val languages: Map<String, PopupInfoContentDto>
)
