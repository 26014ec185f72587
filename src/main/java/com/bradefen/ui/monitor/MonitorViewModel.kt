/*
 * Holds the monitor's selected time period and turns TabLayout callbacks into navigation events
 * for MonitorFragment. tabListener stores the period for each tab position in timeperiodState,
 * which MonitorFragment reads when it rebuilds the pager. At creation it posts
 * MainActivity.RequestReviewEvent if MonitorVisibilityUseCase allows it.
 */
package com.bradefen.ui.monitor

import androidx.databinding.ObservableField
import app.base.EventProvider
import com.google.android.material.tabs.TabLayout
import com.bradefen.ui.main.MainActivity
import com.bradefen.utils.Timeperiod
import de.ka.jamit.arch.base.BaseViewModel
import app.energy.createHandler
import events.NavigationEvent
import monitor.usecase.MonitorVisibility
import monitor.usecase.MonitorVisibilityUseCase

class MonitorViewModel(
    eventProvider: EventProvider,
    showRatingReviewUseCase: MonitorVisibilityUseCase
): BaseViewModel(eventProvider) {

    /**
     * Starts at DAY until a tab selection changes it.
     */
    val timeperiodState = ObservableField<Timeperiod>(Timeperiod.DAY)
    /**
     * Starts true, so the first pager setup opens the day tab when the stored period is OVERALL.
     */
    var showDefaultSelection =  true

    init {
        when (showRatingReviewUseCase.resolveVisibility()) {
            MonitorVisibility.Show -> {
                postEvent(MainActivity.RequestReviewEvent)
            }
            MonitorVisibility.DoNotShow -> {
                /* Not required */
            }
        }
    }

    /**
     * Example: position 3 gives WEEK; positions outside 0 to 6 throw.
     */
    fun timeperiodForPosition(pagePosition: Int): Timeperiod {
        return when (pagePosition) {
            0 -> Timeperiod.HOUR
            1 -> Timeperiod.THREE_HOURS
            2 -> Timeperiod.DAY
            3 -> Timeperiod.WEEK
            4 -> Timeperiod.MONTH
            5 -> Timeperiod.YEAR
            6 -> Timeperiod.OVERALL

            else -> throw UnsupportedOperationException("No corresponding timeperiod")
        }
    }

    data class TabSelected(val position: Int): NavigationEvent()
    data class TabUnselected(val position: Int): NavigationEvent()
    data class ShowDefaultSelection(val showDefaultSelection: Boolean): NavigationEvent()

    val tabListener = object: TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.let {
                // Stored before any event is posted, so the state is current when a page learns it
                // is shown.
                timeperiodState.set(timeperiodForPosition(it.position))
                if (it.position == 6) { // the last tab's event is posted with a short delay
                    createHandler().postDelayed({
                        postEvent(TabSelected(6))
                    }, 100)
                }
                else postEvent(TabSelected(it.position))
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            tab?.let {
                postEvent(TabUnselected(it.position))
            }
        }

        /**
         * Refreshes the state but posts no TabSelected, so the page gets no second onPageShown.
         */
        override fun onTabReselected(tab: TabLayout.Tab?) {
            tab?.let {
                timeperiodState.set(timeperiodForPosition(it.position))
            }
        }

    }

    companion object
}
