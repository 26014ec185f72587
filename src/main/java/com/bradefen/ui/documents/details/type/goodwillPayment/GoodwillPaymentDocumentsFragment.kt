/*
 * Screen listing a goodwill payment's documents. Creation sends a screen analytics event. Once the
 * view exists, the navigation arguments go to the view model, which resolves the system id and
 * loads. Retry triggers a refresh. A document selection event from the view model navigates to the
 * document details.
 */
package com.bradefen.ui.documents.details.type.goodwillPayment

import android.content.Context
import android.os.Bundle
import android.view.View
import analytics.events.Screen
import androidx.navigation.NavArgsLazy
import app.analytics.ScreenAnalyticsTracker
import app.ui.binding.FragmentGoodwillPaymentDocumentsBinding
import com.bradefen.BR
import com.bradefen.R
import com.bradefen.ui.documents.details.DocumentsBaseViewModel
import app.binding.adapters.RetryListener
import events.NavigationEvent
import navigation.navigate

/**
 * Shows the documents of a goodwill payment.
 */
class GoodwillPaymentDocumentsFragment : Hilt_GoodwillPaymentDocumentsFragment<FragmentGoodwillPaymentDocumentsBinding, GoodwillPaymentDocumentsViewModel>(
    R.layout.fragment_goodwill_payment_documents,
    BR.viewModel,
    GoodwillPaymentDocumentsViewModel::class
), RetryListener {
    private val logger = ScreenAnalyticsTracker(Screen.GoodwillPaymentsDocumentScreen)
    /**
     * Read lazily on first access, in onViewCreated; throws if the fragment was created without an
     * arguments bundle.
     */
    private val navArgs by NavArgsLazy(GoodwillPaymentDocumentsFragmentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireContext does not throw here because the fragment is attached by onCreate.
        initLogger(requireContext())
    }

    override fun onRetry() {
        viewModel.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.onArgsReceived(getArgs())
    }

    override fun onEvent(event: NavigationEvent) {
        // The base class sees every event first; only document selection is handled here, and
        // other events are ignored.
        super.onEvent(event)
        when (event) {
            is DocumentsBaseViewModel.DocumentSelectedEvent -> {
                // The view's controller is tried first; the main host is the fallback.
                navigate(
                    GoodwillPaymentDocumentsFragmentDirections.actionToDocumentDetails(event.documentInfo),
                    R.id.main_nav_host_fragment
                )
            }

            else -> {}
        }
    }

    fun getArgs(): GoodwillPaymentDocumentsFragmentArgs {
        return navArgs
    }

    fun initLogger(appContext: Context) {
        logger.sendScreenEvent(appContext)
    }
}
