package com.bradefen.ui.photopicker

import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.lifecycle.HiltViewModel
import de.ka.jamit.arch.base.BaseViewModel
import javax.inject.Inject
import unnamed.DeletePhotoUseCase
import unnamed.ImageScaler

@HiltViewModel
class PhotoPreviewDialogViewModel @Inject constructor(
    private val deletePhotoUseCase: DeletePhotoUseCase,
    private val imageScaler: ImageScaler,
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    /**
     * The argument is a string, so it is parsed once here and reused for loading and deleting.
     */
    private val photoUri: Uri = Uri.parse(PhotoPreviewDialogFragmentArgs.fromSavedStateHandle(savedStateHandle).uri)
    /**
     * The bitmap loads eagerly, on the thread that constructs the ViewModel.
     */
    val bitmap: Bitmap = imageScaler.loadScaledBitmap(photoUri)

    fun confirmDelete() {
        deletePhotoUseCase.execute(photoUri)
        // The event is sent only after execute returns, so the host hears of a deletion after it
        // has run.
        sendEvent(PhotoPreviewDialogFragment.PhotoDeletedEvent)
    }

    fun cancel() {
        sendEvent(BaseViewModel.CloseEvent)
    }
}
