package monitor

import androidx.databinding.ObservableField
import app.base.BaseBindingViewModel
import com.bradefen.R

class MonitorItem(
    val icon: Int,
    val labelRes: Int
) : BaseBindingViewModel(R.layout.monitor_image_item2) {

    val text = ObservableField<String?>()

    /**
     * Joins both parts with one space, e.g. ("12", "kWh") gives "12 kWh".
     */
    fun setMeasurement(measurement: Pair<String, String>) {
        this.text.set(
            measurement.first + " " + measurement.second
        )


    }


}
