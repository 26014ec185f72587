package app.prices

import app.measurement.Measurement
import app.units.ElectricityCostUnit

/**
 * Represents a window of [DayPrices]: yesterday, today, tomorrow.
 *
 * @property yesterday prices for yesterday (may be null if not available).
 * @property today prices for today (may be null if not available).
 * @property tomorrow prices for tomorrow (may be null if not available).
 */
class PricesWindow(
    private val yesterday: DayPrices?,
    private val today: DayPrices?,
    private val tomorrow: DayPrices?,
) {
    enum class Day {
        YESTERDAY,
        TODAY,
        TOMORROW
    }

    /**
     * Returns null when no prices are held for the requested day; the other getters behave the
     * same way.
     */
    fun getHourlyPrices(day: Day): List<Tariff>? {
        return when (day) {
            Day.YESTERDAY -> yesterday?.hourlyPrices
            Day.TODAY -> today?.hourlyPrices
            Day.TOMORROW -> tomorrow?.hourlyPrices
        }
    }

    /**
     * The average is taken as stored in DayPrices and is not recomputed from the hourly tariffs.
     */
    fun getAverageNetPrice(day: Day): Measurement<ElectricityCostUnit>? {
        return when (day) {
            Day.YESTERDAY -> yesterday?.averageNetPrice
            Day.TODAY -> today?.averageNetPrice
            Day.TOMORROW -> tomorrow?.averageNetPrice
        }
    }

    fun getAverageGrossPrice(day: Day): Measurement<ElectricityCostUnit>? {
        return when (day) {
            Day.YESTERDAY -> yesterday?.averageGrossPrice
            Day.TODAY -> today?.averageGrossPrice
            Day.TOMORROW -> tomorrow?.averageGrossPrice
        }
    }
}
