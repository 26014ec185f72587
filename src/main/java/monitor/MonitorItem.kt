/*
 * Card row with an icon and a label whose display text is an observable field that bound layouts
 * follow.
 */
package monitor

import androidx.databinding.ObservableField
import app.base.BaseBindingViewModel
import com.bradefen.R

class MonitorItem(
    val icon: Int,
    val labelRes: Int
) : BaseBindingViewModel(R.layout.layout_monitor_card_overview_item) {

    val text = ObservableField<String?>()

    /**
     * Joins the pair with a space, so ("12", "kWh") shows as "12 kWh".
     */
    fun setMeasurement(measurement: Pair<String, String>) {
        this.text.set(
            measurement.first + " " + measurement.second
        )


    }


}
