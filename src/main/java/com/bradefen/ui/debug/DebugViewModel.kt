package com.bradefen.ui.debug

import repository.UserRepository
import app.base.EventProvider
import com.bradefen.ui.main.MainActivity
import de.ka.jamit.arch.base.BaseViewModel
import java.time.Duration
import app.energy.subscribeSingle
import storage.LocalStorage

class DebugViewModel(
    eventProvider: EventProvider,
    private val localStorage: LocalStorage,
    private val userRepo: UserRepository
) : BaseViewModel(eventProvider) {

    /**
     * Clears all data from the local storage.
     */
    fun clearLocalStorage() {
        localStorage.clear()
    }

    /**
     * Sends the [MainActivity.ShowInfoDialogEvent].
     */
    fun logout() {
        navigate(MainActivity.ShowInfoDialogEvent)
    }

    // Loads the user profile and shows its first name, or "test" on failure
    fun triggerTestError() {
        val duration = Duration.ZERO
        // The profile is requested with a zero duration.
        userRepo.getUserProfile(duration).subscribeSingle(
            {
                // The first callback ignores its argument and always shows the fixed name "test".
                navigate(MainActivity.ShowWelcomeEvent("test"))
            },
            { profile ->
                navigate(MainActivity.ShowWelcomeEvent(profile.firstName))
            })
    }
}
