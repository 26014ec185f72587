/*
 * Feeds the system overview header card: icon, status line, installer and care sections, serial
 * rows, selector and address. bind is the single entry point; nested items are updated only when
 * details are present, while the selector, the address and the loading flag are always updated.
 * showLoading raises the indicator and only the next bind clears it.
 */
package app.ui.details

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.base.BaseBindingViewModel
import app.binding.adapters.DateTimeFormatter2
import care.CareStatus
import resources.ResourceProvider
import app.system.ProductGeneration
import app.system.SystemInfo
import app.system.SystemDetails
import app.technical.TechnicalDataViewModel
import app.ui.mapping.systemStateColorCombination
import app.ui.mapping.systemStateDescription
import app.ui.mapping.systemStateTextRes
import com.bradefen.R
import com.bradefen.ui.commonViews.ValueRowViewModel
import com.bradefen.ui.main.MainActivity
import com.bradefen.ui.seneccare.CareDetailsItem
import de.ka.jamit.arch.base.BaseViewModel

class SystemHeaderItem(
    private val resProvider: ResourceProvider,
    dateTimeHelper: DateTimeFormatter2,
    scrollToInstallerCallback: () -> Unit,
    private val refreshCallback: () -> Unit,
    val parent: BaseViewModel
) : BaseBindingViewModel(R.layout.system_overview_card_item) {
    /**
     * Starts with the building icon, the same one updateIcon picks for V1 to V3 and UNKNOWN.
     */
    val iconDrawable = ObservableField(resProvider.getDrawable(R.drawable.ic_device_building))
    private val systemNameText = ObservableField("")

    val systemSelectorItem = SystemSelectorItem(parent)
    val statusItem = StatusItem(resProvider, parent = parent)
    val installerItem = TechnicalDataViewModel(resProvider, dateTimeHelper, parent)

    val careItem = CareDetailsItem(
        resProvider,
        dateTimeHelper,
        scrollToInstallerCallback,
        parent
    )

    val systemInfoButton =
        ValueRowViewModel(R.string.details_location_label)

    val primaryButton =
        ValueRowViewModel(R.string.details_serial_mcu_title, copyAction = { clipboardText ->
            parent.postEvent(MainActivity.CopyTextEvent(clipboardText))
        })

    val secondaryButton =
        ValueRowViewModel(R.string.details_serial_casing_title, copyAction = { clipboardText ->
            parent.postEvent(MainActivity.CopyTextEvent(clipboardText))
        })

    val contentVisible = ObservableBoolean(true)
    val loadingVisible = ObservableBoolean(false)

    private fun updateIcon(productGeneration: ProductGeneration) {
        // Used as an expression without else, so the when must cover every ProductGeneration
        // constant; a new constant fails to compile until it gets an icon here.
        val iconRes = when(productGeneration) {
            ProductGeneration.V1, ProductGeneration.V2, ProductGeneration.V3, ProductGeneration.UNKNOWN -> R.drawable.ic_device_building
            ProductGeneration.HOME_4, ProductGeneration.HOME_P4 -> R.drawable.ic_device_home
            ProductGeneration.HOME_E4 -> R.drawable.ic_device_home_e4
        }
        iconDrawable.set(resProvider.getDrawable(iconRes))
    }

    fun onRefresh() = refreshCallback()

    fun showLoading() {
        loadingVisible.set(true)
    }

    fun bind(
        systemInfo: SystemInfo, technicalData: SystemDetails?,
        areMultipleSystemsAvailable: Boolean?,
        velvenorCareStatus: CareStatus
    ) {
        technicalData?.apply {
            // Without a product generation the previous icon stays.
            systemOverview?.productGeneration?.let { updateIcon(productGeneration = it) }
            systemNameText.set(this.systemOverview?.productName)

            //update status
            val text = this.systemState?.let { systemStateTextRes(it) }
            val colorCombination = this.systemState?.let { systemStateColorCombination(it) }
            val description = this.systemState?.let { systemStateDescription(it) }
            statusItem.bindText(text, colorCombination, description)

            //update installer
            installerItem.bind(this)

            //update careItem
            careItem.bindTechnicalData(this, velvenorCareStatus)

            //update serial number
            if (this.systemOverview?.productGeneration == ProductGeneration.HOME_E4) {
                val hid = this.systemOverview?.hid
                primaryButton.update(hid, R.string.appliance_serial_hid)

                contentVisible.set(false)
            } else {
                val mcuSerial = this.mcu?.mainControllerSerial
                primaryButton.update(mcuSerial, R.string.details_serial_mcu_title)

                val casingSerial = this.casing?.serial
                secondaryButton.update(casingSerial)

                contentVisible.set(true)
            }
        }
        // These lines run even when technicalData is null.
        systemSelectorItem.bind(technicalData, areMultipleSystemsAvailable)
        // Two lines: street and house number, then postal code and city.
        systemInfoButton.update("${systemInfo.street} ${systemInfo.houseNumber}\n${systemInfo.postalCode} ${systemInfo.city}")

        loadingVisible.set(false)
    }
}
