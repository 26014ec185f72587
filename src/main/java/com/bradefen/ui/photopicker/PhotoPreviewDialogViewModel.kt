/*
 * View model for the photo preview dialog. It reads the photo uri from its navigation arguments
 * and loads a scaled bitmap for display. It then either deletes the photo through the use case and
 * posts PhotoDeletedEvent, or posts BackEvent when the user cancels.
 */
package com.bradefen.ui.photopicker

import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import app.base.EventProvider
import com.bradefen.domain.usecase.fieldExchange.DeletePhotoUseCase
import com.bradefen.domain.usecase.fieldExchange.ImageScaler
import dagger.hilt.android.lifecycle.HiltViewModel
import de.ka.jamit.arch.base.BaseViewModel
import javax.inject.Inject

@HiltViewModel
class PhotoPreviewDialogViewModel @Inject constructor(
    eventProvider: EventProvider,
    private val deletePhotoUseCase: DeletePhotoUseCase,
    private val imageScaler: ImageScaler,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(eventProvider) {

    private val photoUri: Uri = Uri.parse(PhotoPreviewDialogFragmentArgs.fromSavedStateHandle(savedStateHandle).uri)
    /**
     * Loaded eagerly during construction, so the scaled image is ready as soon as the view model
     * exists.
     */
    val bitmap: Bitmap = imageScaler.loadScaledBitmap(photoUri)

    fun confirmDelete() {
        // Deletion runs before the event is posted, so the dialog reports true only after execute
        // has returned.
        deletePhotoUseCase.execute(photoUri)
        postEvent(PhotoPreviewDialogFragment.PhotoDeletedEvent)
    }

    fun cancel() {
        postEvent(BaseViewModel.BackEvent)
    }
}
