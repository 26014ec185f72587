/*
 * Survey submission body: Moshi writes answerScore and identityType under snake_case keys;
 * identityType defaults to "custom", response to null.
 */
package com.bradefen.data.api.surveys.models

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class SurveyRequestDto(
    @Json(name = "answer_score")
    val answerScore: Int,
    val response: String? = null,
    val properties: ZenloopPropertiesDto,
    val identity: String,
    @Json(name = "identity_type")
    val identityType: String = "custom",
)
