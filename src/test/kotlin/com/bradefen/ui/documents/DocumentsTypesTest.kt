package com.bradefen.ui.documents

import android.app.Application
import app.base.DefaultEventProvider
import documents.statistical.usecase.HasExchangedSystemIdUseCase
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DocumentsTypesTest {

    private val session = DocumentsSession(DocumentsSession.EXCHANGED)

    @After
    fun stop() = session.stop()

    @Test
    fun `the categories list the exchanged system's statistics last and a row opens its documents`() {
        session.await { session.systems.getCachedSystems(Duration.ZERO) }
        val viewModel = DocumentsTypesViewModel(DefaultEventProvider(), session.resources, HasExchangedSystemIdUseCase(session.systems))
        val events = session.events(viewModel)
        session.runUntil { viewModel.documentsItems.itemCount > 0 }

        val rows = viewModel.documentsItems.items.map { it as DocumentTypeItem }
        assertEquals(4, rows.size)
        rows.last().onClick()
        session.runUntil { events.isNotEmpty() }
        assertEquals(DocumentType.STATISTICAL_EXCHANGED_SYSTEM, (events.single() as DocumentsTypesViewModel.OpenDocumentsEvent).documentsType)
        assertEquals(1, session.received("GET", "/v1/systems/1001/technical-data").size)
    }
}
