package com.bradefen.ui.debug.environment

import auth.KeycloakTokenRepository
import app.ui.binding.EnvironmentSwitchBinding
import com.bradefen.BR
import com.bradefen.R
import dagger.hilt.android.AndroidEntryPoint
import de.ka.jamit.arch.base.BaseDialogFragment
import events.NavigationEvent
import javax.inject.Inject
import restart.AppRestarter
import callback.Provider

/**
 * The `EnvironmentSwitchFragment` is intended to enable the user to switch between the app's environments.
 *
 */
@AndroidEntryPoint
class EnvironmentSwitchFragment :
    Hilt_EnvironmentSwitchFragment<EnvironmentSwitchBinding, EnvironmentSwitchViewModel>(
        R.layout.fragment_environment_switch, BR.viewModel,
        EnvironmentSwitchViewModel::class,
        BaseDialogFragment.DialogMode.BOTTOM_SHEET,
        true
    ) {

    /**
     * A repository which offers methods for accessing keycloak operations
     */
    @Inject
    lateinit var keycloakTokenRepository: KeycloakTokenRepository

    /**
     * A repository which handles storage
     */
    @Inject
    lateinit var localStorage: Provider


    private fun clearSessionAndRestart() {
        // Invalidate KeyCloak session, then clear local storage and restart the app on success
        keycloakTokenRepository.clearTokens()
        // The token is already cleared at this point, whatever the result of clearing storage. If
        // clearing fails, the app is not restarted.
        localStorage.get().onSuccess {
            // The application context is used so the restart is not tied to this dialog.
            // requireContext throws if the fragment is no longer attached.
            AppRestarter.restart(requireContext().applicationContext)
        }
    }

    override fun onEvent(event: NavigationEvent) {

        // Base handling runs first for every event, before the case handled here.
        super.onEvent(event)

        // Only EnvironmentChangedEvent is handled here; other events get the base handling only.
        when (event) {
            EnvironmentSwitchViewModel.EnvironmentChangedEvent -> {
                clearSessionAndRestart()
            }
        }
    }
}
