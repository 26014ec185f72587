/*
 * Holds screen height and width, both typed as String, not numbers.
 */
package com.bradefen.data.models.user

import androidx.annotation.Keep

@Keep
data class SupportScreen(
   val height: String,
    val width: String
)
