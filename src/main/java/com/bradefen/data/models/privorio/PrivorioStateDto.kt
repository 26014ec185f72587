/*
 * Snapshot of connection, error and charging status; temperature defaults to 0.0 when omitted,
 * while an explicit null stays null.
 */
package com.bradefen.data.models.privorio

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class PrivorioStateDto(
    val electricVehicleConnected: Boolean,
    val hasError: Boolean,
    val temperatureInCelsius: Double? = 0.0,
    val isCharging: Boolean,
    val statusCode: String
) : Serializable
