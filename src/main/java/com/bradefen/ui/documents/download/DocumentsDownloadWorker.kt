/*
 * Runs as a WorkManager coroutine job that downloads one document and saves it on the device.
 * doWork decodes a JSON DocumentInfo from the input data, gets its content stream through
 * fetchDocumentStream, and writes the bytes via FileDownloader. It then publishes progress, shows
 * a completion notification and returns success. A missing input, a null parse result, an absent
 * stream or a failed write ends the job with Result.failure(). The FileDownloadHandler methods all
 * forward to the one FileDownloader instance held in fileSaver.
 */
package com.bradefen.ui.documents.download

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.bradefen.domain.model.documents.DocumentInfo
import com.bradefen.ui.popupcontent.CustomSnackbar.SnackbarConfig
import com.bradefen.data.network.client.adapters.InstantAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import documents.DocumentRepository
import filedownload.FileDownloadHandler
import filedownload.FileDownloader
import java.io.InputStream

open class DocumentsDownloadWorker(
    private val appContext: Context,
    workerParameters: WorkerParameters,
    protected val documentsRepository: DocumentRepository
) : CoroutineWorker(appContext, workerParameters), FileDownloadHandler {
    private val fileSaver = FileDownloader()

    /**
     * InstantAdapter is added before the reflective Kotlin factory, so Moshi uses it for the types
     * it handles when decoding DocumentInfo.
     */
    private val documentInfoAdapter =
        Moshi.Builder()
            .add(InstantAdapter()).add(KotlinJsonAdapterFactory()).build().adapter(DocumentInfo::class.java)

    companion object {}

    override suspend fun doWork(): Result {
        val serializedDocumentInfo = inputData.getString("document") ?: return Result.failure()
        val documentInfo = documentInfoAdapter.fromJson(serializedDocumentInfo) ?: return Result.failure()

        val downloadResult: InputStream = fetchDocumentStream(documentInfo.documentId) ?: return Result.failure()

        // use closes the stream after the whole document has been read into memory. A false write
        // result stops the job before any progress is reported.
        when (this.writeToFile(appContext, documentInfo.documentName, downloadResult.use { it.readBytes() })) {
            false -> return Result.failure()
            true -> {}
        }

        // Progress is published once, after the write, as the document's full size in kilobytes.
        val progressData: Data = Data.Builder()
            .put("download_progress", documentInfo.documentSizeInKilobytes).build()

        setProgress(progressData)
        this.showDownloadCompleteNotification(appContext, documentInfo.documentName)
        val data = Data.Builder().putBoolean("download_incomplete", false).build()
        return Result.success(data)
    }

    /**
     * Open so a subclass can supply the stream another way; returning null makes doWork fail.
     */
    open suspend fun fetchDocumentStream(documentId: String): InputStream? {
        return this.documentsRepository.downloadDocument(documentId)
    }

    override fun showDownloadCompleteNotification(
        context: Context,
        filesNames: String,
        multipleDownload: Boolean,
    ) = fileSaver.showDownloadCompleteNotification(context, filesNames, multipleDownload)

    override fun writeToFile(
        context: Context,
        fileName: String,
        fileByteArray: ByteArray,
        mimeType: String,
    ): Boolean = fileSaver.writeToFile(context, fileName, fileByteArray, mimeType)

    override fun writeToFileAndNotify(
        context: Context,
        fileName: String,
        fileByteArray: ByteArray,
        mimeType: String,
    ): SnackbarConfig? = fileSaver.writeToFileAndNotify(context, fileName, fileByteArray, mimeType)
}
