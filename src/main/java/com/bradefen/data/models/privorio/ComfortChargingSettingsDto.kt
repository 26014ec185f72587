/*
 * Holds comfort-charging settings. Every field is nullable except activeWeekDays, and Serializable
 * lets instances pass through Java object serialization.
 */
package com.bradefen.data.models.privorio

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ComfortChargingSettingsDto(
    val allowIntercharge: Boolean?,
    val compatibilityMode: Boolean?,
    val configuredChargingCurrent: Double?,
    val activeWeekDays: List<String>,
    val useDynamicTariffs: Boolean?,
    val chargingPeriodFromGridInH: Double?,
    val priceLimitInCtPerKwh: Double?
) : Serializable
