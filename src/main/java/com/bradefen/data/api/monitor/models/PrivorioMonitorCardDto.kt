/*
 * Holds card totals: energy in kWh, which is nullable and defaults to 0.0 when a Kotlin caller
 * omits it, plus two measurement responses.
 */
package com.bradefen.data.api.monitor.models

import androidx.annotation.Keep
import com.bradefen.data.api.commonModels.MonitorMeasurementResponse

@Keep
data class PrivorioMonitorCardDto(
    val totalEnergyInkWh: Double? = 0.0,
    val savingsOverGasoline: MonitorMeasurementResponse,
    val mileageTotal: MonitorMeasurementResponse
)
