/*
 * Base view model for new-feature tutorial screens; each exit path first records a preference,
 * then goes through close.
 */
package app.tutorial

import androidx.lifecycle.viewModelScope
import app.base.EventProvider
import app.preferences.AppPreferences
import resources.ResourceProvider
import app.userinformation.UserInformationHelper
import de.ka.jamit.arch.base.BaseViewModel
import java.time.Instant
import kotlinx.coroutines.launch

abstract class NewFeatureTutorialBaseViewModel(
    eventProvider: EventProvider,
    val resProvider: ResourceProvider,
    private val settingsRepository: AppPreferences,
    val userInformationHelper: UserInformationHelper
) : BaseViewModel(eventProvider) {

    fun onMonitorStepCompleted() {
        settingsRepository.markFeatureSeen("monitor")
        close()
    }

    fun onTutorialDismissed() {
        saveLastSeenTime()
        close()
    }

    fun saveLastSeenTime() {
        settingsRepository.setLastSyncTime(Instant.now().epochSecond)
    }

    /**
     * Runs in viewModelScope, so clearing the view model cancels it; EmptyEvent is posted only
     * after processState returns.
     */
    private fun close() {
        viewModelScope.launch {
            userInformationHelper.processState()
            postEvent(BaseViewModel.EmptyEvent)
        }
    }

}
