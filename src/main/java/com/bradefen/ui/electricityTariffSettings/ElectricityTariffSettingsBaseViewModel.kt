/*
 * Keeps one flag that decides whether the pending new-tariff settings are dropped when a tariff
 * settings dialog closes. It starts on. onDismissRequested turns it off before posting
 * DismissEvent, and clearCacheIfNeeded, which runs on dismiss, calls the refresher only while the
 * flag is still on.
 */
package com.bradefen.ui.electricityTariffSettings

import app.base.EventProvider
import app.tariff.usecase.TariffRefresher
import de.ka.jamit.arch.base.BaseViewModel
import events.NavigationEvent

abstract class ElectricityTariffSettingsBaseViewModel(
    eventProvider: EventProvider,
    private val clearNewTariffSettingsCacheUseCase: TariffRefresher,
) : BaseViewModel(eventProvider) {
    // Whether the new tariff settings cache is cleared when the dialog gets dismissed
    private var clearCacheOnDismiss: Boolean = true

    object DismissEvent : NavigationEvent()

    object ProceedToTariffDialogEvent : NavigationEvent()

    fun clearCacheAndClose() {
        clearNewTariffSettingsCacheUseCase()
        postEvent(EmptyEvent)
    }

    open fun onDismissRequested() {
        clearCacheOnDismiss = false
        postEvent(DismissEvent)
    }

    /**
     * Because the flag defaults to true, a dialog that closes without a
     * setClearCacheOnDismiss(false) or onDismissRequested call drops the cached settings.
     */
    fun clearCacheIfNeeded() {
        if (clearCacheOnDismiss) {
            clearNewTariffSettingsCacheUseCase()
        }
    }

    fun setClearCacheOnDismiss(value: Boolean) {
        clearCacheOnDismiss = value
    }
}
