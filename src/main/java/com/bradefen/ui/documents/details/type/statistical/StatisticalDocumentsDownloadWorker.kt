/*
 * A background WorkManager job downloads a batch of weekly statistical reports as CSV files. It
 * reads the system id, year, an optional exchanged system id and a list of JSON-encoded entries
 * from its input data, then parses each entry into StatisticalDocumentDownloadInfo. Each entry is
 * fetched from DocumentRepository, normally or through the migrate call for relocated systems, and
 * written to a file. Each successful write raises downloadedCount, publishes progress and appends
 * a name to fileNames. A property callback on fileNames advances currentIndex, and buildResult
 * uses that value to choose between the single-file and multiple-file notification.
 */
package com.bradefen.ui.documents.details.type.statistical

import android.content.Context
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.bradefen.domain.model.documents.DocumentInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import documents.DocumentRepository
import filedownload.FileDownloadHandler
import filedownload.FileDownloader
import java.io.InputStream
import mime.MimeType

@HiltWorker
class StatisticalDocumentsDownloadWorker @AssistedInject constructor(
    @Assisted private val appContext: Context,
    @Assisted workerParameters: WorkerParameters,
    private val documentsRepository: DocumentRepository,
) : CoroutineWorker(appContext, workerParameters),
    FileDownloadHandler {

    private val fileDownloader = FileDownloader()
    /**
     * Holds the notification text built up so far. It starts empty, and every name appended to it
     * ends with a newline.
     */
    private val fileNames = ObservableField("")
    private var downloadedCount: Long = 0
    private var totalCount: Long = 0
    /**
     * Advanced only by the fileNames callback, so it counts how many times fileNames has been set,
     * not how many documents have been processed.
     */
    private var currentIndex: Int = 0

    init {
        // ObservableField notifies only when the new value differs from the old one. Each append
        // adds text, so every call to updateFileNames that sets a value raises currentIndex by
        // one.
        fileNames.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                fileNames.get()
                currentIndex += 1
            }
        })
    }

    /**
     * Lists at most five names in the notification. With 7 downloads, indexes 0 to 4 add five
     * "name.csv" entries, index 5 adds "...\n", and the seventh adds nothing. Each entry ends
     * with a newline.
     */
    private fun updateFileNames(
        documentInfo: StatisticalDocumentDownloadInfo,
    ) {
        val name = when (currentIndex) {
            5 -> "...\n"
            in 0..4 -> "${documentInfo.fileName}.csv\n"
            else -> return
        }

        val started = fileNames.get()
        fileNames.set("$started$name")
    }

    /**
     * The entry's documentId is sent as the week number.
     */
    private suspend fun downloadDocument(systemId: String, year: String, documentDownloadInfo: StatisticalDocumentDownloadInfo): InputStream? {
        return documentsRepository.downloadWeeklyReport(
            systemId = systemId,
            weekNumber = documentDownloadInfo.documentId,
            year = year,
        )
    }

    private suspend fun downloadExchangedDocument(exchangedSystemId: String,
        systemId: String,
        year: String,
        documentDownloadInfo: StatisticalDocumentDownloadInfo
    ): InputStream? {
        // systemId comes first and exchangedSystemId second, and both are passed by position.
        return documentsRepository.migrateWeeklyReport(systemId,
            exchangedSystemId,
            weekNumber = documentDownloadInfo.documentId,
            year = year,
        )
    }

    private fun buildResult(): Result {
        // doWork validates a non-empty list before calling this, so totalCount is at least 1 and
        // the check comes down to downloadedCount > 0. For example, 3 of 5 gives success with
        // download_incomplete set to true, and 0 of 5 gives failure.
        return if (downloadedCount == this@StatisticalDocumentsDownloadWorker.totalCount || downloadedCount > 0) {
            // currentIndex > 1 once two or more names have been appended. That selects the
            // multiple-download notification.
            showDownloadCompleteNotification(appContext, fileNames.get() ?: "", currentIndex > 1)
            val outputData =
                Data.Builder().putBoolean("download_incomplete", downloadedCount != totalCount).build()
            Result.success(outputData)
        } else {
            Result.failure()
        }
    }

    override fun showDownloadCompleteNotification(
        context: Context,
        filesNames: String,
        multipleDownload: Boolean,
    ) = fileDownloader.showDownloadCompleteNotification(context, filesNames, multipleDownload)

    override fun writeToFile(
        context: Context,
        fileName: String,
        fileByteArray: ByteArray,
        mimeType: String,
    ) = fileDownloader.writeToFile(context, fileName, fileByteArray, mimeType)

    override fun writeToFileAndNotify(
        context: Context,
        fileName: String,
        fileByteArray: ByteArray,
        mimeType: String,
    ) = fileDownloader.writeToFileAndNotify(context, fileName, fileByteArray, mimeType)


    override suspend fun doWork(): Result {
        val isRelocatedSystem = inputData.getBoolean("is_exchanged_system", false)
        val exchangedSystemId = inputData.getString("exchanged_system_id")
        val systemId = inputData.getString("system_id")
        val year = inputData.getString("year")
        val documentsIds: Array<String>? =
            inputData.getStringArray("documents_list")

        // Set before validation and counted over every raw entry, including any that later parse
        // to null.
        totalCount = (documentsIds?.size ?: 0).toLong()

        // A relocated system also needs an exchanged id that is not blank, which is stricter than
        // the empty checks on the other fields.
        if (systemId.isNullOrEmpty()
            || year.isNullOrEmpty()
            || documentsIds.isNullOrEmpty()
            || isRelocatedSystem && (exchangedSystemId.isNullOrBlank())
        ) {
            return Result.failure()
        }

        val documentDownloadInfoJsonAdapter = createAdapter()

        // Moshi returns null for a JSON null literal and throws on malformed JSON. A throw ends
        // doWork.
        val documentsList = documentsIds.map {
            documentDownloadInfoJsonAdapter.fromJson(it)
        }

        for (document in documentsList) {
            // Skipped entries still count in totalCount, so the result is marked incomplete.
            if (document == null) continue
            val documentByteStream: InputStream? = if (isRelocatedSystem && exchangedSystemId != null && !exchangedSystemId.isBlank()){
                downloadExchangedDocument(exchangedSystemId, systemId, year, document)
            } else {
                downloadDocument(systemId, year, document)
            }
            // The whole stream is read into memory and then closed by use. The document counts
            // only when writeToFile returns true. The file name is passed without the ".csv"
            // suffix that the notification list adds.
            if (documentByteStream != null
                && writeToFile(
                    context = appContext,
                    fileName = document.fileName,
                    fileByteArray = documentByteStream.use { it.readBytes() },
                    MimeType.TEXT_CSV.type,
                )
            ) {
                downloadedCount += 1
                updateFileNames(document)
                // Progress reports the running number of successful downloads, not an index into
                // the list.
                val progress = workDataOf("download_progress" to downloadedCount)
                setProgress(progress)
            }
        }

        return buildResult()
    }

    /**
     * This is the JSON shape of each entry in "documents_list", with documentId and fileName as
     * fields.
     */
    data class StatisticalDocumentDownloadInfo(
        val documentId: String,
        val fileName: String,
    ) {

        companion object {
            /**
             * Uses documentFileName, or documentName when documentFileName is null.
             */
            fun fromDocumentInfo(documentInfo: DocumentInfo) = StatisticalDocumentDownloadInfo(
                documentId = documentInfo.documentId,
                fileName = documentInfo.documentFileName ?: documentInfo.documentName
            )
        }
    }

    companion object {

        /**
         * Builds a new reflection-based Moshi adapter on every call, and doWork calls it once per
         * run.
         */
        fun createAdapter(): JsonAdapter<StatisticalDocumentDownloadInfo> =
            Moshi.Builder()
                .add(KotlinJsonAdapterFactory())
                .build()
                .adapter(StatisticalDocumentDownloadInfo::class.java)

    }
}
