/*
 * View model for layout_cloud_balance with two MeasurementBar rows, in-cloud and from-cloud, held
 * in an adapter. bindCloudMeasurements sets the balance text pair and updates both bars. The info
 * dialog is not shown here: its configuration is posted as an event through parent.
 */
package measurement

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.adapters.ObservableListAdapter
import app.base.BaseBindingViewModel
import app.energy.EnergyLabelFormatter
import cloud.CloudMeasurements
import com.bradefen.R
import com.bradefen.ui.commonDialogs.bottomSheet.BottomSheetDialogConfig
import com.bradefen.ui.commonDialogs.bottomSheet.ButtonConfiguration
import com.bradefen.ui.main.MainActivity
import de.ka.jamit.arch.base.BaseViewModel
import resources.ResourceProvider

class MeasurementViewModel(
    private val resProvider: ResourceProvider,
    private val measurementFormatter: EnergyLabelFormatter,
    private val parent: BaseViewModel
) : BaseBindingViewModel(R.layout.layout_cloud_balance) {

    private val firstItem = MeasurementBar(R.string.in_cloud, resProvider.getColor(R.color.flashlightColor))

    private val secondItem = MeasurementBar(R.string.from_cloud, resProvider.getColor(R.color.light_blue))

    val items = ObservableListAdapter<MeasurementBar>().apply {
        replaceItems(
            listOf(
                firstItem,
                secondItem
            )
        )
    }

    val firstValue: ObservableField<String> = ObservableField()

    val secondValue: ObservableField<String> = ObservableField()


    /**
     * This value is the divisor in toPercent. secondProgress is never read in this class.
     */
    val firstProgress: ObservableInt = ObservableInt(2000)

    val secondProgress: ObservableInt = ObservableInt(500)

    /**
     * With a value of 500 and a divisor of 2000, 500*100/2000 gives 25. toInt truncates toward
     * zero, so 2999 gives 149.
     */
    private fun toPercent(value: Float): Int {
        val progress = firstProgress.get()
        return (value * 100 / progress).toInt()
    }

    fun showInfoDialog() {
        val positiveButtonConfig = ButtonConfiguration(
            textRes = R.string.close,
        )
        val dialogConfig = BottomSheetDialogConfig(
            resProvider.getString(R.string.cloud_measurements_info_title),
            resProvider.getString(R.string.cloud_measurements_info_message),
            null,
            null,
            positiveButtonConfig = positiveButtonConfig,
            negativeButtonConfig = ButtonConfiguration(isVisible = false)
        )
        parent.postEvent(MainActivity.ShowBottomSheetEvent(dialogConfig))
    }

    fun bindCloudMeasurements(cloudMeasurements: CloudMeasurements) {
        val detailVal = measurementFormatter.resolveEnergyUnitPair(cloudMeasurements.balance)
        firstValue.set(detailVal.first)
        secondValue.set(detailVal.second)

        // The percent comes from the first part of the formatted pair, not from the raw
        // measurement. The bar text joins both parts with a space.
        measurementFormatter.resolveEnergyUnitPair(cloudMeasurements.inCloud).let { inCloud ->
            firstItem.setValue(toPercent(inCloud.first.toFloat()), "${inCloud.first} ${inCloud.second}")
        }

        // The from-cloud bar uses the same steps for the second row.
        measurementFormatter.resolveEnergyUnitPair(cloudMeasurements.fromCloud).let { inCloud ->
            secondItem.setValue(toPercent(inCloud.first.toFloat()), "${inCloud.first} ${inCloud.second}")
        }

    }
}
