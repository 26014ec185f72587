/*
 * Carries an emergency power reserve percentage that callers must supply, with no default.
 */
package com.bradefen.data.api.backup.models

import androidx.annotation.Keep

@Keep
data class BackupSettingsRequest(
    val emergencyPowerReserveInPercent: Int
)
