/*
 * Holds one system's electricity tariff: feed-in tariff, optional price settings and a currency,
 * with every price field nullable so partly known settings can still be represented.
 */
package app.electricity.tariff

import com.bradefen.ui.settings.items.monitor.savingsFormulas.SavingsFormulaHelper

/**
 * systemId is private yet still counts in equals and hashCode; the currency default is evaluated
 * again on each construction.
 */
data class ElectricityTariffSettings(
    private val systemId: String,
    val feedInTariff: Double? = null,
    val priceSettings: PriceSettings? = null,
    val currency: SavingsFormulaHelper.Currency = SavingsFormulaHelper.currency()) {

    data class PriceSettings(
        val type: PriceType? = null,
        val provider: String? = null,
        val fixedPrice: Double? = null,
        val additionalPrice: Double? = null,
        val priceCalculationMethod: PriceCalculationMethod? = null,
        val additionalPriceCalculated: Double? = null,
    )
}
