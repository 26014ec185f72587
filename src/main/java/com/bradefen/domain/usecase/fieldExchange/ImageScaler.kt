package com.bradefen.domain.usecase.fieldExchange

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.core.net.toFile
import androidx.core.net.toUri
import java.io.File
import java.io.IOException
import java.util.UUID

/**
 * Keeps the photos of a registration as scaled-down JPEG files in the app's own storage.
 */
class ImageScaler(private val context: Context) {

    /**
     * Copies the image at [source] into a new file, no side longer than [MAX_SIDE]; null when it
     * cannot be read.
     */
    fun scale(source: Uri): Uri? {
        val bitmap = try {
            loadScaledBitmap(source)
        } catch (e: IOException) {
            return null
        }
        val directory = File(context.filesDir, DIRECTORY).apply { mkdirs() }
        val file = File(directory, "${UUID.randomUUID()}.jpg")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, it) }
        return file.toUri()
    }

    /**
     * @throws IOException when the image cannot be read
     */
    fun loadScaledBitmap(uri: Uri): Bitmap {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
        var sampleSize = 1
        while ((bounds.outWidth + sampleSize - 1) / sampleSize > MAX_SIDE || (bounds.outHeight + sampleSize - 1) / sampleSize > MAX_SIDE) {
            sampleSize *= 2
        }
        val options = BitmapFactory.Options().apply { inSampleSize = sampleSize }
        return context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
            ?: throw IOException("Cannot read the image $uri")
    }

    fun delete(uri: Uri) {
        if (uri.scheme == "file") uri.toFile().delete()
    }

    private companion object {
        const val DIRECTORY = "field_exchange_photos"
        const val MAX_SIDE = 1600
        const val QUALITY = 85
    }
}
