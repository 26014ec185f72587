package com.bradefen.ui.monitor

import com.bradefen.utils.Timeperiod

interface TimePeriodIndexed {

    /**
     * Get the index of specific tab found at [Timeperiod] in child tabs.
     *
     * @param timePeriod - Time period for which the position should be returned.
     */
    fun getTimePeriodIndex(timePeriod: Timeperiod): Int = when (timePeriod) {
        // These indexes must match the positions in MonitorPagerAdapter.createFragment, or the
        // wrong tab is selected.
        Timeperiod.HOUR -> 0
        Timeperiod.THREE_HOURS -> 1
        // All three day resolutions map to tab 2, because the pager builds a single day fragment
        // from the resolution setting.
        Timeperiod.DAY, Timeperiod.DAY_15_MIN, Timeperiod.DAY_5_MIN -> 2
        Timeperiod.WEEK -> 3
        Timeperiod.MONTH -> 4
        Timeperiod.YEAR -> 5
        Timeperiod.OVERALL -> 6
    }

    /*
     * Get the index of the tab for [Timeperiod.OVERALL].
     */
    fun getOverallTimePeriodIndex() = getTimePeriodIndex(Timeperiod.OVERALL)
}
