/*
 * Holds a feedback survey read with Moshi: one shared configuration, plus survey texts (title,
 * description, button label, link) keyed by string in a map.
 */
package com.bradefen.data.repositories.firebase.models

import com.squareup.moshi.Json
import androidx.annotation.Keep

@Keep
data class FeedbackSurveyDto(
    val configuration: Configuration,
    val languages: Map<String, SurveyTextConfig>
) {
    @Keep
    data class Configuration(
        val id: String?,
        val daysBetweenActivation: Int,
        val isV123PrivorioAvailable: Boolean?,
        val isV4Available: Boolean?,
        val isV4PrivorioAvailable: Boolean?
    )

    /**
     * Moshi reads buttonText from the lowercase key buttontext; the other fields use their
     * property names.
     */
    @Keep
    data class SurveyTextConfig(
        val title: String,
        val description: String,
        @Json(name = "buttontext") val buttonText: String,
        val linkToSurvey: String
    )
}
