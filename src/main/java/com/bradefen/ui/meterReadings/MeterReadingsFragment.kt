/*
 * Meter readings screen that binds its navigation arguments into the layout, reports a screen view
 * and opens a date picker when the view model sends ShowDatePickerDialog. Arguments are read
 * lazily from the fragment's bundle through ArgumentsProvider. The picker limits choices to a
 * window ending now and reaching back the requested number of days. The chosen day is passed to
 * the group item that asked for the picker.
 */
package com.bradefen.ui.meterReadings

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavArgsLazy
import analytics.events.Screen
import app.analytics.ScreenAnalyticsTracker
import app.base.NavigationScope
import app.ui.binding.FragmentMeterReadingsBinding
import com.bradefen.BR
import com.bradefen.R
import events.NavigationEvent
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.math.abs

@AndroidEntryPoint
class MeterReadingsFragment : Hilt_MeterReadingsFragment<FragmentMeterReadingsBinding, MeterReadingsViewModel>(
    R.layout.fragment_meter_readings,
    BR.viewModel,
    MeterReadingsViewModel::class,
    NavigationScope.CURRENT_FRAGMENT
) {
    private val logger: ScreenAnalyticsTracker = ScreenAnalyticsTracker(Screen.MeterReadsScreen)

    /**
     * Built on first access from the bundle ArgumentsProvider returns; requireArguments throws if
     * no arguments are attached.
     */
    private val readingsViewModelDelegate: Lazy<MeterReadingsFragmentArgs> =
        NavArgsLazy(
            MeterReadingsFragmentArgs::class, ArgumentsProvider(
                this
            )
        )
    val readingsViewModel: MeterReadingsFragmentArgs?
        get() = readingsViewModelDelegate.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sent on every onCreate, so a recreated fragment reports the screen again.
        initLogger(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        readingsViewModel?.let {
            binding?.setArgs(it)
        }
    }

    override fun onEvent(event: NavigationEvent) {
        super.onEvent(event)
        when (event) {
            is MeterReadingsViewModel.ShowDatePickerDialog -> {
                showDatePicker(event.groupItemViewModel, event.retroactiveDays)
            }
        }
    }

    fun showDatePicker(groupViewModel: MeterGroupItemViewModel, retroactiveDays: Int) {
        val fragmentManager = childFragmentManager
        val builder = MaterialDatePicker.Builder.datePicker()

        val startDate = Calendar.getInstance().timeInMillis
        // This is the earliest selectable moment: with retroactiveDays 7 it is now minus
        // 604,800,000 ms.
        val endDate =
            startDate - TimeUnit.DAYS.toMillis(retroactiveDays.toLong())
        val constraints = CalendarConstraints.Builder()
            .setStart(endDate)
            .setEnd(startDate)
            .setValidator(
                CompositeDateValidator.allOf(
                    listOf(
                        DateValidatorPointBackward.before(startDate),
                        DateValidatorPointForward.from(endDate)
                    )
                )
            )

        builder.setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR)
        builder.setCalendarConstraints(constraints.build())

        val picker = builder.build()
        picker.addOnPositiveButtonClickListener {
            // The picker's selection is a UTC millisecond value and goes to the group item that
            // raised the event.
            groupViewModel.onDateSelected(abs(it))
        }

        // Uses the child fragment manager, so the picker belongs to this fragment.
        picker.show(fragmentManager, picker.toString())
    }

    fun initLogger(appContext: Context) {
        logger.sendScreenEvent(appContext)
    }

     class ArgumentsProvider(private val fragment: Fragment) : Function0<Bundle> {
        override fun invoke(): Bundle {
            return fragment.requireArguments()
        }
    }
}
