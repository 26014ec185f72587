/*
 * One selectable weekday in the day picker: its label is the locale's short day name with periods
 * removed. toggle flips checked and then notifies the owner's callback, whereas setting checked
 * directly skips the callback.
 */
package app.viewmodels

import androidx.databinding.ObservableBoolean
import app.base.BaseBindingViewModel
import app.energy.toggle
import java.time.DayOfWeek
import java.time.format.TextStyle
import java.util.Locale
import com.bradefen.R

class WeekdayItem(
    val dayOfWeek: DayOfWeek,
    private val onChangedCallback: () -> Unit
) : BaseBindingViewModel(R.layout.layout_day_picker_element) {
    val label = dayOfWeek
        .getDisplayName(TextStyle.SHORT, Locale.getDefault())
        .replace(".", "")
    val checked = ObservableBoolean(false)
    fun toggle() {
        checked.toggle()
        onChangedCallback()
    }
}
