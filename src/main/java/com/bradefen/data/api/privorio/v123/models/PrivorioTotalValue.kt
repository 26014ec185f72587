/*
 * Wraps one output value, which Moshi reads from an upper-case JSON key.
 */
package com.bradefen.data.api.privorio.v123.models

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class PrivorioTotalValue(
    @Json(name = "privorio_AKTUELLE_SCHEINLEISTUNG")
    val privorioCurrentOutput: Float = 0f,
)
