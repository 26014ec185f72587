/*
 * Groups the three item holders of the settings screen: energy unit, day resolution and
 * screenshots. Each holder is built from the constructor dependencies when the view model is
 * created. The day resolution holder also receives this view model, together with the cache and
 * app initialisation use cases. reloadSettings forwards to that holder's savings formula refresh.
 */
package com.bradefen.ui.settings

import app.base.EventProvider
import cache.usecase.ClearCacheUseCase
import cache.usecase.SystemCacheWriter
import de.ka.jamit.arch.base.BaseViewModel
import app.content.MonitorSettingsViewModel
import app.preferences.AppPreferences
import resources.ResourceProvider
import screenshots.ScreenshotsToggleItem
import app.settings.EnergyUnitReader
import app.settings.EnergyUnitWriter
import app.settings.ResolutionReader
import app.settings.ScreenshotsEnabledWriter
import app.init.InitialiseAppUseCase
import app.units.UnitViewModel

class SettingsViewModel(
    eventProvider: EventProvider,
    resourcesProvider: ResourceProvider,
    settingsRepository: AppPreferences,
    getDayResolutionSettingUseCase: ResolutionReader,
    toggleScreenshotsPermissionUseCase: ScreenshotsEnabledWriter,
    clearCacheUseCase: ClearCacheUseCase,
    initialiseAppUseCase: InitialiseAppUseCase,
    recoverSystemCacheUseCase: SystemCacheWriter,
    getUnitEnergyUseCase: EnergyUnitReader,
    setUnitEnergyUseCase: EnergyUnitWriter
): BaseViewModel(eventProvider) {

    /**
     * Built only from the energy unit reader and writer.
     */
    val unitEnergyActions = UnitViewModel(getUnitEnergyUseCase, setUnitEnergyUseCase)

    /**
     * Passed this view model as its third argument, along with the use cases that clear the cache,
     * initialise the app and recover the system cache.
     */
    val dayResolutionActions =
        MonitorSettingsViewModel(
            resourcesProvider,
            getDayResolutionSettingUseCase,
            this,
            clearCacheUseCase,
            initialiseAppUseCase,
            recoverSystemCacheUseCase
        )

    /**
     * Gets the preferences and the screenshots writer.
     */
    val screenshotActions = ScreenshotsToggleItem(settingsRepository, toggleScreenshotsPermissionUseCase)

    /**
     * Called from the fragment's onResume and onDestroy. Only the day-resolution holder's
     * description is refreshed.
     */
    fun reloadSettings() {
        dayResolutionActions.refreshSavingsFormulasDescription()
    }
}
