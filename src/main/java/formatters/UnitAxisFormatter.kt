package formatters

import app.measurement.Measurement
import app.units.Unit
import com.github.mikephil.charting.formatter.ValueFormatter

/**
 * Axis labels as a number with the unit's symbol, e.g. "40 %", with the given decimal places.
 */
class UnitAxisFormatter(
    private val dataUnit: Unit,
    private val decimalPlaces: Int
) : ValueFormatter() {

    override fun getFormattedValue(value: Float): String =
        Measurement(value.toDouble(), dataUnit).formatWithUnit(decimalPlaces)
}
