package com.bradefen.ui.documents.download

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import com.bradefen.ui.documents.DocumentsSession
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A document downloaded in the background: the worker the documents screens queue fetches it from
 * the backend, saves it among the downloads and tells the user in a notification.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DocumentsDownloadTest {

    private val session = DocumentsSession(""""/v1/documents/terms/content": "terms text"""")
    private val downloads = Robolectric.setupContentProvider(Downloads::class.java, MediaStore.AUTHORITY)

    @After
    fun stop() = session.stop()

    @Test
    fun `the worker saves the document among the downloads and notifies`() {
        shadowOf(session.context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val factory = object : WorkerFactory() {
            override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker =
                DocumentsDownloadWorker(appContext, workerParameters, session.documents)
        }
        WorkManager.initialize(session.context, Configuration.Builder().setWorkerFactory(factory).build())
        val request = OneTimeWorkRequestBuilder<DocumentsDownloadWorker>()
            .setInputData(Data.Builder().putString("document", DOCUMENT).build())
            .build()

        WorkManager.getInstance(session.context).enqueue(request)
        session.runUntil {
            WorkManager.getInstance(session.context).getWorkInfoById(request.id).get()?.state?.isFinished == true
        }

        assertEquals(WorkInfo.State.SUCCEEDED, WorkManager.getInstance(session.context).getWorkInfoById(request.id).get()!!.state)
        assertEquals(1, session.received("GET", "/v1/documents/terms/content").size)
        assertEquals("\"terms text\"", downloads.files.getValue("Terms of use").readText())
        val notifications = shadowOf(session.context.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals("Terms of use", notifications.single().extras.getCharSequence("android.bigText").toString())
    }

    /** The downloads collection of the media store, keeping each inserted file under its display name. */
    class Downloads : ContentProvider() {
        val files = mutableMapOf<String, File>()
        private val byUri = mutableMapOf<Uri, File>()

        override fun onCreate() = true

        override fun insert(uri: Uri, values: ContentValues?): Uri {
            val file = File.createTempFile("download", null)
            files[values!!.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)] = file
            return ContentUris.withAppendedId(uri, byUri.size.toLong()).also { byUri[it] = file }
        }

        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(byUri.getValue(uri), ParcelFileDescriptor.parseMode(mode))

        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 1
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?) = null
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
        override fun getType(uri: Uri): String? = null
    }

    companion object {
        /** A document as the documents screens hand it to the worker. */
        const val DOCUMENT = """{"documentId": "terms", "documentName": "Terms of use", "deletable": false,
            "mimeType": "APPLICATION_PDF", "documentSizeInKilobytes": 120, "creationDate": "2024-01-15T08:00:00Z"}"""
    }
}
