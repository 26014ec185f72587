/*
 * Saves a byte array into shared storage and reports the outcome either as a system notification
 * or as a snackbar config for the caller to show. writeToFileAndNotify calls writeToFile. On
 * Android Q and later that writes through a MediaStore insert; below Q it writes straight into the
 * public Downloads directory. Any exception becomes false. A successful write with notification
 * permission posts a notification on a channel registered on demand, and every other outcome
 * becomes a success or error snackbar config.
 */
package filedownload

import android.app.DownloadManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.energy.hasPostNotificationPermission
import app.documents3.DocumentStringIds
import com.bradefen.ui.popupcontent.CustomSnackbar
import java.io.File
import java.io.FileOutputStream
import logging.Logger
import com.bradefen.R

internal class FileDownloader : FileDownloadHandler {

    /**
     * Registers the high-importance channel the download notification posts to. Creating a channel
     * that already exists is allowed, so this can run before every notification.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel2(context: Context) {
        val channel = NotificationChannel(
            FILES_DOWNLOAD_CHANNEL_ID,
            "Files Download",
            NotificationManager.IMPORTANCE_HIGH
        )

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)
    }

    /**
     * Maps the write result to a SUCCESS or ERROR snackbar config. Both text ids are looked up
     * with false, the same value getNotificationText receives for a single download.
     */
    private fun buildResultSnackbar(isDownloadSuccessfully: Boolean): CustomSnackbar.SnackbarConfig =
        if (isDownloadSuccessfully) {
            CustomSnackbar.SnackbarConfig(
                type = CustomSnackbar.SnackbarType.SUCCESS,
                stringRes = DocumentStringIds.getHintResId(false)
            )
        } else {
            CustomSnackbar.SnackbarConfig(
                type = CustomSnackbar.SnackbarType.ERROR,
                stringRes = DocumentStringIds.getPositiveButtonResId(false)
            )
        }

    /**
     * Builds the absolute path for the pre-Q route by appending the name to the public Downloads
     * directory; for example, report.pdf becomes .../Download/report.pdf.
     */
    private fun getDownloadsFilePath(documentName: String) =
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath + "/" + documentName

    /**
     * Loads the notification text for one or several downloads, chosen by the flag.
     */
    private fun getNotificationText(context: Context, multipleDownload: Boolean): CharSequence =
        context.getText(DocumentStringIds.getHintResId(multipleDownload))


    /**
     * Inserts a row into the external Files collection holding only a display name and MIME type,
     * then streams the bytes through the returned URI. It returns false only when the insert
     * yields no URI; other failures throw to writeToFile.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    private fun writeToMediaStore(
        context: Context,
        fileName: String,
        mimeType: String,
        fileByteArray: ByteArray
    ): Boolean {
        val contentResolver = context.contentResolver

        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
        }

        val contentUri = MediaStore.Files.getContentUri("external")
        val fileUri = contentResolver.insert(contentUri, contentValues)

        if (fileUri != null) {
            // The nested use blocks close the stream and the descriptor even when the write
            // throws.
            contentResolver.openFileDescriptor(fileUri, "w").use { fd ->
                ParcelFileDescriptor.AutoCloseOutputStream(fd).use { os ->
                    os.write(fileByteArray)
                }
            }

            contentValues.clear()
            contentResolver.update(fileUri, contentValues, null, null)

            return true
        }

        return false
    }

    /**
     * Overwrites any existing file of the same name. Failures throw instead of returning false, so
     * reaching the end always means true.
     */
    private fun writeToLegacyFile(fileName: String, fileByteArray: ByteArray): Boolean {
        val file = File(getDownloadsFilePath(fileName))
        FileOutputStream(file).use {
            it.write(fileByteArray)
            it.flush()
        }
        return true
    }

    override fun showDownloadCompleteNotification(context: Context, filesNames: String, multipleDownload: Boolean) {
        // Notification channels exist only from Android O, so the channel is registered there
        // before posting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel2(context)
        }

        val viewDownloadIntent = Intent(DownloadManager.ACTION_VIEW_DOWNLOADS)
        // Tapping the notification opens the system downloads view. FLAG_IMMUTABLE is passed from
        // API M, and 0 below that.
        val pendingIntent = PendingIntent.getActivity(
            context, 0, viewDownloadIntent,
            PendingIntent.FLAG_IMMUTABLE.takeIf { Build.VERSION.SDK_INT >= Build.VERSION_CODES.M } ?: 0
        )

        // The short text says whether one or several files finished, while the expanded big-text
        // style lists the given file names. Tapping dismisses the notification.
        val builder = NotificationCompat.Builder(context, FILES_DOWNLOAD_CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_app_notification_logo)
            .setContentText(getNotificationText(context, multipleDownload))
            .setStyle(NotificationCompat.BigTextStyle().bigText(filesNames))
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)

        with(NotificationManagerCompat.from(context)) {
            // Because the id is fixed, each new download notification replaces the previous one
            // instead of stacking.
            notify(458, builder.build())
        }
    }

    /**
     * Chooses the storage route by API level and turns any exception from either route into false
     * after logging it.
     */
    override fun writeToFile(
        context: Context,
        fileName: String,
        fileByteArray: ByteArray,
        mimeType: String
    ): Boolean = try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            writeToMediaStore(context, fileName, mimeType, fileByteArray)
        } else {
            writeToLegacyFile(fileName, fileByteArray)
        }
    } catch (e: Exception) {
        Logger.d(e)
        false
    }

    /**
     * Posts a notification and returns null only when the write succeeded and notification
     * permission is held. Otherwise it returns a snackbar config: a failed write gives ERROR, and
     * a success without permission gives SUCCESS.
     */
    override fun writeToFileAndNotify(
        context: Context,
        fileName: String,
        fileByteArray: ByteArray,
        mimeType: String
    ): CustomSnackbar.SnackbarConfig? {
        val isDownloadSuccessfully = writeToFile(context, fileName, fileByteArray, mimeType)

        return when {
            context.hasPostNotificationPermission() && isDownloadSuccessfully -> {
                // Uses the default multipleDownload=false, so the single file name becomes the
                // expanded text.
                showDownloadCompleteNotification(context, fileName)
                null
            }
            else -> buildResultSnackbar(isDownloadSuccessfully)
        }
    }

    companion object {
        private const val FILES_DOWNLOAD_CHANNEL_ID = "files_download_channel"
    }
}
