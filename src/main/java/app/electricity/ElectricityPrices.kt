package app.electricity

import app.units.ElectricityCostUnit
import app.measurement.Measurement
import java.time.LocalDate
import java.time.LocalTime
import java.util.SortedMap

/**
 * Per date, prices keyed by time of day in sorted order, plus one average per date; a day without
 * prices holds null.
 */
data class ElectricityPrices(
    val pricesByDate: Map<LocalDate, SortedMap<LocalTime, Measurement<ElectricityCostUnit>>?>,
    val averagePrices: Map<LocalDate, Measurement<ElectricityCostUnit>?>
)
