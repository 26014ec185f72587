/*
 * Converts tariff-settings and provider DTOs into domain types. Price type and calculation method
 * arrive as free text and go through case-insensitive parsers that fall back to UNKNOWN, so
 * unexpected values never throw.
 */
package com.bradefen.data.models.electricitytariff

import com.bradefen.ui.settings.items.monitor.savingsFormulas.SavingsFormulaHelper
import app.electricity.tariff.ElectricityProvider
import app.electricity.tariff.ElectricityTariffSettings
import app.electricity.tariff.PriceCalculationMethod
import app.electricity.tariff.PriceType

fun ElectricityTariffSettingsDto.toTariffConfig(): ElectricityTariffSettings {
    // A null priceSettings stays null. A null calculation method also stays null rather than
    // becoming UNKNOWN, so callers must handle both.
    val priceSettings = priceSettings?.let { dto ->
        ElectricityTariffSettings.PriceSettings(
            type = dto.type.parseTariffType(),
            provider = dto.provider,
            fixedPrice = dto.fixedPrice,
            additionalPrice = dto.additionalPrice,
            priceCalculationMethod = dto.priceCalculationMethod?.parseCalculationMethod(),
            additionalPriceCalculated = dto.additionalPriceCalculated
        )
    }

    // Currency is not part of the DTO; it is read from SavingsFormulaHelper each time this mapping
    // runs.
    val currency = SavingsFormulaHelper.currency()

    return ElectricityTariffSettings(
        systemId = systemId,
        feedInTariff = feedInTariff,
        priceSettings = priceSettings,
        currency = currency
    )
}

fun ElectricityProvidersDto.toProviderList(): List<ElectricityProvider> {
    return providers.map { ElectricityProvider(name = it.name) }
}
// Parsers
fun String.parseTariffType(): PriceType =
    when (uppercase()) {
        "DYNAMIC" -> PriceType.DYNAMIC
        "FIXED" -> PriceType.FIXED
        else -> PriceType.UNKNOWN
    }

/**
 * For example, "automatic" maps to AUTOMATIC, while "auto" maps to UNKNOWN.
 */
fun String.parseCalculationMethod(): PriceCalculationMethod =
    when (uppercase()) {
        "SELF_CALCULATED" -> PriceCalculationMethod.SELF_CALCULATED
        "AUTOMATIC" -> PriceCalculationMethod.AUTOMATIC
        else -> PriceCalculationMethod.UNKNOWN
    }
