/*
 * Row model for layout_cloud_balance_item with a fixed label resource and color, plus an
 * observable progress and value text.
 */
package measurement

import androidx.annotation.ColorInt
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.base.BaseBindingViewModel
import com.bradefen.R

class MeasurementBar(
    val labelRes: Int,
    @ColorInt val color: Int
) : BaseBindingViewModel(R.layout.layout_cloud_balance_item) {

    val progress: ObservableInt = ObservableInt(0)

    val valueText: ObservableField<String> = ObservableField("")

    fun setValue(value: Int, formattedValue: String) {
        valueText.set(formattedValue)
        // progress stays 0 until this is called.
        progress.set(value)
    }
}
