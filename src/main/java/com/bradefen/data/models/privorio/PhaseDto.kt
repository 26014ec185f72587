/*
 * Pairs a required min with a nullable max, and is Serializable.
 */
package com.bradefen.data.models.privorio

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class PhaseDto(
    val min: Double,
    val max: Double?
) : Serializable
