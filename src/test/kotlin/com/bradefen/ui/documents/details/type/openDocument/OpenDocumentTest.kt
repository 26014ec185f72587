package com.bradefen.ui.documents.details.type.openDocument

import android.app.Application
import app.binding.adapters.TemporaryDocumentStore
import app.documents.DocumentDownloader
import app.documents.DocumentFileResult
import com.bradefen.ui.documents.DocumentsSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Opening a document: its content is downloaded from the backend into the temporary file that the
 * reader's view model opens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OpenDocumentTest {

    private val session = DocumentsSession(""""/v1/velvenor/documents/terms/content": "terms text"""")

    @After
    fun stop() = session.stop()

    @Test
    fun `the document is downloaded into the file the reader opens`() {
        val result = DocumentDownloader(TemporaryDocumentStore(session.context), session.documents).downloadDocument("terms").blockingGet()

        assertEquals("\"terms text\"", (result as DocumentFileResult.Success).file.readText())
        assertEquals(1, session.received("GET", "/v1/velvenor/documents/terms/content").size)
    }
}
