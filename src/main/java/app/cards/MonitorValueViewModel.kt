/*
 * Holds one monitor row: a label resource plus a percentage, kept both as a rounded int and as
 * formatted text.
 */
package app.cards

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.base.BaseBindingViewModel
import app.format.NumberFormats
import com.bradefen.R
import kotlin.math.roundToInt

class MonitorValueViewModel(val labelRes: Int) : BaseBindingViewModel(R.layout.list_item_monitor) {
    val valueText = ObservableField<String>()
    val valuePercent = ObservableInt(0)

    fun setValue(value: Double) {
        // A NaN leaves both earlier values untouched; 42.6 sets the int to 43.
        if (!value.isNaN()) {
            valuePercent.set(value.roundToInt())
            valueText.set(NumberFormats.getFormat(1).format(value) + "%")
        }
    }
}
