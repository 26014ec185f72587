/*
 * Removes a stored photo; `ImageScaler` deletes only file-scheme URIs.
 */
package com.bradefen.domain.usecase.fieldExchange

import android.net.Uri

class DeletePhotoUseCase(private val imageScaler: ImageScaler) {
    fun execute(uri: Uri) = imageScaler.delete(uri)
}
