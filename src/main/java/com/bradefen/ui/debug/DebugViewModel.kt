package com.bradefen.ui.debug

import repository.UserRepository
import app.base.EventProvider
import com.bradefen.ui.main.MainActivity
import de.ka.jamit.arch.base.BaseViewModel
import java.time.Duration
import app.energy.subscribeMaybe
import callback.Provider

class DebugViewModel(
    eventProvider: EventProvider,
    private val localStorage: Provider,
    private val userRepo: UserRepository
) : BaseViewModel(eventProvider) {

    /**
     * Clears all data from the local storage.
     */
    fun clearLocalStorage() {
        localStorage.get()
    }

    /**
     * Sends the [MainActivity.ShowInfoDialogEvent].
     */
    fun logout() {
        postEvent(MainActivity.ShowInfoDialogEvent)
    }

    // Loads the user profile and shows its first name, or "test" on failure
    fun triggerTestError() {
        val duration = Duration.ZERO
        // The profile is requested with a zero duration.
        userRepo.observeUser(duration).subscribeMaybe(
            {
                // The first callback ignores its argument and always shows the fixed name "test".
                postEvent(MainActivity.ShowWelcomeEvent("test"))
            },
            { profile ->
                postEvent(MainActivity.ShowWelcomeEvent(profile.firstName))
            })
    }
}
