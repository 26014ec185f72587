package unitselection

import androidx.databinding.ObservableBoolean
import app.base.BaseBindingViewModel
import app.settings.EnergyUnitReader
import app.settings.EnergyUnitWriter
import com.bradefen.R
import energy.unit.EnergyUnit

/**
 * The energy unit choice of the settings: kWh or Wh, read from and written to the stored settings.
 */
class UnitViewModel(
    getUnitEnergyUseCase: EnergyUnitReader,
    private val setUnitEnergyUseCase: EnergyUnitWriter
) : BaseBindingViewModel(R.layout.item_default_unit_setting) {

    val kiloWattChecked = ObservableBoolean()
    val wattHourChecked = ObservableBoolean()

    init {
        showUnit(getUnitEnergyUseCase.getEnergyUnit())
    }

    fun onUnitSelected(energyUnit: EnergyUnit) {
        setUnitEnergyUseCase.setEnergyUnit(energyUnit)
        showUnit(energyUnit)
    }

    private fun showUnit(energyUnit: EnergyUnit) {
        kiloWattChecked.set(energyUnit == EnergyUnit.KILO_WATT_HOUR)
        wattHourChecked.set(energyUnit == EnergyUnit.WATT_HOUR)
    }
}
