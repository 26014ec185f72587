/*
 * Moshi maps the dashboard response onto nine MeasurementResponse readings, and @Json renames the
 * wire keys to English property names.
 */
package com.bradefen.data.api.dashboard.models

import androidx.annotation.Keep

import com.bradefen.data.api.commonModels.MeasurementResponse
import com.squareup.moshi.Json

@Keep
data class DashboardValuesResponse(
    @Json(name = "stromerzeugung") val generation: MeasurementResponse,
    @Json(name = "stromverbrauch") val consumption: MeasurementResponse,
    @Json(name = "netzeinspeisung") val toGrid: MeasurementResponse,
    @Json(name = "netzbezug") val fromGrid: MeasurementResponse,
    @Json(name = "speicherbeladung") val batteryCharging: MeasurementResponse,
    @Json(name = "speicherentnahme") val batteryUsage: MeasurementResponse,
    @Json(name = "speicherfuellstand") val batteryLevel: MeasurementResponse,
    @Json(name = "autarkie") val autarchy: MeasurementResponse,
    val privorio: MeasurementResponse?
)
