/*
 * Holds one activated add-on package as decoded from JSON, with its activation instant and feature
 * names.
 */
package com.bradefen.data.api.supportedAbilities.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import java.time.Instant

@Keep
data class AdditionalPackageDto(
    val activationCode: String,
    val packageName: String,
    val packageKey: String,
    val activationDate: Instant,
    @Json(name = "featureI18nNames")
    val features: List<String>,
)
