/*
 * Builds the radio-button list for an environment picker and applies the user's choice. At
 * construction it reads the current environment from the repository and creates one item per
 * configured environment, marking as selected the one whose id matches and giving each a label key
 * from its deployment stage. Clicking an item stores that environment and posts
 * EnvironmentChangedEvent, which EnvironmentSwitchFragment handles by clearing tokens and
 * restarting the app.
 */
package com.bradefen.ui.debug.environment

import android.view.View
import androidx.databinding.ObservableField
import app.base.EventProvider
import app.di.AppConfig
import app.di.AppEnvironment
import app.di.DeploymentStage
import de.ka.jamit.arch.base.BaseViewModel
import events.NavigationEvent
import viewmodels.RadioButtonViewModel

class EnvironmentSwitchViewModel(
    eventProvider: EventProvider,
    appConfig: AppConfig,
    private val envRepo: EnvironmentRepository
) : BaseViewModel(eventProvider) {

    // VM list for the environments
    val environmentItems = ObservableField<List<RadioButtonViewModel>>(listOf())

    //region event stubs
    object EnvironmentChangedEvent : NavigationEvent()
    //endregion

    init {
        // Current active environment
        val currentActiveEnv = envRepo.currentEnvironment
        // List of environments
        val environments = appConfig.environments

        // The list is built once here, and selection compares ids rather than whole objects.
        environmentItems.set(mutableListOf<RadioButtonViewModel>().apply {
            // Add one item per configured environment
            environments.forEach { env ->
                add(RadioButtonViewModel(env.displayName, env.id == currentActiveEnv.id, getEnvironmentLabelKey(env.deploymentStage))
                    .apply {
                        clickListener = View.OnClickListener {
                            selectEnvironment(env)
                        }
                    })
            }

        })
    }
    /**
     * For example, a QA stage maps to "option_login_environment_qa".
     */
    private fun getEnvironmentLabelKey(envKey: DeploymentStage): String {
        return when (envKey) {
            DeploymentStage.PROD -> "option_login_environment_prod"
            DeploymentStage.QA -> "option_login_environment_qa"
            DeploymentStage.PG -> "option_login_environment_pg"
            DeploymentStage.MOCK -> "option_login_environment_mock"
            DeploymentStage.LOCALHOST -> "option_login_environment_localhost"
        }
    }

    /**
     * The environment is stored before the event is posted, so whatever handles the event already
     * sees the new choice.
     */
    private fun selectEnvironment(env: AppEnvironment) {
        envRepo.setEnvironment(env)
        postEvent(EnvironmentChangedEvent)
    }
}
