/*
 * Supplies per-country defaults for the savings formulas: a currency, and as Float values an
 * electricity price and a feed-in tariff.
 */
package com.bradefen.ui.settings.items.monitor.savingsFormulas

import app.system.CountryCode

object SavingsFormulaHelper {

    enum class Currency {
        EURO, DOLLAR
    }

    /**
     * A null or UNKNOWN country yields EURO; the default argument is null.
     */
    fun currency(countryCode: CountryCode? = null) = when (countryCode) {
        CountryCode.DE -> Currency.EURO
        CountryCode.IT -> Currency.EURO
        CountryCode.AU -> Currency.DOLLAR
        CountryCode.UNKNOWN -> Currency.EURO
        null -> Currency.EURO
    }

    /**
     * Every country without its own branch, UNKNOWN included, falls back to the last value.
     */
    fun electricityPrice(countryCode: CountryCode) = when (countryCode) {
        CountryCode.DE -> 0.3714f
        CountryCode.IT -> 0.276f
        CountryCode.AU -> 0.2707f
        else -> 0.3189f
    }

    fun feedInTariff(countryCode: CountryCode) = when (countryCode) {
        CountryCode.DE -> 0.0623f
        CountryCode.IT -> 0.16f
        CountryCode.AU -> 0.12f
        else -> 0.10f
    }
}
