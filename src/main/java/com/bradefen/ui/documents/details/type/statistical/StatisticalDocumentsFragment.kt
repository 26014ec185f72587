/*
 * Shows the statistical documents screen bound to StatisticalDocumentsViewModel and reloads that
 * view model's documents whenever a RefreshListener refresh arrives. During I0, after the base
 * call, it attaches the fragment's context to a ContextHelper built for StatisticalDocuments.
 */
package com.bradefen.ui.documents.details.type.statistical

import binding.StatisticalDocumentsBinding
import screens.ContextHelpers
import helpers.ContextHelper
import listeners.RefreshListener
import android.content.Context
import android.os.Bundle
import com.bradefen.R

class StatisticalDocumentsFragment : Hilt_StatisticalDocumentsFragment<StatisticalDocumentsBinding, StatisticalDocumentsViewModel>(
        R.layout.statistical_documents,
        // data binding variable id of the view model
        10,
        StatisticalDocumentsViewModel::class
), RefreshListener {
    private val contextHelper = ContextHelper(ContextHelpers.StatisticalDocuments)

    override fun I0(savedInstanceState: Bundle?) {
        super.I0(savedInstanceState)
        // requireContext throws if the fragment is not attached at this point.
        attachContext(requireContext())
    }

    override fun onRefresh() {
        // The reload itself lives in the view model; the fragment only forwards the refresh.
        getViewModel().reloadDocuments()
    }

    fun attachContext(appContext: Context) {
        contextHelper.attach(appContext)
    }
}
