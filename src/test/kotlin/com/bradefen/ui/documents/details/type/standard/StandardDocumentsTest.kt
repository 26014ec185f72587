package com.bradefen.ui.documents.details.type.standard

import android.app.Application
import app.documents.DeleteDocumentsResult
import app.documents.DeleteDocumentsUseCase
import app.documents.GetDocumentsResult
import app.documents.GetGeneralDocumentsUseCase
import app.documents.GetPersonalDocumentsUseCase
import app.documents.SendDocumentsViaEmailUseCase
import com.bradefen.ui.documents.DocumentsSession
import java.time.Duration
import mime.MimeType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * General and personal documents as their screens' view models load, send and delete them, through
 * the use cases the component gives them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StandardDocumentsTest {

    private val session = DocumentsSession(
        """"/v1/documents": [$TERMS], "/v1/systems/1001/documents": [$INVOICE, $PHOTO],
           "DELETE /v1/velvenor/documents/photo-2": true"""
    )

    @After
    fun stop() = session.stop()

    private fun documents(result: GetDocumentsResult) = (result as GetDocumentsResult.Success).documents

    @Test
    fun `general documents come from the backend`() {
        val general = documents(session.await { GetGeneralDocumentsUseCase(session.documents)() })

        assertEquals(listOf("Terms of use"), general.map { it.documentName })
        assertEquals(MimeType.APPLICATION_PDF, general.single().mimeType)
    }

    @Test
    fun `personal documents of the selected system are sent by mail and deleted`() {
        session.await { session.systems.getCachedSystems(Duration.ZERO) }
        val personal = documents(session.await { GetPersonalDocumentsUseCase(session.systems, session.documents)() })
        assertEquals(listOf("invoice-1", "photo-2"), personal.map { it.documentId })

        val sent = session.await { SendDocumentsViaEmailUseCase(session.systems, session.documents)(personal) }
        assertEquals(SendDocumentsViaEmailUseCase.Result.Success, sent)
        val request = session.received("POST", "/v1/systems/1001/documents/send").single().json().asJsonArray
        assertEquals("invoice-1", request[0].asJsonObject["documentId"].asString)
        assertEquals("image/jpeg", request[1].asJsonObject["mimeType"].asString)

        val deleted = session.await { DeleteDocumentsUseCase(session.documents)(personal.filter { it.deletable }) }
        assertEquals(DeleteDocumentsResult.Success, deleted)
        assertEquals(1, session.received("DELETE", "/v1/velvenor/documents/photo-2").size)
    }

    @Test
    fun `a document the backend refuses to delete gives the partial result`() {
        session.await { session.systems.getCachedSystems(Duration.ZERO) }
        val personal = documents(session.await { GetPersonalDocumentsUseCase(session.systems, session.documents)() })

        val deleted = session.await { DeleteDocumentsUseCase(session.documents)(personal) }

        assertEquals(DeleteDocumentsResult.NotAllDeleted, deleted)
        assertTrue(session.received("DELETE", "/v1/velvenor/documents/invoice-1").isNotEmpty())
    }

    companion object {
        const val TERMS = """{"documentName": "Terms of use", "documentDescription": "", "mimeType": "application/pdf",
            "documentId": "terms", "deletable": false, "documentSizeInKilobytes": 120, "creationDate": "2024-01-15T08:00:00Z",
            "lastDownloadDate": null}"""
        const val INVOICE = """{"documentName": "Invoice", "documentDescription": "", "mimeType": "application/pdf",
            "documentId": "invoice-1", "deletable": false, "documentSizeInKilobytes": 80, "creationDate": "2024-03-01T10:00:00Z",
            "lastDownloadDate": null}"""
        const val PHOTO = """{"documentName": "Installation photo", "documentDescription": "", "mimeType": "image/jpeg",
            "documentId": "photo-2", "deletable": true, "documentSizeInKilobytes": 900, "creationDate": "2024-02-01T10:00:00Z",
            "lastDownloadDate": null}"""
    }
}
