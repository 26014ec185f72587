/*
 * Builds a Material date-range picker limited to the given instant range and wires its buttons to
 * caller callbacks. The calendar bounds and two validators both come from the range's start and
 * end in epoch milliseconds. Confirming a selection passes through SelectionCallbackAdapter to get
 * Instants, and the negative button calls the optional dismiss callback.
 */
package app.datepicker

import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.DateValidatorPointBackward
import androidx.core.util.Pair
import com.bradefen.R
import java.time.Instant

object DateRangePickerFactory {

  fun createDatePicker(
    range: ClosedRange<Instant>,
    showSelectionCallback: (Instant, Instant) -> Unit,
    dismissCallback: (() -> Unit)?
  ): MaterialDatePicker<Pair<Long, Long>> {
    val builder = MaterialDatePicker.Builder.dateRangePicker()
    val constraintsBuilder = CalendarConstraints.Builder()
    // Start and end set which months the calendar can navigate to, not which days are selectable.
    constraintsBuilder.setStart(range.start.toEpochMilli())
    constraintsBuilder.setEnd(range.endInclusive.toEpochMilli())

    val forwardValidator = DateValidatorPointForward.from(range.start.toEpochMilli())
    val backwardValidator = DateValidatorPointBackward.before(range.endInclusive.toEpochMilli())

    // allOf enables a day only if both validators accept it, so each bound applies.
    constraintsBuilder.setValidator(
      CompositeDateValidator.allOf(listOf(forwardValidator, backwardValidator))
    )

    with(builder) {
      setTitleText(R.string.date_range_picker_title)
      setTheme(R.style.DateRangePickerTheme)
      setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR)
      setCalendarConstraints(constraintsBuilder.build())
    }
    val picker = builder.build()

    val listener: (Pair<Long, Long>) -> Unit = SelectionCallbackAdapter(showSelectionCallback)
    picker.addOnPositiveButtonClickListener(listener)

    // A null dismissCallback makes the negative button do nothing beyond the picker's own
    // handling.
    picker.addOnNegativeButtonClickListener { dismissCallback?.invoke() }
    return picker
  }
}
