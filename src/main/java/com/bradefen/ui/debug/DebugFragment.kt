package com.bradefen.ui.debug

import app.analytics2.AppConfig
import app.domain.abilities.GetAbilitiesUseCase
import app.preferences.AppPreferences
import app.repository.AbilitiesRepository
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import repository.UserRepository
import app.ui.binding.DebugBinding
import com.bradefen.BR
import com.bradefen.R
import dagger.hilt.android.AndroidEntryPoint
import events.NavigateToDirection
import javax.inject.Inject
import kotlinx.coroutines.launch
import navigation.navigateWithDirections

/**
 * The `DebugFragment` is intended to enable the user to perform certain actions
 * which might only be needed by developers for debugging reasons.
 *
 * @property settingsRepository An implementation to clear the app preferences
 *
 */
@AndroidEntryPoint
class DebugFragment :
    Hilt_DebugFragment<DebugBinding, DebugViewModel>(R.layout.fragment_debug, BR.viewModel,
        DebugViewModel::class) {

    @Inject
    lateinit var analyticsRepository: AbilitiesRepository

    /**
     * A repository to fetch the remote config
     */
    @Inject
    lateinit var remoteConfigRepository: AppConfig

    /**
     * A repository which offers features to interact with settings
     */
    @Inject
    lateinit var settingsRepository: AppPreferences

    @Inject
    lateinit var debugToggleRepository: GetAbilitiesUseCase

    /**
     * A repository for user related actions
     */
    @Inject
    lateinit var userRepository: UserRepository

    /**
     * Sets up the click listeners of the debug buttons.
     *
     * @param view The view in which the user interface was determined.
     * @param savedInstanceState Indicates potentially stored information
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Base setup runs first so the binding exists before the listeners below are attached.
        super.onViewCreated(view, savedInstanceState)

        // If there is no binding yet, no listener is set and the buttons do nothing.
        binding?.apply {
            // Button names do not follow the order of the actions; each action is bound by its
            // layout id, e.g. firstButton opens the secondary dialog.
            firstButton.setOnClickListener(this@DebugFragment::openSecondaryDialog)
            eighthButton.setOnClickListener(this@DebugFragment::clearSettings)
            tenthButton.setOnClickListener(this@DebugFragment::logoutDebugUser)
            twelfthButton.setOnClickListener(this@DebugFragment::triggerTestError)
            thirdButton.setOnClickListener(this@DebugFragment::openPrimaryDialog)
            ninthButton.setOnClickListener(this@DebugFragment::openDestinationScreen)
            fourthButton.setOnClickListener(this@DebugFragment::refreshRemoteConfig)
        }
    }

    /**
     * Requests the [DebugViewModel] to logout the currently logged in debug user.
     */
    private fun logoutDebugUser(view: View) {
        viewModel.logout()
    }

    /**
     * Navigates to another fragment inside the `navGraph`.
     */
    private fun openDestinationScreen(view: View) {
        // Navigates by raw destination id, not through DebugDirections like the dialog actions.
        findNavController().navigate(R.id.destinationScreenFragment)
    }

    /**
     * Opens the primary dialog.
     */
    private fun openPrimaryDialog(view: View) {
        // R.id.debugFragment is passed together with the direction to navigateWithDirections.
        navigateWithDirections(NavigateToDirection(DebugDirections.primaryAction()), R.id.debugFragment)
    }

    /**
     * Opens the secondary dialog.
     */
    private fun openSecondaryDialog(view: View) {
        navigateWithDirections(NavigateToDirection(DebugDirections.secondaryAction()), R.id.debugFragment)
    }

    /**
     * Requests the [DebugViewModel] to load the user profile as a test.
     */
    private fun triggerTestError(view: View) {
        viewModel.triggerTestError()
    }

    /**
     * Clears the app's settings.
     * @param view: The view which was clicked to perform this action.
     */
    private fun clearSettings(view: View) {
        settingsRepository.clear()
    }

    /**
     * Fetches the remote config explicitly.
     */
    private fun refreshRemoteConfig(view: View?) {
        // Runs in the fragment's lifecycleScope, so the fetch is cancelled once that lifecycle is
        // destroyed.
        lifecycleScope.launch {
            // Both callbacks are empty, so a failed or finished fetch gives no feedback on screen.
            remoteConfigRepository.checkForUpdate(
                isStoreBuild = false,
                noInfoCallback = { /* Intentionally left blank */ },
                infoCallback = { /* Intentionally left blank */ }
            )
        }
    }

}
