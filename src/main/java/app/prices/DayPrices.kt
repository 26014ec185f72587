package app.prices

import app.measurement.Measurement
import app.units.ElectricityCostUnit
import java.time.LocalDate

/**
 * Represents hourly prices of a single day.
 *
 * @property date date of these prices.
 * @property hourlyPrices list of hourly prices within this day.
 * @property averageNetPrice average (for this day) net price of electricity.
 * @property averageGrossPrice average (for this day) gross price of electricity.
 */
data class DayPrices(
    val date: LocalDate,
    val hourlyPrices: List<Tariff>,
    val averageNetPrice: Measurement<ElectricityCostUnit>,
    val averageGrossPrice: Measurement<ElectricityCostUnit>,
)
