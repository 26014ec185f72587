/*
 * Survey update result naming which review platform to show, plus an optional link.
 */
package com.bradefen.data.api.surveys.models

import androidx.annotation.Keep

@Keep
data class SurveyUpdateStateResponse(
    val success: Boolean,
    val reviewPlatform: ReviewPlatform,
    val reviewPlatformLink: String?,
)
