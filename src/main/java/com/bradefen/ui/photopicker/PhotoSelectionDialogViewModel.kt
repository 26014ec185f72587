package com.bradefen.ui.photopicker

import app.base.EventProvider
import de.ka.jamit.arch.base.BaseViewModel

/**
 * The two ways to get a photo: take one with the camera or pick one from the gallery.
 */
class PhotoSelectionDialogViewModel(eventProvider: EventProvider) : BaseViewModel(eventProvider) {
    fun takePhoto() = postEvent(PhotoSelectionDialogFragment.PhotoTakeEvent)

    fun pickImage() = postEvent(PhotoSelectionDialogFragment.PickImageEvent)

    fun cancel() = postEvent(BaseViewModel.BackEvent)
}
