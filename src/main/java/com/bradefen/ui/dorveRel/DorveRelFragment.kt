/*
 * Hosts a data-bound screen backed by DorveRelViewModel, records a screen analytics event when
 * created, and forwards retry requests to the view model's retryLoad. It also opens a 24-hour
 * Material time picker whenever the view model posts an OpenTimePickerEvent. The picked hour and
 * minute go back only through that event's callback, and only if the user confirms.
 */
package com.bradefen.ui.dorveRel

import android.content.Context
import android.os.Bundle
import app.analytics.ScreenAnalyticsTracker
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import com.bradefen.BR
import com.bradefen.R
import com.bradefen.ui.commonViews.TimeInputViewModel.OpenTimePickerEvent
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.DorveRelBinding2
import events.NavigationEvent
import app.binding.adapters.RetryListener
import analytics.events.Screen

@AndroidEntryPoint
class DorveRelFragment :
    Hilt_DorveRelFragment<DorveRelBinding2, DorveRelViewModel>(
        R.layout.fragment_peak_shaving,
        BR.viewModel,
        DorveRelViewModel::class,
    ), RetryListener {
    private val appContextReceiver = ScreenAnalyticsTracker(Screen.DorveRelScreen)

    private fun showTimePicker(timePickerEvent: OpenTimePickerEvent) {
        val picker =
            MaterialTimePicker.Builder()
                .setTimeFormat(TimeFormat.CLOCK_24H)
                .setTitleText(R.string.view_timepicker_title)
                .build()
                .apply {
                    addOnPositiveButtonClickListener {
                        // hour and minute are read from the picker when the positive button is
                        // pressed, so the callback gets the confirmed time; dismissing the picker
                        // calls nothing.
                        timePickerEvent.timePickerCallback(hour, minute)
                    }
                }
        picker.show(parentFragmentManager, this.toString())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val context = requireContext()
        attachContext(context)
    }

    override fun onRetry() {
        viewModel.retryLoad()
    }

    override fun onEvent(event: NavigationEvent) {
        // The base class handles every event first; only time picker requests get extra handling
        // here, and all other events fall through.
        super.onEvent(event)
        when (event) {
            is OpenTimePickerEvent -> {
                showTimePicker(event)
            }

            else -> {}
        }
    }

    fun attachContext(appContext: Context) {
        this.appContextReceiver.sendScreenEvent(appContext)
    }
}
