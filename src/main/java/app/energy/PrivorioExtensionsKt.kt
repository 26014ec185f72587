/*
 * Derives checked, enabled and selectable states for dynamic tariffs and intercharge from a
 * Privorio's comfort charging settings and its prohibitUsage flag.
 */
package app.energy

import com.bradefen.domain.model.privorio.Privorio

/**
 * Checked only when exactly one of the two options is on; with both on, neither getter reports
 * checked.
 */
val Privorio.isDynamicChargeChecked: Boolean
    get() = chargingMode.comfortChargingSettings.run {
        useDynamicTariffs && !allowIntercharge
    }

val Privorio.isDynamicChargeEnabled: Boolean
    get() = !prohibitUsage && !chargingMode.comfortChargingSettings.allowIntercharge

val Privorio.isInterchargeChecked: Boolean
    get() = chargingMode.comfortChargingSettings.run {
        allowIntercharge && !useDynamicTariffs
    }

/**
 * False when usage is prohibited; otherwise false only when tariff settings are selected and
 * dynamic tariffs are already in use.
 */
fun Privorio.isDynamicTariffSelectable(isDynamicTariffSettingsSelected: Boolean): Boolean {
    return if (prohibitUsage) false
    else {
        if (!isDynamicTariffSettingsSelected || !chargingMode.comfortChargingSettings.useDynamicTariffs) true
        else false
    }
}
