/*
 * Exposes two observable strings for layout_cloud_overview, both empty until bindCloudMeasurements
 * fills them from the formatter's pair for currentEnergyFlow.
 */
package measurement

import androidx.databinding.ObservableField
import app.base.BaseBindingViewModel
import app.energy.EnergyLabelFormatter
import cloud.CloudMeasurements
import com.bradefen.R

class CloudMeasurementsItem(private val measurementFormatter: EnergyLabelFormatter) : BaseBindingViewModel(R.layout.layout_cloud_overview) {

    val firstText: ObservableField<String> = ObservableField("")

    val secondText: ObservableField<String> = ObservableField("")

    fun bindCloudMeasurements(cloudMeasurements: CloudMeasurements) {
        // The first part of the pair goes to firstText and the second part to secondText.
        measurementFormatter.resolveEnergyUnitPair(cloudMeasurements.currentEnergyFlow).let {
            firstText.set(it.first)
            secondText.set(it.second)
        }
    }

}
