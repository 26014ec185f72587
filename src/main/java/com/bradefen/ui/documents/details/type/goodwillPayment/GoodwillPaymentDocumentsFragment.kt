package com.bradefen.ui.documents.details.type.goodwillPayment

import android.content.Context
import android.os.Bundle
import android.view.View
import com.bradefen.ui.documents.details.DocumentsBaseViewModel
import unnamed.BindingIds
import unnamed.FragmentGoodwillPaymentDocumentsBinding
import unnamed.GoodwillPaymentDocumentsFragmentArgs
import unnamed.Ids
import unnamed.Layouts
import unnamed.LazyNavArguments
import unnamed.NavigationCommand
import unnamed.NavigationUtils
import app.binding.adapters.RetryListener
import unnamed.ScreenLogger
import events.UiEvent

/**
 * Shows the documents of a goodwill payment.
 */
class GoodwillPaymentDocumentsFragment : Hilt_GoodwillPaymentDocumentsFragment<FragmentGoodwillPaymentDocumentsBinding, GoodwillPaymentDocumentsViewModel>(
    Layouts.fragment_goodwill_payment_documents,
    BindingIds.viewModel,
    GoodwillPaymentDocumentsViewModel::class
), RetryListener {
    private val logger = ScreenLogger("GoodwillPaymentsDocumentScreen")
    /**
     * The arguments are read on first access, which throws if the fragment was created without
     * arguments.
     */
    private val navArgs by LazyNavArguments(GoodwillPaymentDocumentsFragmentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logs the screen once per fragment creation, not once per view creation.
        initLogger(requireContext())
    }

    /**
     * A retry uses the same path as pull-to-refresh.
     */
    override fun onRetry() {
        viewModel.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on every view creation, so returning to the fragment loads the documents
        // again.
        viewModel.onArgsReceived(getArgs())
    }

    override fun onEvent(event: UiEvent) {
        super.onEvent(event)
        when (event) {
            is DocumentsBaseViewModel.OpenDocumentDetailEvent -> {
                // Navigates on the main host, not this fragment's own controller, so the details
                // screen replaces the whole content.
                NavigationUtils.navigate(
                    this,
                    NavigationCommand(GoodwillPaymentDocumentsFragmentDirections.actionToDocumentDetails(event.documentInfo)),
                    Ids.main_nav_host_fragment
                )
            }

            else -> {}
        }
    }

    override fun getArgs(): GoodwillPaymentDocumentsFragmentArgs {
        return navArgs
    }

    override fun initLogger(appContext: Context) {
        logger.log(appContext)
    }
}
