/*
 * Lists general documents with the fragment_base_documents layout backed by
 * GeneralDocumentsViewModel and sends a screen event in each onCreate. A retry from the list asks
 * the view model to reload, and a DocumentSelectedEvent from the view model navigates to the
 * open-document screen carrying the selected DocumentInfo.
 */
package com.bradefen.ui.documents.details.type.standard.general

import analytics.events.Screen
import android.content.Context
import android.os.Bundle
import app.analytics.ScreenAnalyticsTracker
import app.binding.adapters.RetryListener
import app.ui.binding.RecyclerListBinding
import com.bradefen.BR
import com.bradefen.R
import com.bradefen.ui.documents.details.DocumentsBaseViewModel
import dagger.hilt.android.AndroidEntryPoint
import events.NavigationEvent
import navigation.navigate

@AndroidEntryPoint
class GeneralDocumentsFragment :
    Hilt_GeneralDocumentsFragment<RecyclerListBinding, GeneralDocumentsViewModel>(
        R.layout.fragment_base_documents,
        BR.viewModel,
        GeneralDocumentsViewModel::class
    ), RetryListener {

    private val appContextHelper = ScreenAnalyticsTracker(
        Screen.GeneralDocumentsScreen
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        attachContext(requireContext())
    }

    override fun onRetry() {
        viewModel.reloadDocuments()
    }

    override fun onEvent(event: NavigationEvent) {
        // The base handler runs first so that other navigation events keep their shared handling;
        // document selection is only added on top.
        super.onEvent(event)
        if (event is DocumentsBaseViewModel.DocumentSelectedEvent) {
            // Only documentInfo is passed, so OpenDocumentFragmentArgs ends up with
            // isGoodwillPayment false for documents opened from this list.
            navigate(
                GeneralDocumentsFragmentDirections.toOpenDocument(event.documentInfo),
                R.id.generalDocumentsFragment
            )
        }
    }

    fun attachContext(appContext: Context) {
        appContextHelper.sendScreenEvent(appContext)
    }
}
