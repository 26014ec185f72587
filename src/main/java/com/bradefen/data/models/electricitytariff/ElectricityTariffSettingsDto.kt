/*
 * Mirrors a system's stored tariff settings. The feed-in tariff and the nested price block may be
 * absent, and type and calculation method stay raw strings until toTariffConfig parses them.
 */
package com.bradefen.data.models.electricitytariff

import androidx.annotation.Keep

@Keep
data class ElectricityTariffSettingsDto(
    val systemId: String,
    val feedInTariff: Double?,
    val priceSettings: PriceSettingsDto?
) {
    @Keep
    data class PriceSettingsDto(
        val type: String,
        val provider: String,
        val fixedPrice: Double?,
        val additionalPrice: Double?,
        val additionalPriceCalculated: Double?,
        val priceCalculationMethod: String?
    )
}
