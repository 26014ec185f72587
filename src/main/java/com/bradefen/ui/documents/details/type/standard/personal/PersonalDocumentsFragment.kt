/*
 * Shows the personal documents list screen, using the shared documents layout and binding it to
 * PersonalDocumentsViewModel. It reports a screen view to analytics when created and asks the view
 * model to reload when a retry is requested. When the view model reports a selected document, it
 * navigates to the open-document destination and passes that document along.
 */
package com.bradefen.ui.documents.details.type.standard.personal

import app.binding.adapters.RetryListener
import analytics.events.Screen
import android.content.Context
import android.os.Bundle
import app.ui.binding.RecyclerListBinding
import com.bradefen.BR
import com.bradefen.R
import com.bradefen.ui.documents.details.DocumentsBaseViewModel
import dagger.hilt.android.AndroidEntryPoint
import events.NavigationEvent
import navigation.navigate
import app.analytics.ScreenAnalyticsTracker

@AndroidEntryPoint
class PersonalDocumentsFragment :
    Hilt_PersonalDocumentsFragment<RecyclerListBinding, PersonalDocumentsViewModel>(
        R.layout.fragment_base_documents,
        BR.viewModel,
        PersonalDocumentsViewModel::class
    ), RetryListener {

    private val screenAnalyticsTracker = ScreenAnalyticsTracker(Screen.PersonalDocumentsScreen)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val appContext = requireContext()
        // The screen event is sent on every onCreate, so it is sent again whenever the fragment is
        // recreated.
        setAppContext(appContext)
    }

    override fun onRetry() {
        viewModel.reloadDocuments()
    }

    override fun onEvent(event: NavigationEvent) {
        // The base class handles the event first, and only a document selection gets extra
        // handling here.
        super.onEvent(event)

        when (event) {
            is DocumentsBaseViewModel.DocumentSelectedEvent -> {
                // The second argument is this fragment's own destination id.
                navigate(
                    PersonalDocumentsFragmentDirections.actionToOpenDocument(event.documentInfo),
                    R.id.personalDocumentsFragment,
                )
            }
        }
    }

    fun setAppContext(appContext: Context) {
        screenAnalyticsTracker.sendScreenEvent(appContext)
    }
}
