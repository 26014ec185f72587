/*
 * Turns the user's continue action into MainActivity.ReloadSessionEvent, sent through the
 * handleEvent inherited from BaseViewModel.
 */
package com.bradefen.ui.nosystem

import com.bradefen.ui.main.MainActivity
import app.base.EventProvider
import de.ka.jamit.arch.base.BaseViewModel

class InitErrorViewModel(eventProvider: EventProvider) : BaseViewModel(eventProvider) {

    fun onContinue() =
        handleEvent(MainActivity.ReloadSessionEvent)
}
