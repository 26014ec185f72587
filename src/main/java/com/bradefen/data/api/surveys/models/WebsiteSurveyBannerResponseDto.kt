/*
 * Says whether to display a feedback banner, with its survey link and text; region, interval and
 * title may be null.
 */
package com.bradefen.data.api.surveys.models

import androidx.annotation.Keep

@Keep
data class WebsiteSurveyBannerResponseDto(
    val displayFeedbackBanner: Boolean,
    val region: String?,
    val daysBetweenActivations: Int?,
    val linkToSurvey: String,
    val displayText: String,
    val title: String?,
)
