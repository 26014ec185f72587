/*
 * Holds the login screen's bottom inset and loading flag, and passes update checks to the remote
 * config repository using the app's production flag and version name.
 */
package com.bradefen.ui.login

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.lifecycle.viewModelScope
import app.base.EventProvider
import app.di.AppConfig
import de.ka.jamit.arch.base.BaseViewModel
import kotlinx.coroutines.launch
import app.analytics2.AppConfig as RemoteConfigRepository
import app.settings.SettingsResetter
import app.config2.ForceUpdateInfo

class LoginActivityViewModel(
    private val appConfig: AppConfig,
    eventProvider: EventProvider,
    private val setNewLoginInformationToShownUseCase: SettingsResetter,
    private val remoteConfigRepository: RemoteConfigRepository
) : BaseViewModel(eventProvider) {

    val bottomInset = ObservableInt(42)
    val loading = ObservableBoolean(false)

    /**
     * Has no backing field, so every read asks the repository again with the current release flag
     * and version name.
     */
    val remoteConfigData: ForceUpdateInfo?
        get() = remoteConfigRepository.getUpdateInfo(
            appConfig.isProductionRelease,
            appConfig.versionName
        )

    fun fetchRemoteConfig(noInfoCallback: () -> Unit, infoCallback: () -> Unit) {

        // Runs in viewModelScope, so the check is cancelled when this view model is cleared; which
        // callback fires is decided by the repository.
        viewModelScope.launch {
            val isProduction = appConfig.isProductionRelease
            remoteConfigRepository.checkForUpdate(
                isProduction,
                noInfoCallback,
                infoCallback
            )
        }
    }

    /**
     * Called after a login result, whether it succeeded or failed; it ends loading and resets the
     * stored login information defaults.
     */
    fun onLoginInfoShown() {
        loading.set(false)
        // Reset login information which has been shown:
        setNewLoginInformationToShownUseCase.resetDefaults()
    }

    fun showLoading() {
        loading.set(true)
    }
}
