package com.bradefen.ui.monitor

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.chart.resolution.ChartResolution
import app.settings.ResolutionReader
import com.bradefen.ui.monitor.calendar.MonitorCalendarFragment
import com.bradefen.ui.monitor.day.MonitorDayFragment
import com.bradefen.ui.monitor.dayAtFifteenMinutes.MonitorDayAtFifteenMinutesFragment
import com.bradefen.ui.monitor.dayAtFiveMinutes.MonitorDayAtFiveMinutesFragment
import com.bradefen.ui.monitor.hour.MonitorHourFragment
import com.bradefen.ui.monitor.month.MonitorMonthFragment
import com.bradefen.ui.monitor.threeHours.MonitorThreeHoursFragment
import com.bradefen.ui.monitor.week.MonitorWeekFragment
import com.bradefen.ui.monitor.year.MonitorYearFragment

/**
 * The [FragmentStateAdapter] provides fragments for the indicated monitor tab at [position].
 */
class MonitorPagerAdapter(
    fragment: Fragment,
    private val getDayResolutionSettingUseCase: ResolutionReader
) : FragmentStateAdapter(fragment) {

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> MonitorHourFragment()
            1 -> MonitorThreeHoursFragment()
            // The resolution is read each time tab 2 is created. The day resolution setting holds
            // one of the first three; any other resolution shows the hourly day.
            2 -> when (getDayResolutionSettingUseCase.getResolution()) {
                ChartResolution.FIVE_MINUTES -> MonitorDayAtFiveMinutesFragment()
                ChartResolution.QUARTER_HOUR -> MonitorDayAtFifteenMinutesFragment()
                else -> MonitorDayFragment()
            }
            3 -> MonitorWeekFragment()
            4 -> MonitorMonthFragment()
            5 -> MonitorYearFragment()
            6 -> MonitorCalendarFragment()
            else -> throw IllegalArgumentException("Monitor has only ${getItemCount()} tabs. $position is not a valid position.")
        }
    }

    /**
     * This must equal the number of handled positions (0..6). A larger count makes the adapter
     * request a position that throws.
     */
    override fun getItemCount() = 7
}
