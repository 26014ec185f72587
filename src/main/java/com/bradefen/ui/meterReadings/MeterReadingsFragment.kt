package com.bradefen.ui.meterReadings

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import unnamed.BindingVariables
import unnamed.FragmentEvent
import unnamed.FragmentMeterReadingsBinding
import unnamed.LayoutResources
import unnamed.LazyValue
import unnamed.MeterReadingsFragmentArgs
import unnamed.NavArgumentsLazy
import unnamed.ReadingGroupViewModel
import unnamed.ScreenLogger

@AndroidEntryPoint
class MeterReadingsFragment : Hilt_MeterReadingsFragment<FragmentMeterReadingsBinding, MeterReadingsViewModel>(
    layoutId = LayoutResources.fragment_meter_readings,
    bindingVariable = BindingVariables.viewModel,
    viewModelClass = MeterReadingsViewModel::class
) {
    private val logger: ScreenLogger = ScreenLogger("MeterReadsScreen")

    private val readingsViewModelDelegate: LazyValue<MeterReadingsFragmentArgs> =
        NavArgumentsLazy(
            MeterReadingsFragmentArgs::class, ArgumentsProvider(
                this
            )
        )
    val readingsViewModel: MeterReadingsFragmentArgs?
        get() = readingsViewModelDelegate.getValue()

    override fun G0(savedInstanceState: Bundle?) {
        super.G0(savedInstanceState)
        // requireContext throws if the fragment is not attached.
        initLogger(requireContext())
    }

    override fun f1(view: View, savedInstanceState: Bundle?) {
        super.f1(view, savedInstanceState)
        readingsViewModel?.let {
            binding.setArgs(it)
        }
    }

    override fun onUnhandledEvent(event: FragmentEvent) {
        super.onUnhandledEvent(event)
        when (event) {
            is MeterReadingsViewModel.ShowDatePickerDialog -> {
                showDatePicker(event.groupItemViewModel, event.retroactiveDays)
            }
        }
    }

    fun showDatePicker(groupViewModel: ReadingGroupViewModel, retroactiveDays: Int) {
        val fragmentManager = T()
        val builder = MaterialDatePicker.Builder.c()

        val startDate = Calendar.getInstance().timeInMillis
        // endDate is the earliest selectable time. With retroactiveDays = 7 it lies 604,800,000 ms
        // (7 × 86,400,000) before now.
        val endDate =
            startDate - TimeUnit.DAYS.toMillis(retroactiveDays.toLong())
        // The validators allow only dates between endDate and startDate. A negative
        // retroactiveDays puts endDate after now and leaves no valid date.
        val constraints = CalendarConstraints.Builder()
            .d(endDate)
            .b(startDate)
            .setValidator(
                CompositeDateValidator.c(
                    listOf(
                        DateValidatorPointBackward.before(startDate),
                        DateValidatorPointForward.from(endDate)
                    )
                )
            )

        builder.g(0)
        builder.setCalendarConstraints(constraints.build())

        val picker = builder.build()
        picker.A2 {
            // Negative selections are passed on as their absolute value.
            groupViewModel.onDateSelected(abs(it))
        }

        // The picker's own toString serves as the fragment tag.
        picker.t2(fragmentManager, picker.toString())
    }

    fun initLogger(appContext: Context) {
        logger.log(appContext)
    }

     /**
      * This is passed as a supplier, so the arguments bundle is read when the args are accessed
      * rather than when the fragment is constructed.
      */
     class ArgumentsProvider(private val fragment: Fragment) : Function0<Bundle> {
        override fun invoke(): Bundle {
            return fragment.C()
        }
    }
}
