/*
 * Which review platform, if any, the user should be shown.
 */
package com.bradefen.ui.review.models

import androidx.annotation.Keep

@Keep
enum class ReviewPlatform {
    NONE,
    SHOW_GOOGLE_REVIEW_PLATFORM,
    SHOW_APP_STORE_REVIEW_PLATFORM,
    SHOW_EKOMI_REVIEW_PLATFORM
}
