/*
 * Maps a dashboard JSON payload with German keys onto English properties through Moshi @Json
 * names; the vehicle-connected flag may be null.
 */
package com.bradefen.data.api.dashboard.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import java.time.Instant

@Keep
data class DashboardDtoV1(
    @Json(name = "zeitstempel")
    val timestamp: Instant,
    @Json(name = "aktuell")
    val currentValues: DashboardValuesResponse,
    @Json(name = "heute")
    val todayValues: DashboardValuesResponse,
    val electricVehicleConnected: Boolean?
)
