/*
 * Survey update result: success flag, review platform and optional link.
 */
package com.bradefen.ui.review.models

import androidx.annotation.Keep

@Keep
data class SurveyUpdateStateResponse(
    val success: Boolean,
    val reviewPlatform: ReviewPlatform,
    val reviewPlatformLink: String?
)
