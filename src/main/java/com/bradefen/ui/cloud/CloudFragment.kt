/*
 * Fragment for the cloud screen: it reloads its view model on retry and, when the view model emits
 * ShowDateRangePickerEvent, shows a date range picker.
 */
package com.bradefen.ui.cloud

import analytics.events.Screen
import app.analytics.ScreenAnalyticsTracker
import app.binding.adapters.RetryListener
import app.datepicker.DateRangePickerFactory
import app.events.ShowDateRangePickerEvent
import app.ui.binding.CloudFragmentBinding
import com.bradefen.R
import dagger.hilt.android.AndroidEntryPoint
import events.NavigationEvent
import java.time.Instant

@AndroidEntryPoint
class CloudFragment : Hilt_CloudFragment<CloudFragmentBinding, CloudViewModel>(R.layout.fragment_cloud, 9, CloudViewModel::class),
                      RetryListener {

    private val analyticsTracker = ScreenAnalyticsTracker(Screen.CloudScreen)

    override fun onRetry() {
        viewModel.reload()
    }

    override fun onEvent(event: NavigationEvent) {
        when(event) {
            is ShowDateRangePickerEvent -> {
                // The selectable range runs from the event's start up to the current instant. The
                // fragment's toString() serves as the dialog tag, and any other event falls
                // through the when without action.
                DateRangePickerFactory
                    .createDatePicker(event.start..Instant.now(), event.timeperiod, event.end)
                    .show(parentFragmentManager, toString())
            }
        }
    }
}
