/*
 * Models one timestamped reading of a total output and three per-phase outputs, read with Moshi,
 * whose Json annotations map each JSON key to its English-named property.
 */
package com.bradefen.data.api.privorio.v123.models

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class PrivorioTemporalValue(
    val date: Long,
    @Json(name = "privorio_aktuelle_scheinleistung")
    val privorioCurrentOutput: Float = 0f,
    @Json(name = "privorio_aktuelle_scheinleistung_phase1")
    val privorioCurrentOutputPhase1: Float = 0f,
    @Json(name = "privorio_aktuelle_scheinleistung_phase2")
    val privorioCurrentOutputPhase2: Float = 0f,
    @Json(name = "privorio_aktuelle_scheinleistung_phase3")
    val privorioCurrentOutputPhase3: Float = 0f
)
