/*
 * Presents one battery module row. bind fills the serial label and the status text numbered by the
 * module's ordinal. When isP4E4 is false, it also fills the last-contact timestamp and passes the
 * state through bindState and updateActions to set the icon, title, gauge message and visibility
 * flags. When isP4E4 is true, details and warning are hidden and the state is never read. A
 * ToggleViewModel supplies the icon and checked state, and dispose refreshes them.
 */
package app.technical

import android.graphics.drawable.Drawable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.base.BaseBindingViewModel
import battery.BatteryStatusResources
import app.binding.adapters.DateTimeFormatter2
import com.bradefen.R
import com.bradefen.ui.commonViews.TitleMessageViewModel
import com.bradefen.ui.commonViews.ValueRowViewModel
import com.bradefen.ui.system.details.ValueFormatter
import resources.ResourceProvider
import device.status.BatteryStatus
import app.system.SystemDetails
import viewmodels.ToggleViewModel

class BatteryModuleViewModel(private val resProvider: ResourceProvider,
                             private val dateTimeFormatter: DateTimeFormatter2,
                             private val isP4E4: Boolean) : BaseBindingViewModel(R.layout.system_battery_module_item) {

    /**
     * Create a toggle view model.
     */
    private val toggle = ToggleViewModel()

    /**
     * Provides access to the binding.
     */
    val binding
        get() = toggle.icon

    /**
     * Provides access to the group's visibility.
     */
    val visibilityState
        get() = toggle.checked

    val iconDrawable = ObservableField<Drawable>()

    val title = ValueRowViewModel(R.string.battery_module_title)

    val statusText = ObservableField<String>()

    val label = ValueRowViewModel(R.string.battery_module_label)

    val timestamp = ValueRowViewModel(R.string.battery_module_timestamp_label)

    val batteryGauge = TitleMessageViewModel()

    val warningVisible = ObservableBoolean(false)

    val detailsVisible = ObservableBoolean(true)

    /**
     * This flag is set once from the constructor argument and nothing here updates it later.
     */
    val visibleWhenNotP4E4 = ObservableBoolean(!isP4E4)

    private fun bindState(state: BatteryStatus?) {
        // A null state clears the icon.
        iconDrawable.set(state?.let { resProvider.getIconDrawable(BatteryStatusResources.iconRes(it)) })

        // A null state and a missing label string both fall back to an empty title.
        title.update(state?.let { resProvider.getString(BatteryStatusResources.labelRes(it)) ?: "" } ?: "")

        updateActions(state)
    }

    private fun updateActions(state: BatteryStatus?) {
        // WARNING and ERROR differ only in the gauge message. EMPTY hides both details and
        // warning, and any other value, null included, shows details without the warning. These
        // other branches leave the gauge message as it was last set.
        when (state) {
            BatteryStatus.WARNING -> {
                batteryGauge.message.set(R.string.battery_module_warning_message)
                detailsVisible.set(true)
                warningVisible.set(true)
            }
            BatteryStatus.ERROR -> {
                batteryGauge.message.set(R.string.battery_module_error_message)
                detailsVisible.set(true)
                warningVisible.set(true)
            }
            BatteryStatus.EMPTY -> {
                detailsVisible.set(false)
                warningVisible.set(false)
            }
            else -> {
                detailsVisible.set(true)
                warningVisible.set(false)
            }
        }
    }

    fun dispose() {
        with(toggle) {
            updateIcon()
        }
    }

    fun bind(batteryModule: SystemDetails.BatteryModule) {
        // A null serial number passes null to the label row.
        label.update(batteryModule.serialNumber?.let { ValueFormatter.formatString(it) })

        statusText.set(resProvider.getFormattedString(R.string.battery_module_status_text, batteryModule.ordinal))

        // In this mode details and warning are forced off, and the timestamp and state rows are
        // left as they are.
        if (isP4E4) {
            detailsVisible.set(false)
            warningVisible.set(false)
        } else {
            // let is called without a safe call, so it always runs, and a module without a last
            // contact updates the timestamp row with null.
            batteryModule.lastContact?.time.let {
                timestamp.update(it?.let { u -> dateTimeFormatter.formatInstantWithDivider(u) })
            }

            bindState(batteryModule.state.state)
        }
    }
}
