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
        // Dismiss is sent only after the information chain has moved on. If it throws, the dialog stays.
        viewModelScope.launch {
            userInformationHelper.processState()
            postEvent(BaseViewModel.EmptyEvent)
        }
    }
    /**
     * Sends both events without moving the information chain on, with finish before dismiss.
     */
    fun onFinishClicked(){
        postEvent(MainActivity.FinishMigrationEvent)
        postEvent(BaseViewModel.EmptyEvent)
    }

}
