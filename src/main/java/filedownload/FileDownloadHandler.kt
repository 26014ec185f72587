/*
 * Declares how to save bytes as a named file, post a download-complete notification, or do both in
 * one call that returns an optional snackbar config.
 */
package filedownload

import android.content.Context
import com.bradefen.ui.popupcontent.CustomSnackbar

interface FileDownloadHandler {

    fun showDownloadCompleteNotification(context: Context, filesNames: String, multipleDownload: Boolean = false)

    fun writeToFile(context: Context, fileName: String, fileByteArray: ByteArray, mimeType: String = "application/pdf"): Boolean

    fun writeToFileAndNotify(
        context: Context,
        fileName: String,
        fileByteArray: ByteArray,
        mimeType: String = "application/pdf"
    ): CustomSnackbar.SnackbarConfig?
}
