package app.privorio.items

import android.graphics.drawable.Drawable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.base.BaseBindingViewModel
import app.settings.EnergyUnitReader
import chart.WallboxSelectorEvents.ShowWallboxSelector
import com.bradefen.R
import com.bradefen.domain.model.privorio.Privorio
import com.bradefen.ui.privorio.stringRes
import de.ka.jamit.arch.base.BaseViewModel
import energy.unit.EnergyUnit
import energy.unit.PowerUnit
import resources.ResourceProvider

/**
 * The state card of the selected privorio: its name, state, charging power and vehicle connection,
 * the switch that locks or unlocks it, and the button that opens the wallbox selector.
 */
class ChartViewModel(
    private val resProvider: ResourceProvider,
    private val energyUnitReader: EnergyUnitReader,
    private val parent: BaseViewModel,
    private val toggleLock: () -> Unit,
) : BaseBindingViewModel(R.layout.layout_privorio_charging_state) {

    val privorio = ObservableField<Privorio>()
    val title = ObservableField<String>()
    val subtitle = ObservableField<String>()
    val hint = ObservableField(resProvider.getString(R.string.privorio_usage_allowed))
    val footer = ObservableField<String>()
    val secondaryText = ObservableField<String>()
    val icon = ObservableField<Drawable?>()
    val iconTint = ObservableInt()

    /**
     * True while the privorio is locked; the switch shows the opposite, usage allowed.
     */
    val switchState = ObservableBoolean(false)
    val selectorVisible = ObservableBoolean(false)

    fun setPrivorio(privorio: Privorio) {
        this.privorio.set(privorio)
        title.set(privorio.name)
        subtitle.set(resProvider.getString((privorio.state.privorioState ?: charging.WallboxStatus.UNKNOWN).stringRes()))
        footer.set(formatPower(privorio.chargingCurrents.currentApparentChargingPowerInKw))
        secondaryText.set(
            resProvider.getString(
                if (privorio.state.electricVehicleConnected) R.string.privorio_privorio_connected_to_electric_vehicle
                else R.string.privorio_privorio_not_connected_to_electric_vehicle
            )
        )
        icon.set(resProvider.getDrawable(if (privorio.prohibitUsage) R.drawable.ic_exclude else R.drawable.ic_cp))
        iconTint.set(resProvider.getColor(if (privorio.state.isCharging) R.color.primary else R.color.gray))
    }

    fun updateLockState(isLocked: Boolean) {
        switchState.set(isLocked)
    }

    /**
     * With the energy unit set to kWh the power shows in kW with one decimal, otherwise in whole W.
     */
    private fun formatPower(powerInKw: Double): String =
        if (energyUnitReader.getEnergyUnit() == EnergyUnit.KILO_WATT_HOUR) {
            "%.1f %s".format(powerInKw, PowerUnit.KILO_WATT.qualifier)
        } else {
            "%.0f %s".format(powerInKw * PowerUnit.KILO_WATT.factor, PowerUnit.WATT.qualifier)
        }

    fun onEditClicked() {
        toggleLock()
    }

    fun onDeleteClicked() {
        parent.handleEvent(ShowWallboxSelector)
    }

    fun onToggleClicked() {
        parent.handleEvent(ShowWallboxSelector)
    }
}
