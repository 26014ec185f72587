/*
 * Holds one snapshot of price settings, where only the additional cost may be null.
 */
package tariffs.forecast

import app.electricity.PriceType
import app.measurement.Measurement
import app.units.ElectricityCostUnit

data class ElectricityPriceSettingsResult(
    val additionalElectricityCosts: Measurement<ElectricityCostUnit>?,
    val isCustomElectricityCosts: Boolean,
    val pricePresentation: PriceType
)
