/*
 * Enumerates which review platform prompt, if any, a survey update response selects.
 */
package com.bradefen.data.api.surveys.models

import androidx.annotation.Keep

@Keep
enum class ReviewPlatform {
    NONE,
    SHOW_GOOGLE_REVIEW_PLATFORM,
    SHOW_APP_STORE_REVIEW_PLATFORM,
    SHOW_EKOMI_REVIEW_PLATFORM,
}
