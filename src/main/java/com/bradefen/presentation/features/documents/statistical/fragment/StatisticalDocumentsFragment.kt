/*
 * Shows statistical documents. On creation it reports a screen view, reads the exchanged-system
 * flag from the fragment arguments and asks the view model to show documents for that flag. A
 * retry asks the view model to refresh its data.
 */
package com.bradefen.presentation.features.documents.statistical.fragment

import android.content.Context
import android.os.Bundle
import analytics.events.Screen
import app.analytics.ScreenAnalyticsTracker
import app.binding.adapters.RetryListener
import app.ui.binding.StatisticalDocumentsBinding
import com.bradefen.presentation.features.documents.statistical.viewmodel.StatisticalDocumentsViewModel
import dagger.hilt.android.AndroidEntryPoint
import com.bradefen.R

@AndroidEntryPoint
class StatisticalDocumentsFragment :
    // 9 is the data binding variable id
    Hilt_StatisticalDocumentsFragment<StatisticalDocumentsBinding, StatisticalDocumentsViewModel>(R.layout.fragment_statistical_documents, 9, StatisticalDocumentsViewModel::class),
    RetryListener {

    private val screenTracker = ScreenAnalyticsTracker(Screen.StatisticalDocumentsScreen)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val context = requireContext()
        trackScreen(context)
        // If the fragment has no arguments, the flag falls back to false, the same default
        // fromBundle uses when the key is absent, so showDocuments always gets a value.
        val isExchangedState = arguments?.let { StatisticalDocumentsFragmentArgs.fromBundle(it).isExchangedSystem } ?: false
        viewModel.showDocuments(isExchangedState)
    }

    /**
     * Retry reloads through refreshData instead of calling showDocuments again, so the flag read
     * in onCreate is not read again here.
     */
    override fun onRetry() {
        viewModel.refreshData()
    }

    fun trackScreen(appContext: Context) {
        screenTracker.sendScreenEvent(appContext)
    }
}
