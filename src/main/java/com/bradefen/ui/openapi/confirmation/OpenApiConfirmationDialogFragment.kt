/*
 * Bottom-sheet confirmation dialog that turns the view model's delete and cancel events into calls
 * to two callbacks set by the code that shows it.
 */
package com.bradefen.ui.openapi.confirmation

import com.bradefen.BR
import com.bradefen.R
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.ConfirmationBinding
import de.ka.jamit.arch.base.BaseDialogFragment
import events.NavigationEvent

@AndroidEntryPoint
class OpenApiConfirmationDialogFragment : Hilt_OpenApiConfirmationDialogFragment<ConfirmationBinding, OpenApiConfirmationViewModel>(
    R.layout.fragment_open_api_confirmation,
    BR.viewModel,
    OpenApiConfirmationViewModel::class,
    BaseDialogFragment.DialogMode.BOTTOM_SHEET,
    true
) {

    /**
     * Both callbacks must be assigned before the matching event arrives, or reading them throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onDeleteClick: () -> Unit
    lateinit var onCancelClick: () -> Unit

    override fun onEvent(event: NavigationEvent) {
        // Any other navigation event is ignored.
        when (event) {
            OpenApiConfirmationViewModel.DeleteItemEvent -> {
                onDeleteClick()
            }

            OpenApiConfirmationViewModel.CancelEvent -> {
                onCancelClick()
            }
        }
    }
}
