/*
 * Fills a technical-data card from system details: each row model receives a formatted string, or
 * null to clear it. bind uses the product generation to decide which firmware and temperature rows
 * are filled. Home-model generations use three component firmware versions and an ambient/max
 * temperature range. Other generations use a single firmware version and three separate
 * temperatures. The state icon and label come from StateResources lookups through the resource
 * provider.
 */
package app.ui.details

import android.graphics.drawable.Drawable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.base.BaseBindingViewModel
import app.binding.adapters.DateTimeFormatter2
import resources.ResourceProvider
import app.system.ProductGeneration
import app.system.SystemDetails
import com.bradefen.ui.commonViews.ValueRowViewModel
import com.bradefen.ui.system.details.ValueFormatter
import device.status.MainControllerState
import com.bradefen.R

class TechnicalDataViewModel(
    private val resProvider: ResourceProvider,
    private val dateTimeFormatter: DateTimeFormatter2
) :
    BaseBindingViewModel(R.layout.system_inverter_card_item) {

    /**
     * bind sets this to whether the generation is a home model, and that value selects which row
     * group bind fills.
     */
    val homeModel = ObservableBoolean(true)
    /**
     * This is null when there is no state or no icon resource for it.
     */
    val stateIcon = ObservableField<Drawable>()
    val stateLabel = ValueRowViewModel(R.string.system_details_technical_state_headline)
    val deviceName = ValueRowViewModel(R.string.system_details_technical_device_headline)
    val timestamp = ValueRowViewModel(R.string.system_details_technical_timestamp)
    val firmwareVersion =
        ValueRowViewModel(R.string.system_technical_overview_firmware_version_header)
    val temperatureA = ValueRowViewModel(R.string.system_details_technical_halfbridge_headline)
    val temperatureB = ValueRowViewModel(R.string.system_details_technical_halfbridge_headline_b)
    val temperatureC = ValueRowViewModel(R.string.system_details_technical_throttle_headline)
    val firmwareCpu = ValueRowViewModel(R.string.system_details_technical_firmware_cpu)
    val firmwareUi = ValueRowViewModel(R.string.system_details_technical_firmware_ui)
    val firmwareBoot = ValueRowViewModel(R.string.system_details_technical_firmware_boot)
    val temperatureRange = ValueRowViewModel(R.string.system_details_technical_temperature_range)

    private fun formatTimestamp(technicalData: SystemDetails): String? {

        // The result is null when the inverter, its last contact or its time is missing, so the
        // row is cleared.
        return technicalData.batteryInverter?.lastContact?.time?.let { timestamp ->

            dateTimeFormatter.formatInstantWithDivider(timestamp)
        }
    }

    private fun bindState(state: MainControllerState?) {

        // A null state clears both the icon and the label instead of keeping the old values.
        val iconRes = state?.let { StateResources.iconRes(it) }?.let { iconRes ->
            resProvider.getDrawable(iconRes)
        }

        stateIcon.set(iconRes)

        val labelRes = state?.let { StateResources.labelRes(it) }?.let { labelRes ->
            resProvider.getString(labelRes)
        }

        stateLabel.update(labelRes)
    }

    private fun bindLegacyTemperatures(
        firmware: SystemDetails.BatteryInverter.Firmware?,
        temperatures: SystemDetails.BatteryInverter.Temperatures?
    ) {

        // Non-home generations show only this single firmware version.
        firmwareVersion.update(firmware?.firmwareVersion?.let { firmwareVersion ->

            ValueFormatter.formatString(firmwareVersion)
        })

        // Each temperature is formatted with a °C unit; a missing value clears its row.
        temperatureA.update(temperatures?.halfBridge1?.let { temp ->

            ValueFormatter.formatNumber(temp, "°C")
        })

        temperatureB.update(temperatures?.halfBridge2?.let { temp ->

            ValueFormatter.formatNumber(temp, "°C")
        })

        temperatureC.update(temperatures?.throttle?.let { temp ->

            ValueFormatter.formatNumber(temp, "°C")
        })
    }

    private fun bindTemperatures(
        firmware: SystemDetails.BatteryInverter.Firmware?,
        temperatures: SystemDetails.BatteryInverter.Temperatures?
    ) {

        firmwareCpu.update(firmware?.firmwareVersionPowerUnit?.let { firmwareVersion ->

            ValueFormatter.formatString(firmwareVersion)
        })

        firmwareUi.update(firmware?.firmwareVersionHumanMachineInterface?.let { firmwareVersion ->

            ValueFormatter.formatString(firmwareVersion)
        })

        firmwareBoot.update(firmware?.firmwareVersionBidirectionalDcConverter?.let { firmwareVersion ->

            ValueFormatter.formatString(firmwareVersion)
        })

        // amb is shown as the lower bound and max as the upper bound.
        val min = temperatures?.amb
        val max = temperatures?.max

        // Both ends are required; if either is missing the row is cleared rather than showing half
        // a range. For example, amb 21 and max 45 yield formatNumber(21, "°C") + " / " +
        // formatNumber(45, "°C").
        if (min != null && max != null) {

            val value = ValueFormatter.formatNumber(min, "°C") + " / " + ValueFormatter.formatNumber(
                max, "°C"
            )

            temperatureRange.update(value)
        } else {

            temperatureRange.update(null)
        }
    }

    fun bind(technicalData: SystemDetails) {

        // The vendor label is formatted only when it is present; otherwise the device row is
        // cleared.
        val vendor = technicalData.batteryInverter?.vendor?.getLabel()?.let { name ->

            ValueFormatter.formatString(name)
        }

        deviceName.update(vendor)

        val firmware = technicalData.batteryInverter?.firmware

        val temperatures = technicalData.batteryInverter?.temperatures

        // Generations in this list count as home models; any other or missing generation takes the
        // legacy branch.
        val homeModels = listOf(
            ProductGeneration.V3,
            ProductGeneration.HOME_4,
            ProductGeneration.HOME_E4,
            ProductGeneration.HOME_P4
        )

        val generation = technicalData.systemOverview.productGeneration

        val isHomeModel = generation in homeModels

        homeModel.set(isHomeModel)

        // Only one row group is updated per bind; rows of the other group keep whatever they held
        // before.
        if (homeModel.get()) {

            bindTemperatures(firmware, temperatures)
        } else {

            bindLegacyTemperatures(firmware, temperatures)
        }

        // Timestamp and state are bound for every generation.
        timestamp.update(formatTimestamp(technicalData))
        bindState(technicalData.batteryInverter?.state?.name)
    }

}
