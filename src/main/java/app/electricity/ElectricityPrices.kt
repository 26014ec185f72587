package app.electricity

import app.units.ElectricityCostUnit
import app.measurement.Measurement
import java.time.LocalDate
import java.time.LocalTime
import java.util.SortedMap

/**
 * Per date, prices keyed by time of day in sorted order, plus one average per date.
 */
data class ElectricityPrices(
    private val data: Map<LocalDate, SortedMap<LocalTime, Measurement<ElectricityCostUnit>>>,
    private val averagePrices: Map<LocalDate, Measurement<ElectricityCostUnit>>
) {

    fun getPricesByDate() = data

    fun getAveragePrices() = averagePrices
}
