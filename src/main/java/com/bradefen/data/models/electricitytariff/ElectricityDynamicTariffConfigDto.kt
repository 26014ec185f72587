/*
 * Holds a system's dynamic tariff setup: provider, optional additional price and calculation
 * method as raw text.
 */
package com.bradefen.data.models.electricitytariff

import androidx.annotation.Keep

@Keep
data class ElectricityDynamicTariffConfigDto(
    val systemId: String,
    val provider: String,
    val additionalPrice: Double?,
    val priceCalculationMethod: String
)
