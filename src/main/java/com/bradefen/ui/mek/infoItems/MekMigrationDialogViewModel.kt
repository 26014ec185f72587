package com.bradefen.ui.mek.infoItems

import androidx.lifecycle.viewModelScope
import com.bradefen.ui.main.MainActivity
import de.ka.jamit.arch.base.BaseViewModel
import kotlinx.coroutines.launch
import app.base.EventProvider
import app.userinformation.UserInformationHelper

class MekMigrationDialogViewModel(eventProvider: EventProvider, private val userInformationHelper: UserInformationHelper) : BaseViewModel(
    eventProvider
) {
    fun onSkipButtonClicked() {
        // Dismiss is sent only after markMigrationSkipped returns. If it throws, the dialog stays.
        viewModelScope.launch {
            userInformationHelper.markMigrationSkipped()
            sendEvent(BaseViewModel.DismissEvent)
        }
    }
    /**
     * Sends both events without recording a skip, with finish before dismiss.
     */
    fun onFinishClicked(){
        sendEvent(MainActivity.FinishMigrationEvent)
        sendEvent(BaseViewModel.DismissEvent)
    }

}
