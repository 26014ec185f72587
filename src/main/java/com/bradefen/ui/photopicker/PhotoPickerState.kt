package com.bradefen.ui.photopicker

import android.net.Uri
import androidx.annotation.StringRes
import androidx.databinding.ObservableField
import app.base.EventProvider
import com.bradefen.domain.usecase.fieldExchange.ImageScaler

/**
 * The photos picked for one registration step. A picked photo is stored scaled down; a photo
 * deleted in its preview leaves the list.
 */
class PhotoPickerState(
    @StringRes val descriptionRes: Int,
    private val imageScaler: ImageScaler,
    private val eventProvider: EventProvider
) {
    val photos = ObservableField<List<Uri>>(emptyList())

    fun addPhoto() {
        eventProvider.postEvent(PhotoPickerFragment.PhotoCallbackEvent { uri ->
            imageScaler.scale(uri)?.let { photos.set(selectedPhotos() + it) }
        })
    }

    fun openPhoto(uri: Uri) {
        eventProvider.postEvent(PhotoPickerFragment.PhotoResultEvent(uri) { deleted ->
            if (deleted) photos.set(selectedPhotos() - uri)
        })
    }

    fun selectedPhotos(): List<Uri> = photos.get().orEmpty()
}
