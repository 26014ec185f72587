package app.tariffs

import app.units.ElectricityCostUnit
import app.measurement.Measurement
import java.time.Duration
import java.time.LocalTime
import java.util.SortedMap

/**
 * Data class representing the dynamic tariffs chart data.
 *
 * @property pricesMap A sorted map of prices where the keys are local times and the values are measurements of electricity cost.
 * @property colorFrom An optional local time indicating the start of the color range for the chart.
 */
data class DynamicTariffsChartData(
    val pricesMap: SortedMap<LocalTime, Measurement<ElectricityCostUnit>>? = null,
    val colorFrom: LocalTime? = null,
    val averagePrice: Measurement<ElectricityCostUnit>? = null,
) {
    val isPricesEmpty
        get() = pricesMap.isNullOrEmpty()

    /**
     * The slot length is the gap between the first two keys and is applied to every slot. For
     * example, 00:00 and 01:00 give one hour. Fewer than two prices give null.
     */
    val duration = if (pricesMap == null || pricesMap.size < 2) {
        null
    } else {
        val keys = pricesMap.keys.take(2)
        Duration.between(keys[0], keys[1])
    }
}
