package app.tariffs

import app.units.ElectricityCostUnit
import app.measurement.Measurement
import java.time.LocalTime
import com.github.mikephil.charting.data.Entry

/**
 * Represents an entry in a dynamic tariffs chart.
 *
 * @property time The local time associated with this entry.
 * @property price The measurement of electricity cost for this entry.
 */
data class DynamicTariffsChartEntry(
    val time: LocalTime,
    val price: Measurement<ElectricityCostUnit>
) : Entry(
    time.toSecondOfDay().toFloat(),
    price.getValueInUnit(ElectricityCostUnit.CENT_PER_KILO_WATT_HOUR).toFloat()
)
