package com.bradefen.ui.documents.details.type.standard

import android.app.Application
import app.documents.DeleteDocumentsResult
import app.documents.DeleteDocumentsUseCase
import app.documents.GetDocumentsResult
import app.documents.GetPersonalDocumentsUseCase
import com.bradefen.ui.documents.DocumentsSession
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A deletion the backend refuses in part gives the partial result (the screen test, DocumentsTest, deletes in full). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StandardDocumentsTest {

    /**
     * Only the photo's deletion is given as succeeding; the invoice has no DELETE entry.
     */
    private val session = DocumentsSession(
        """"/v1/systems/1001/documents": [$INVOICE, $PHOTO],
           "DELETE /v1/velvenor/documents/photo-2": true"""
    )

    @After
    fun stop() = session.stop()

    /**
     * Any result other than Success fails the test with a cast error.
     */
    private fun documents(result: GetDocumentsResult) = (result as GetDocumentsResult.Success).documents

    @Test
    fun `a document the backend refuses to delete gives the partial result`() {
        // Loads the systems through the same repository the personal-documents use case reads.
        session.await { session.systems.getCachedSystems(Duration.ZERO) }
        val personal = documents(session.await { GetPersonalDocumentsUseCase(session.systems, session.documents)() })

        val deleted = session.await { DeleteDocumentsUseCase(session.documents)(personal) }

        assertEquals(DeleteDocumentsResult.NotAllDeleted, deleted)
        // The invoice's DELETE must still have been sent, so the partial result is not a skipped
        // request.
        assertTrue(session.received("DELETE", "/v1/velvenor/documents/invoice-1").isNotEmpty())
    }

    companion object {
        /**
         * Unlike the screen test's copies, these documents also carry a null lastDownloadDate.
         */
        const val INVOICE = """{"documentName": "Invoice", "documentDescription": "", "mimeType": "application/pdf",
            "documentId": "invoice-1", "deletable": false, "documentSizeInKilobytes": 80, "creationDate": "2024-03-01T10:00:00Z",
            "lastDownloadDate": null}"""
        const val PHOTO = """{"documentName": "Installation photo", "documentDescription": "", "mimeType": "image/jpeg",
            "documentId": "photo-2", "deletable": true, "documentSizeInKilobytes": 900, "creationDate": "2024-02-01T10:00:00Z",
            "lastDownloadDate": null}"""
    }
}
