/*
 * Loads installer details once, when the view model is built, and hands the result to
 * installerState. A success shows the installer, and a failure shows the error.
 */
package com.bradefen.ui.missingProduct.dialog

import androidx.lifecycle.viewModelScope
import com.bradefen.ui.commonViews.InstallerInfoViewModel
import de.ka.jamit.arch.base.BaseViewModel
import app.base.EventProvider
import kotlinx.coroutines.launch
import resources.ResourceProvider
import app.domain.usecase.GetInstallerUseCase

class InstallerDialogViewModel(
    eventProvider: EventProvider,
    private val resProvider: ResourceProvider,
    val getInstallerUseCase: GetInstallerUseCase
) : BaseViewModel(eventProvider) {

    val installerState = InstallerInfoViewModel(resProvider, this)

    /**
     * This block must stay below installerState. Initializers run in source order, and the
     * launched coroutine may reach installerState before the constructor returns, so moving this
     * block up would touch an uninitialized field.
     */
    init {
        loadData()
    }

    private fun loadData() {
        viewModelScope.launch {
            when (val state = getInstallerUseCase()) {
                is GetInstallerUseCase.GetInstallerResult.Success -> {
                    installerState.showInstaller(state.installer)
                }

                is GetInstallerUseCase.GetInstallerResult.Failure -> {
                    installerState.showError(state.error)
                }
            }
        }
    }

    fun dismissDialog(){
        postEvent(EmptyEvent)
    }
}
