/*
 * Pairs a required min and a required max value, both doubles.
 */
package com.bradefen.data.api.privorio.v123.models

import androidx.annotation.Keep

@Keep
data class PhaseDto(
    val min: Double,
    val max: Double
)
