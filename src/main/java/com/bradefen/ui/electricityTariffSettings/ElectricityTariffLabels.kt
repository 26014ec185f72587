/*
 * Turns raw provider keys into display text for the tariff screens. Both extension functions send
 * their key through the one private mapper below, so a provider's name and a price-settings
 * provider resolve the same way.
 */
package com.bradefen.ui.electricityTariffSettings

import resources.ResourceProvider
import app.electricity.tariff.ElectricityProvider
import app.electricity.tariff.ElectricityTariffSettings
import com.bradefen.R

/**
 * The provider's name is the lookup key, so a name outside the mapped set is shown as the raw
 * name.
 */
fun ElectricityProvider.getTariffLabel(
    resProvider: ResourceProvider
): String = localizeProviderKey(name, resProvider)

fun ElectricityTariffSettings.PriceSettings.getProviderLabel(
    resProvider: ResourceProvider
): String? {
    // A null provider yields null rather than empty text, and that null is passed on to the
    // provider row.
    val providerText = provider?.let { raw ->
        localizeProviderKey(raw, resProvider)
    }
    return providerText
}

// Maps known provider keys to localized text; unknown keys are returned unchanged
private fun localizeProviderKey(key: String, resProvider: ResourceProvider) =
    when (key) {
        "FIXED_OTHER_ELECTRICITY_PROVIDER" -> resProvider.getString(R.string.fixed_other_electricity_provider)
        "DYNAMIC_OTHER_ELECTRICITY_PROVIDER" -> resProvider.getString(R.string.dynamic_other_electricity_provider)
        "DYNAMIC_UNKNOWN" -> resProvider.getString(R.string.dynamic_unknown)
        "FIXED_OTHER_ENERGY_DISCOUNTER" -> resProvider.getString(R.string.fixed_other_energy_discount)
        "FIXED_OTHER_REGIONAL_PROVIDER_OR_MUNICIPAL_UTILITY" -> resProvider.getString(R.string.fixed_other_regional_provider_or_municipal_utility)
        "FIXED_UNKNOWN" -> resProvider.getString(R.string.fixed_unknown)
        else -> key
    }
