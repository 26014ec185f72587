/*
 * Binds the power base part of a system's details into a status line and four copyable value rows.
 * bind reads powerBase once, builds the status text from its state, and hands text and colors to
 * the shared StatusItem. Each row gets one power base field. Every copy action only posts a
 * CopyTextEvent to the parent, so copying depends on the parent handling that event.
 */
package app.ui.details

import app.base.BaseBindingViewModel
import app.binding.adapters.DateTimeFormatter2
import resources.ResourceProvider
import app.system.SystemDetails
import app.ui.mapping.powerBaseStateColorCombination
import app.ui.mapping.powerBaseStateTextRes
import com.bradefen.R
import com.bradefen.ui.commonViews.ValueRowViewModel
import com.bradefen.ui.main.MainActivity
import de.ka.jamit.arch.base.BaseViewModel

class CareItem(
    private val resProvider: ResourceProvider,
    private val dateTimeFormatter: DateTimeFormatter2,
    val parent: BaseViewModel
) : BaseBindingViewModel(R.layout.system_power_base_item) {
    val statusItem = StatusItem(resProvider, parent = parent)

    val firstButton =
        ValueRowViewModel(R.string.care_ems, copyAction = { clipboardText ->
            parent.postEvent(MainActivity.CopyTextEvent(clipboardText))
        })

    val secondButton =
        ValueRowViewModel(R.string.care_eid, copyAction = { clipboardText ->
            parent.postEvent(MainActivity.CopyTextEvent(clipboardText))
        })

    val thirdButton =
        ValueRowViewModel(R.string.care_firmware_version, copyAction = { clipboardText ->
            parent.postEvent(MainActivity.CopyTextEvent(clipboardText))
        })

    val fourthButton =
        ValueRowViewModel(R.string.care_ip, copyAction = { clipboardText ->
            parent.postEvent(MainActivity.CopyTextEvent(clipboardText))
        })

    fun bind(technicalData: SystemDetails) {
        val powerBase = technicalData?.powerBase
        // The state's text resource is a format string whose placeholder gets sinceDate, formatted
        // by formatInstantWithDivider with false; with no power base or no state the title stays
        // null, which StatusItem turns into empty, hidden text.
        val presentedTitle = powerBase?.state?.let {
            String.format(
                resProvider.getString(powerBaseStateTextRes(it)),
                dateTimeFormatter.formatInstantWithDivider(it.sinceDate, false)
            )
        }

        val state = powerBase?.state

        // The description is always null here, so this status line never offers a bottom sheet.
        statusItem.applyState(
            text = presentedTitle,
            stateColorCombination = state?.let { powerBaseStateColorCombination(it) },
            stateDescription = null
        )

        firstButton.update(powerBase?.sid)
        secondButton.update(powerBase?.eid)
        thirdButton.update(powerBase?.firmwareVersion)
        fourthButton.update(powerBase?.ipAddress)

    }
}
