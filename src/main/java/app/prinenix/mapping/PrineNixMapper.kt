/*
 * Maps the reserve-battery setting to BackupSettings, using 0 when unset.
 */
package app.prinenix.mapping

import backup.BackupSettings
import com.bradefen.data.models.abilities.prinenix.PrineNixSettingsDto

fun PrineNixSettingsDto.toReserveBatteryModel(): BackupSettings =
    BackupSettings(emergencyPowerReserveInPercent = reserveBattery ?: 0)
