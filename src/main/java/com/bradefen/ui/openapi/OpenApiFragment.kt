/*
 * Shows the Open API token screen for OpenApiViewModel and owns the delete confirmation dialog.
 * Item view models raise ConfirmDeleteDialog, which this fragment turns into a dialog wired to the
 * event's own delete and cancel callbacks. An EmptyEvent dismisses that dialog, and retries from
 * the layout go to the view model's reload.
 */
package com.bradefen.ui.openapi

import app.binding.adapters.RetryListener
import analytics.events.Screen
import app.ui.binding.OpenApiBinding
import com.bradefen.R
import com.bradefen.ui.openapi.confirmation.OpenApiConfirmationDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import de.ka.jamit.arch.base.BaseViewModel
import events.NavigationEvent
import ui.openapi.items.GrantedTokenItemViewModel.ConfirmDeleteDialog
import app.analytics.ScreenAnalyticsTracker

@AndroidEntryPoint
class OpenApiFragment :
    Hilt_OpenApiFragment<OpenApiBinding, OpenApiViewModel>(
        R.layout.fragment_open_api,
        9,
        OpenApiViewModel::class
    ), RetryListener {

    /**
     * Holds the most recently shown dialog so that an EmptyEvent can dismiss it; each new
     * ConfirmDeleteDialog replaces it.
     */
    private var confirmationDialog: OpenApiConfirmationDialogFragment? = null
    private val tokenAdapter = ScreenAnalyticsTracker(Screen.OpenApiScreen)

    private fun showSafetyDialog(safetyDialogEvent: ConfirmDeleteDialog) {
        val dialog = OpenApiConfirmationDialogFragment().apply {
            onDeleteClick = safetyDialogEvent.onDeleteClick
            onCancelClick = safetyDialogEvent.onCancelClick
        }
        confirmationDialog = dialog
        dialog.show(parentFragmentManager, "")
    }

    /**
     * Called through RetryListener; retryLoad resets the error and loading flags before it loads
     * again.
     */
    override fun onRetry() {
        viewModel.retryLoad()
    }

    override fun onEvent(event: NavigationEvent) {
        // Base handling runs first, then only EmptyEvent and ConfirmDeleteDialog get extra
        // handling here; other events pass through untouched.
        super.onEvent(event)
        when (event) {
            is BaseViewModel.EmptyEvent -> confirmationDialog?.dismiss()
            is ConfirmDeleteDialog -> showSafetyDialog(event)
        }
    }
}
