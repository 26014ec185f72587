/*
 * Holds one emergency power reserve percentage, defaulting to 0 when not supplied.
 */
package com.bradefen.data.api.backup.models

import androidx.annotation.Keep

@Keep
data class BackupSettingsDto(
    val emergencyPowerReserveInPercent: Int = 0
)
