/*
 * Shows the list of document categories and turns the view model's OpenDocumentsEvent into
 * navigation. On creation it sends a screen analytics event through ScreenAnalyticsTracker.
 * onEvent picks a direction for each DocumentType and navigates, passing
 * R.id.documentsTypesFragment along with it.
 */
package com.bradefen.ui.documents

import android.content.Context
import android.os.Bundle
import app.analytics.ScreenAnalyticsTracker
import app.ui.binding.DocumentsTypesBindingBase
import com.bradefen.R
import com.bradefen.ui.documents.DocumentType.GENERAL
import com.bradefen.ui.documents.DocumentType.PERSONAL
import com.bradefen.ui.documents.DocumentType.STATISTICAL
import com.bradefen.ui.documents.DocumentType.STATISTICAL_EXCHANGED_SYSTEM
import com.bradefen.ui.documents.DocumentsTypesViewModel.OpenDocumentsEvent
import dagger.hilt.android.AndroidEntryPoint
import events.NavigationEvent
import navigation.navigate
import analytics.events.Screen

@AndroidEntryPoint
class DocumentsTypesFragment :
    Hilt_DocumentsTypesFragment<DocumentsTypesBindingBase, DocumentsTypesViewModel>(
        R.layout.fragment_documents_types,
        // data binding variable id
        9,
        DocumentsTypesViewModel::class
    ) {
    /**
     * Analytics tracker for this screen; initNavigator is the only place that uses it.
     */
    private val navigator = ScreenAnalyticsTracker(Screen.DocumentsTypesScreen)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs on every fragment creation, so the screen event is sent again if the fragment is
        // recreated.
        initNavigator(requireContext())
    }

    override fun onEvent(event: NavigationEvent) {
        when (event) {
            is OpenDocumentsEvent -> {
                navigate(
                    when (event.documentsType) {
                        STATISTICAL -> DocumentsTypesFragmentDirections.actionStatisticalDocuments()
                        STATISTICAL_EXCHANGED_SYSTEM ->
                            DocumentsTypesFragmentDirections.actionStatisticalDocuments(isExchangedSystem = true)

                        PERSONAL -> DocumentsTypesFragmentDirections.actionPersonalDocuments()
                        GENERAL -> DocumentsTypesFragmentDirections.actionGeneralDocuments()
                    },
                    R.id.documentsTypesFragment,
                )
            }
        }
    }

    fun initNavigator(appContext: Context) = navigator.sendScreenEvent(appContext)
}
