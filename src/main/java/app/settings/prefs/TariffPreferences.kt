/*
 * Keeps tariff values in SharedPreferences: a dynamic tariff, a flag for whether it was
 * self-calculated, and an electricity price and feed-in tariff that fall back to country defaults
 * from SavingsFormulaHelper. Every price is stored as a Float, so a Double loses precision on the
 * round trip.
 */
package app.settings.prefs

import android.content.SharedPreferences
import androidx.core.content.edit
import app.system.CountryCode
import com.bradefen.ui.settings.items.monitor.savingsFormulas.SavingsFormulaHelper

class TariffPreferences(private val sharedPreferences: SharedPreferences) {

    /**
     * Returns 0.0 when nothing has been saved or after removeDynamicTariff.
     */
    val dynamicTariff: Double
        get() = sharedPreferences.getFloat(DYNAMIC_TARIFF, 0F).toDouble()

    val isDynamicPriceSelfCalculated: Boolean
        get() = sharedPreferences.getBoolean(DYNAMIC_PRICE, false)

    /**
     * Wipes every key in the given SharedPreferences, not only the tariff keys, and writes
     * asynchronously with apply.
     */
    fun clear() {
        sharedPreferences.edit().clear().apply()
    }

    /**
     * Both values are written in one synchronous commit; the Double is narrowed to Float.
     */
    fun saveDynamicTariff(price: Double, isSelfCalculated: Boolean) {
        sharedPreferences.edit(commit = true) {
            putFloat(DYNAMIC_TARIFF, price.toFloat())
            putBoolean(DYNAMIC_PRICE, isSelfCalculated)
        }
    }

    /**
     * Removes only the price; the self-calculated flag keeps its last value.
     */
    fun removeDynamicTariff() {
        sharedPreferences.edit(commit = true) { remove(DYNAMIC_TARIFF) }
    }

    /**
     * A stored value wins, and the country default is used only when the key is absent.
     */
    fun getElectricityPrice(countryCode: CountryCode): Float {
        val defaultValue: Float = SavingsFormulaHelper.electricityPrice(countryCode)
        return sharedPreferences.getFloat(ELECTRICITY_PRICE, defaultValue)
    }

    fun getFeedInTariff(countryCode: CountryCode): Float {
        val defaultValue: Float = SavingsFormulaHelper.feedInTariff(countryCode)
        return sharedPreferences.getFloat(FEED_IN_TARIFF, defaultValue)
    }

    private companion object {
        const val DYNAMIC_TARIFF: String = "dynamic_tariff"
        const val DYNAMIC_PRICE: String = "dynamic_electricity_price_is_self_calculated"
        const val ELECTRICITY_PRICE: String = "electricity_price"
        const val FEED_IN_TARIFF: String = "feed_in_tariff"
    }
}
