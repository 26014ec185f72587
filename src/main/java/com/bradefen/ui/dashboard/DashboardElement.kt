package com.bradefen.ui.dashboard

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.dashboard3.CenterDirection
import app.dashboard3.DashboardFlowerElement
import com.bradefen.R

/**
 * The parts of the energy flow that the dashboard shows, each with its label, its circle, its
 * flow line and the screen that a tap opens. Battery and grid flow both ways; their direction
 * follows the measurement.
 */
enum class DashboardElement(
    @StringRes override var currentValue: Int,
    @DrawableRes override var ringBackgroundRes: Int,
    @DrawableRes override val flowBackgroundRes: Int,
    override val isBidirectional: Boolean,
    override var direction: CenterDirection,
) : DashboardFlowerElement {
    GENERATION(R.string.dashboard_result_generation, R.drawable.dashboard_generation_circle, R.color.pv_generation, false, CenterDirection.TO_CENTER),
    BATTERY(R.string.dashboard_battery_title, R.drawable.dashboard_battery_circle, R.color.from_battery, true, CenterDirection.DYNAMIC),
    BUILDING(R.string.dashboard_consumption_title, R.drawable.dashboard_building_circle, R.color.consumption, false, CenterDirection.FROM_CENTER),
    GRID(R.string.dashboard_grid_title, R.drawable.dashboard_grid_circle, R.color.from_grid, true, CenterDirection.DYNAMIC),
    PRIVORIO_DETAILS(R.string.common_privorio, R.drawable.dashboard_privorio_circle, R.color.electric_3, false, CenterDirection.FROM_CENTER),
    PRIVORIO_OVERVIEW(R.string.common_privorio, R.drawable.dashboard_privorio_circle, R.color.electric_3, false, CenterDirection.FROM_CENTER);

    /**
     * The icon that stands for the element; the battery's follows its level.
     */
    @DrawableRes
    var iconRes: Int = 0
        private set

    override val navigationTarget: Pair<Int, ChartFilterType>
        get() = ChartFilterMapper().mapToFilter(this)

    fun setCircleRes(@DrawableRes circleRes: Int) {
        ringBackgroundRes = circleRes
    }

    fun toFlowerElement(@DrawableRes iconRes: Int): DashboardFlowerElement {
        this.iconRes = iconRes
        return this
    }
}
