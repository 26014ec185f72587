/*
 * Holds the state of the fixed and variable tariff options. The init block reads the pending
 * tariff type and selects one option, and the select methods keep exactly one flag true. Next
 * stores the choice through SetTempTariffTypeUseCase and then posts ProceedToTariffDialogEvent.
 */
package com.bradefen.ui.electricityTariffSettings.tariffTypeSelection

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.viewModelScope
import app.base.EventProvider
import app.tariff.usecase.IsNewSelectedTariffTypeFixedUseCase
import app.tariff.usecase.SetTempTariffTypeUseCase
import app.tariff.usecase.TariffRefresher
import com.bradefen.ui.electricityTariffSettings.ElectricityTariffSettingsBaseViewModel
import de.ka.jamit.arch.base.BaseViewModel
import kotlinx.coroutines.launch

class TariffTypeSelectionViewModel(
    eventProvider: EventProvider,
    isNewSelectedTariffTypeFixedUseCase: IsNewSelectedTariffTypeFixedUseCase,
    private val setTempTariffTypeUseCase: SetTempTariffTypeUseCase,
    clearNewTariffSettingsCacheUseCase: TariffRefresher
) : ElectricityTariffSettingsBaseViewModel(eventProvider, clearNewTariffSettingsCacheUseCase) {

    /**
     * Both flags are false until the init coroutine finishes, so for a short time neither option
     * is selected.
     */
    val fixedSelected = ObservableBoolean(false)
    val variableSelected = ObservableBoolean(false)

    init {
        viewModelScope.launch {
            if (isNewSelectedTariffTypeFixedUseCase())
                fixedSelected.set(true) else variableSelected.set(true)
        }
    }

    fun close() {
        postEvent(BaseViewModel.EmptyEvent)
    }

    fun selectVariableTariff() {
        fixedSelected.set(false)
        variableSelected.set(true)
    }

    fun selectFixedTariff() {
        fixedSelected.set(true)
        variableSelected.set(false)
    }

    fun onNextButtonClicked() {
        // Called before the coroutine starts, so the dismissal that follows the move to the next
        // step finds cache clearing turned off.
        setClearCacheOnDismiss(false)
        viewModelScope.launch {
            // True stores fixed and false stores variable. If this runs before init finishes, both
            // flags are still false, so variable is stored.
            setTempTariffTypeUseCase.invoke(fixedSelected.get())
            // Posted only after the temp tariff type has been stored, so navigation starts once
            // the choice is saved.
            postEvent(ElectricityTariffSettingsBaseViewModel.ProceedToTariffDialogEvent)
        }
    }
}
