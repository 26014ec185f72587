/*
 * The three outcomes of a widget charging-mode update: no privorio on the selected system, success
 * with the applied mode and vehicle connection, or failure.
 */
package app.widget.charging

import charging.ChargingMode

sealed class UpdatePrivorioChargingResult {
    data object NoPrivorio : UpdatePrivorioChargingResult()
    data class Success(
        val chargingModeType: ChargingMode,
        val isElectricVehicleConnected: Boolean
    ) : UpdatePrivorioChargingResult()

    data object Error : UpdatePrivorioChargingResult()
}
