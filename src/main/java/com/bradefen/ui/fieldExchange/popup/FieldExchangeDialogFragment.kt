package com.bradefen.ui.fieldExchange.popup

import android.content.Context
import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.bradefen.R
import dagger.hilt.android.AndroidEntryPoint
import de.ka.jamit.arch.base.BaseDialogFragment
import com.bradefen.BR
import unnamed.FragmentFieldExchangePopupBinding
import unnamed.ScreenLogger
import events.UiEvent

/**
 * cancelable = false means the sheet is not dismissed by back or an outside tap; it closes through
 * the events below.
 */
@AndroidEntryPoint
class FieldExchangeDialogFragment : BaseDialogFragment<FragmentFieldExchangePopupBinding, FieldExchangeDialogViewModel>(
    layoutRes = R.layout.fragment_field_exchange_popup,
    bindingVariable = BR.viewModel,
    viewModelClass = FieldExchangeDialogViewModel::class,
    style = BaseDialogFragment.DialogStyle.BOTTOM_SHEET,
    cancelable = false) {

    private val logger = ScreenLogger("FieldExchangePopup")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initLogger(requireContext())
    }

    override fun onEvent(event: UiEvent) {
        when (event) {
            NoExchangeAvailable -> {
                // The dialog is dismissed before navigating, so it is already gone when the
                // destination opens.
                dismiss()
                // Both zero and several exchanges lead here.
                findNavController().navigate(FieldExchangeDialogFragmentDirections.actionToFieldExchangeOverview())
            }
            is ShowDetails -> {
                dismiss()
                findNavController().navigate(FieldExchangeDialogFragmentDirections.actionToFieldExchangeDetails(event.systemId))
            }
        }
        // The base handling runs after the navigation events have been handled.
        super.onEvent(event)
    }

    /**Event fired in [FieldExchangeDialogViewModel.checkAvailability] when exactly one field exchange is available
     * @param systemId ID of the system needed for opening the [FieldExchangeDetailsFragment]
     * **/
    class ShowDetails(val systemId: String) : UiEvent()

    /**Event fired in [FieldExchangeDialogViewModel.checkAvailability] when not exactly one field exchange is available**/
    object NoExchangeAvailable : UiEvent()

    /**Initializes the custom Logger [logger]
     * @param appContext [Context] passed to the logger**/
    private fun initLogger(appContext: Context) {
        logger.init(appContext)
    }
}
