/*
 * Holds the force-update info that the dialog binds to, and turns a user request into a UrlAction
 * event carrying the device-update URL string resource.
 */
package com.bradefen.ui.forceUpdate

import androidx.databinding.ObservableField
import app.base.EventProvider
import app.config2.ForceUpdateInfo
import de.ka.jamit.arch.base.BaseViewModel
import resources.ResourceProvider

internal class ForceUpdateDialogViewModel(
    eventProvider: EventProvider,
    private val resourceProvider: ResourceProvider
) : BaseViewModel(eventProvider) {

    /**
     * Starts with a default ForceUpdateInfo so the binding has a value before the fragment sets
     * the real one.
     */
    val updateInfo = ObservableField(ForceUpdateInfo())

    fun showMessage() {
        postEvent(
            BaseViewModel.UrlAction(
                resourceProvider.getString(com.bradefen.R.string.settings_device_update_url)
            )
        )
    }

    companion object
}
