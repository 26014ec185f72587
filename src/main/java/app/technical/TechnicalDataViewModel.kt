/*
 * Presents the battery and system technical summary. bind takes a SystemDetails snapshot and sets
 * the HOME_4 and HOME_E4/HOME_P4 flags from the product generation. It then fills the value rows
 * from the battery pack, casing and mcu data, and rebuilds one BatteryModuleViewModel per module.
 * Each module row takes the E4/P4 flag as it stands during this bind, so the flags must be set
 * before the rows are built. A ToggleViewModel supplies the icon and checked state, and dispose
 * refreshes them.
 */
package app.technical

import app.adapters.ObservableListAdapter
import app.adapters.SpacingItemDecoration
import androidx.databinding.ObservableBoolean
import app.base.BaseBindingViewModel
import app.binding.adapters.DateTimeFormatter2
import com.bradefen.R
import com.bradefen.ui.commonViews.ValueRowViewModel
import com.bradefen.ui.system.details.ValueFormatter
import de.ka.jamit.arch.base.BaseViewModel
import resources.ResourceProvider
import app.system.ProductGeneration
import app.system.SystemDetails
import viewmodels.ToggleViewModel

class TechnicalDataViewModel(
    private val resProvider: ResourceProvider,
    private val dateTimeFormatter: DateTimeFormatter2,
    private val parent: BaseViewModel
) : BaseBindingViewModel(R.layout.system_battery_and_modules_overview) {

    private val toggle = ToggleViewModel()

    val title = ValueRowViewModel(R.string.technical_data_title)

    val batteryCount = ValueRowViewModel(R.string.technical_battery_count_label)

    val chargePercent = ValueRowViewModel(R.string.technical_charge_percent_label)

    val energyText = ValueRowViewModel(R.string.technical_energy_label)

    val temperature = ValueRowViewModel(R.string.technical_temperature_label)

    val capacityText = ValueRowViewModel(R.string.technical_capacity_label)

    val durationText = ValueRowViewModel(R.string.technical_duration_label)

    val batteryModules = ObservableListAdapter<BatteryModuleViewModel>()

    /**
     * Adds vertical spacing between module rows, sized from the technical_data_icon_size
     * dimension.
     */
    val layoutManager = SpacingItemDecoration(
        resProvider.getDimensionPixelSize(R.dimen.technical_data_icon_size),
        orientation = SpacingItemDecoration.Orientation.VERTICAL)

    private val batteryShown = ObservableBoolean(false)

    private val homeShown = ObservableBoolean(false)

    /**
     * Provides access to the icon.
     */
    val icon
        get() = toggle.icon

    /**
     * Provides access to the group's visibility.
     */
    val visibilityState
        get() = toggle.checked

    val isHomeVisible
        get() = homeShown

    /**
     * This exposes batteryShown, which is true for HOME_E4 and HOME_P4.
     */
    val isP4E4Visible
        get() = batteryShown


    fun dispose() {
        with(toggle) {
            updateIcon()
        }
    }

    fun bind(technicalData: SystemDetails) {
        // A generation sets at most one of the two flags, because HOME_4 and the E4/P4 pair don't
        // overlap.
        homeShown.set(technicalData.systemOverview.productGeneration == ProductGeneration.HOME_4)

        batteryShown.set(listOf(ProductGeneration.HOME_E4, ProductGeneration.HOME_P4)
            .contains(technicalData.systemOverview.productGeneration))

        with(technicalData) {
            val batteryPack = batteryPack

            title.update(batteryPack?.technology?.let {
                resProvider.getString(it.getTypeNameRes())
            })

            // Inside with, batteryModules resolves to the snapshot's list, not this view model's
            // adapter, which is why the final line qualifies the adapter explicitly.
            batteryCount.update(batteryModules.size.toString())

            // A missing link anywhere in a chain leaves that row null. The percentage and
            // temperature rows use zero decimals, while the energy row passes no decimal count.
            chargePercent.update(batteryPack?.currentChargingLevelInPercent?.let { u -> ValueFormatter.formatNumber(u.toDouble(), "%", 0) })
            energyText.update(batteryPack?.maxCapacityInKwh?.let { u -> ValueFormatter.formatNumber(u.toDouble(), "kWh") })
            temperature.update(technicalData.casing?.temperatureInCelsius?.let { u -> ValueFormatter.formatNumber(u.toDouble(), "\u00B0C", 0) })
            // A null mcu leaves both this row and the next one null.
            capacityText.update(mcu?.firmwareVersion?.let { u -> ValueFormatter.formatString(u) })
            durationText.update(mcu?.guiVersion?.let { u -> ValueFormatter.formatInt(u.toInt()) })


            // The module rows are rebuilt and replaced on every bind, and each row is bound at
            // once, so on a HOME_P4 system every row has details and warning hidden.
            this@TechnicalDataViewModel.batteryModules.replaceItems(batteryModules.map { BatteryModuleViewModel(resProvider, dateTimeFormatter, batteryShown.get()).apply { bind(it) } }.toList())
        }
    }
}
