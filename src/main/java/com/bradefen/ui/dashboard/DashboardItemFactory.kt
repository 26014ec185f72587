/*
 * Builds the dashboard flower tiles and detail items from one Dashboard snapshot. Tiles read
 * dashboard.currentValues and return SingleMeasurementFlower, while detail items read
 * dashboard.todayValues and return DualMeasurementFlower. Each one gets the shared
 * measurementFormatter and navigationCallback, plus the DashboardElement that ChartFilterMapper
 * maps to a navigation action. Privorio builders return null when the privorio value is absent,
 * and the battery builders set a circle drawable on the shared BATTERY element first.
 */
package com.bradefen.ui.dashboard

import app.dashboard3.DashboardFlowerElement
import app.dashboard3.DualMeasurementFlower
import app.dashboard3.SingleMeasurementFlower
import app.energy.EnergyLabelFormatter
import com.bradefen.R
import dashboard.model.Dashboard
import ui.battery.BatteryIconMapper

/**
 * navigationCallback is passed unchanged to every flower built here; the factory never calls it
 * itself.
 */
class DashboardItemFactory(
        private val measurementFormatter: EnergyLabelFormatter,
        private val navigationCallback: (DashboardFlowerElement) -> Unit
) {

    private fun buildingType(): DashboardElement {
        return DashboardElement.BUILDING
    }

    /**
     * Shared by createBatteryTile and createBatteryDetailsItem. Both get the circle choice and an
     * icon from the current battery level, including the details item, which otherwise reads
     * today's values.
     */
    private fun batteryType(dashboard: Dashboard, disableDashboardCircle: Boolean): DashboardFlowerElement {
        // circle drawable depends on whether the battery circle is disabled
        val circle = if (disableDashboardCircle) {
            R.drawable.dashboard_battery_circle_disabled
        } else {
            R.drawable.dashboard_battery_circle
        }
        // BATTERY is a single shared constant, so the circle is set on it rather than on a
        // per-call copy; this call comes before toFlowerElement.
        DashboardElement.BATTERY.setCircleRes(circle)
        return DashboardElement.BATTERY.toFlowerElement(
                BatteryIconMapper.iconForBatteryLevel(dashboard.currentValues.batteryLevel.value)
        )
    }

    private fun generationType(): DashboardElement {
        return DashboardElement.GENERATION
    }

    private fun gridType(): DashboardElement {
        return DashboardElement.GRID
    }

    fun createBatteryTile(dashboard: Dashboard, isBatteryCircleDisabled: Boolean): SingleMeasurementFlower {
        // The battery tile's measurement is the current batteryCharging, with the whole
        // currentValues snapshot passed alongside.
        return SingleMeasurementFlower(
                measurementFormatter,
                batteryType(dashboard, isBatteryCircleDisabled),
                dashboard.currentValues.batteryCharging,
                dashboard.currentValues,
                navigationCallback
        )
    }

    fun createBuildingTile(dashboard: Dashboard): SingleMeasurementFlower {
        return SingleMeasurementFlower(
                measurementFormatter,
                buildingType(),
                dashboard.currentValues.consumption,
                dashboard.currentValues,
                navigationCallback
        )
    }

    fun createGenerationTile(dashboard: Dashboard): SingleMeasurementFlower {
        return SingleMeasurementFlower(
                measurementFormatter,
                generationType(),
                dashboard.currentValues.generation,
                dashboard.currentValues,
                navigationCallback
        )
    }

    fun createGridTile(dashboard: Dashboard): SingleMeasurementFlower {
        return SingleMeasurementFlower(
                measurementFormatter,
                gridType(),
                dashboard.currentValues.netGrid,
                dashboard.currentValues,
                navigationCallback
        )
    }

    /**
     * Returns null when the dashboard has no privorio power, so callers must handle a missing tile.
     */
    fun createPrivorioDetailsTile(dashboard: Dashboard): SingleMeasurementFlower? {
        val privorioMeasurement = dashboard.currentValues.privorio

        // Same null check and arguments as createPrivorioSummaryTile; the only difference is the
        // tag, PRIVORIO_DETAILS here versus PRIVORIO_OVERVIEW there.
        return if (privorioMeasurement != null) {
            SingleMeasurementFlower(
                    measurementFormatter,
                    DashboardElement.PRIVORIO_DETAILS,
                    privorioMeasurement,
                    dashboard.currentValues,
                    navigationCallback
            )
        } else {
            null
        }
    }

    /**
     * Null when there is no privorio power value.
     */
    fun createPrivorioSummaryTile(dashboard: Dashboard): SingleMeasurementFlower? {
        val privorioMeasurement = dashboard.currentValues.privorio

        return if (privorioMeasurement != null) {
            SingleMeasurementFlower(
                    measurementFormatter,
                    DashboardElement.PRIVORIO_OVERVIEW,
                    privorioMeasurement,
                    dashboard.currentValues,
                    navigationCallback
            )
        } else {
            null
        }
    }

    fun createBatteryDetailsItem(dashboard: Dashboard, isBatteryCircleDisabled: Boolean): DualMeasurementFlower {
        // Battery details take todayValues.batteryCharging first and todayValues.batteryUsage
        // second, followed by true and R.string.dashboard_flower_secondary_label as the last two
        // arguments.
        return DualMeasurementFlower(
                measurementFormatter,
                batteryType(dashboard, isBatteryCircleDisabled),
                dashboard.todayValues.batteryCharging,
                dashboard.todayValues,
                navigationCallback,
                dashboard.todayValues.batteryUsage,
                true,
                R.string.dashboard_flower_secondary_label
        )
    }

    fun createBuildingDetailsItem(dashboard: Dashboard): DualMeasurementFlower {
        // Building and generation details pass only five arguments, so the remaining
        // DualMeasurementFlower parameters keep their defaults, unlike the battery and grid items.
        return DualMeasurementFlower(
                measurementFormatter,
                buildingType(),
                dashboard.todayValues.consumption,
                dashboard.todayValues,
                navigationCallback
        )
    }

    fun createGenerationDetailsItem(dashboard: Dashboard): DualMeasurementFlower {
        return DualMeasurementFlower(
                measurementFormatter,
                generationType(),
                dashboard.todayValues.generation,
                dashboard.todayValues,
                navigationCallback
        )
    }

    fun createGridDetailsItem(dashboard: Dashboard): DualMeasurementFlower {
        // Grid details take todayValues.toGrid first and todayValues.fromGrid second, with the
        // same true flag and secondary label resource as the battery item.
        return DualMeasurementFlower(
                measurementFormatter,
                gridType(),
                dashboard.todayValues.toGrid,
                dashboard.todayValues,
                navigationCallback,
                dashboard.todayValues.fromGrid,
                true,
                R.string.dashboard_flower_secondary_label)
    }

    /**
     * Null when there is no privorio energy value for today.
     */
    fun createPrivorioDetailsItem(dashboard: Dashboard): DualMeasurementFlower? {
        val privorioMeasurement = dashboard.todayValues.privorio

        // Same shape as createPrivorioOverviewItem: today's privorio value, or null when it is
        // missing, under the PRIVORIO_DETAILS tag.
        return if (privorioMeasurement != null) {
            DualMeasurementFlower(
                    measurementFormatter,
                    DashboardElement.PRIVORIO_DETAILS,
                    privorioMeasurement,
                    dashboard.todayValues,
                    navigationCallback
            )
        } else {
            null
        }
    }

    /**
     * Tagged PRIVORIO_OVERVIEW; null when there is no privorio energy value for today.
     */
    fun createPrivorioOverviewItem(dashboard: Dashboard): DualMeasurementFlower? {
        val privorioMeasurement = dashboard.todayValues.privorio

        // The only difference from createPrivorioDetailsItem is the element tag; both pass five
        // arguments with no second measurement.
        return if (privorioMeasurement != null) {
            DualMeasurementFlower(
                    measurementFormatter,
                    DashboardElement.PRIVORIO_OVERVIEW,
                    privorioMeasurement,
                    dashboard.todayValues,
                    navigationCallback
            )
        } else {
            null
        }
    }

}
