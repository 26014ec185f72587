/*
 * Holds one savings row's icon, description and displayed text as data-binding observables that
 * the row layout reads.
 */
package draverio

import androidx.annotation.StringRes
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.base.BaseBindingViewModel
import app.format.NumberFormats
import com.bradefen.R

class SavingsItemViewModel(
    val icon: Int,
    @StringRes private val descriptionRes: Int,
) : BaseBindingViewModel(R.layout.layout_monitor_card_savings_item) {

    val descriptionResObservable = ObservableInt(descriptionRes)

    val valueObservable = ObservableField<String>()

    /**
     * Appends the unit to the formatted number; a null labelRes keeps the current description.
     */
    fun updateValue(value: Number, unit: String, @StringRes labelRes: Int?) {
        valueObservable.set("${NumberFormats.getFormat().format(value)} $unit")
        labelRes?.let { descriptionResObservable.set(it) }
    }

    /**
     * Null clears the shown value.
     */
    fun setValue(value: String?) {
        valueObservable.set(value)
    }
}
