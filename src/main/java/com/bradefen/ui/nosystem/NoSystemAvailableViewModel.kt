/*
 * Handles the retry action of the no-system screen by reading the current environment and either
 * starting the demo or reporting an error snackbar.
 */
package com.bradefen.ui.nosystem

import com.bradefen.R
import com.bradefen.ui.main.MainActivity
import com.bradefen.ui.popupcontent.CustomSnackbar
import app.base.EventProvider
import de.ka.jamit.arch.base.BaseViewModel
import environment.GetEnvironmentStateUseCase
import snackbar.ShowSnackbarEvent

class NoSystemAvailableViewModel(
    eventProvider: EventProvider,
    private val getEnvironmentStateUseCase: GetEnvironmentStateUseCase
) : BaseViewModel(eventProvider) {

    /**
     * The environment is read again on every retry, so a demo account email that appears later is
     * picked up; with no email, the else branch sends an ERROR snackbar with R.string.common_error
     * instead.
     */
    fun onRetry() =
        if (getEnvironmentStateUseCase().currentEnv.demoAccountEmail.isNotEmpty()) handleEvent(MainActivity.StartDemoEvent) else
        {
            val snackbarConfig = CustomSnackbar.SnackbarConfig(CustomSnackbar.SnackbarType.ERROR, stringRes = R.string.common_error)
            handleEvent(ShowSnackbarEvent(snackbarConfig))
        }
}
