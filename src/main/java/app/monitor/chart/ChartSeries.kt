/*
 * Describes each series drawn on the monitor chart: its colour, optional gradient fill, legend
 * label, visibility, clickability and the Measurement property used to aggregate it. isVisible is
 * a var on enum constants, so it is process-wide state shared by every user of the enum, and
 * toggling a series anywhere affects every later reader.
 */
package app.monitor.chart

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.bradefen.R
import energy.measurement.Measurement
import energy.measurement.MeasurementValue
import kotlin.reflect.KProperty1

/**
 * chartGradientRes is null for series drawn without a gradient fill; aggregationProperty is null
 * where no Measurement property is given.
 */
enum class ChartSeries(
    @ColorRes val color: Int, @DrawableRes val chartGradientRes: Int?, @StringRes val legendTitle: Int, var isVisible: Boolean, val isClickable: Boolean, val aggregationProperty: KProperty1<Measurement, MeasurementValue>?) {

    /**
     * Only GENERATION, FROM_GRID and FROM_BATTERY have a gradient resource.
     */
    GENERATION(
        R.color.pv_generation,
        R.drawable.gradient_generation_chart,
        R.string.measurement_generation,
        true,
        true,
        Measurement::generation),

    FROM_GRID(
        R.color.from_grid,
        R.drawable.gradient_from_grid_chart,
        R.string.measurement_from_grid,
        true,
        true,
        Measurement::fromGrid),

    FROM_BATTERY(
        R.color.from_battery,
        R.drawable.gradient_from_battery_chart,
        R.string.measurement_from_battery,
        true,
        true,
        Measurement::fromBattery),

    CONSUMPTION(
        R.color.consumption,
        null,
        R.string.measurement_consumption,
        true,
        true,
        Measurement::consumption),

    INTO_GRID(
        R.color.into_grid,
        null,
        R.string.measurement_into_grid,
        true,
        true,
        Measurement::intoGrid),

    INTO_BATTERY(
        R.color.into_battery,
        null,
        R.string.measurement_into_battery,
        true,
        true,
        Measurement::intoBattery),

    /**
     * Has neither a gradient nor an aggregation property, like SELF_SUFFICIENCY.
     */
    BATTERY_LEVEL(
        R.color.battery_level,
        null,
        R.string.measurement_battery_level,
        true,
        true,
        null),

    SELF_SUFFICIENCY(
        R.color.self_sufficiency,
        null,
        R.string.self_sufficiency,
        true,
        true,
        null);


    companion object {
        /**
         * Checks only the six energy-flow series, so with only BATTERY_LEVEL visible this is still
         * true.
         */
        val isAllHidden: Boolean
            get() = !GENERATION.isVisible && !FROM_GRID.isVisible && !FROM_BATTERY.isVisible && !CONSUMPTION.isVisible && !INTO_GRID.isVisible && !INTO_BATTERY.isVisible
    }
}
