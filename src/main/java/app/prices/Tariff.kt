package app.prices

import app.measurement.Measurement
import app.units.ElectricityCostUnit

/**
 * Represents a single hour tariff.
 *
 * @property hour the hour of the day this tariff belongs to.
 * @property grossPrice gross price of electricity.
 * @property netPrice net price of electricity.
 */
data class Tariff(
    val hour: Int,
    val grossPrice: Measurement<ElectricityCostUnit>,
    val netPrice: Measurement<ElectricityCostUnit>,
)
