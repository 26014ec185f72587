/*
 * Builds the document category list and reports row clicks as OpenDocumentsEvent for
 * DocumentsTypesFragment. A coroutine in viewModelScope assembles general, personal and
 * statistical rows. It appends the exchanged-system row only when HasExchangedSystemIdUseCase
 * returns true, then fills the adapter in one replaceItems call. Error and loading state handling
 * is delegated to LoadingStateDelegate.
 */
package com.bradefen.ui.documents

import app.adapters.DividerItemDecoration
import app.adapters.ObservableListAdapter
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.viewModelScope
import app.base.BaseBindingViewModel
import app.base.EventProvider
import com.bradefen.R
import com.bradefen.ui.documents.DocumentType.GENERAL
import com.bradefen.ui.documents.DocumentType.PERSONAL
import com.bradefen.ui.documents.DocumentType.STATISTICAL
import com.bradefen.ui.documents.DocumentType.STATISTICAL_EXCHANGED_SYSTEM
import dagger.hilt.android.lifecycle.HiltViewModel
import de.ka.jamit.arch.base.BaseViewModel
import events.NavigationEvent
import javax.inject.Inject
import kotlinx.coroutines.launch
import resources.ResourceProvider
import app.ui.state.ErrorStateHandler
import app.ui.state.LoadingStateDelegate
import documents.statistical.usecase.HasExchangedSystemIdUseCase

@HiltViewModel
class DocumentsTypesViewModel
    @Inject
    constructor(
        eventProvider: EventProvider,
        private val resProvider: ResourceProvider,
        val hasExchangedSystemIdUseCase: HasExchangedSystemIdUseCase,
    ) : BaseViewModel(eventProvider),
        ErrorStateHandler by LoadingStateDelegate(resProvider, false) {
        // Empty until the init coroutine reaches replaceItems.
        val documentsItems = ObservableListAdapter<BaseBindingViewModel>()
        val itemSpacing = DividerItemDecoration(resProvider.getDrawable(R.drawable.item_decoration_16dp))
        private val flag = ObservableBoolean(false)

        init {
            viewModelScope.launch {
                val items =
                    mutableListOf(
                        DocumentTypeItem(
                            GENERAL,
                            ::openDocumentsDetails,
                        ),
                        DocumentTypeItem(
                            PERSONAL,
                            ::openDocumentsDetails,
                        ),
                        DocumentTypeItem(
                            STATISTICAL,
                            ::openDocumentsDetails,
                        ),
                    )

                // When present, the exchanged-system row always comes last: true gives four rows,
                // false gives three.
                if (hasExchangedSystemIdUseCase()) {
                    items.add(
                        DocumentTypeItem(
                            STATISTICAL_EXCHANGED_SYSTEM,
                            ::openDocumentsDetails,
                        ),
                    )
                }

                // Replaces the list in one call instead of adding rows one by one.
                documentsItems.replaceItems(items)
            }
        }

        // Each row receives this as a function reference, so every row click goes through
        // postEvent.
        private fun openDocumentsDetails(documentsType: DocumentType) {
            postEvent(OpenDocumentsEvent(documentsType))
        }

        // A NavigationEvent subclass, so DocumentsTypesFragment.onEvent receives it and matches it
        // with an is check.
        class OpenDocumentsEvent(
            val documentsType: DocumentType,
        ) : NavigationEvent()
    }
