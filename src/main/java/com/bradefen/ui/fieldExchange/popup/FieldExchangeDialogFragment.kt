package com.bradefen.ui.fieldExchange.popup

import android.content.Context
import android.os.Bundle
import analytics.events.Screen
import androidx.navigation.fragment.findNavController
import app.analytics.ScreenAnalyticsTracker
import app.ui.binding.FragmentFieldExchangePopupBinding
import com.bradefen.R
import dagger.hilt.android.AndroidEntryPoint
import de.ka.jamit.arch.base.BaseDialogFragment
import com.bradefen.BR
import events.NavigationEvent

/**
 * cancelable = false means the sheet is not dismissed by back or an outside tap; it closes through
 * the events below.
 */
@AndroidEntryPoint
class FieldExchangeDialogFragment : Hilt_FieldExchangeDialogFragment<FragmentFieldExchangePopupBinding, FieldExchangeDialogViewModel>(
    R.layout.fragment_field_exchange_popup,
    BR.viewModel,
    FieldExchangeDialogViewModel::class,
    BaseDialogFragment.DialogMode.BOTTOM_SHEET,
    false) {

    private val logger = ScreenAnalyticsTracker(Screen.FieldExchangePopup)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initLogger(requireContext())
    }

    override fun onEvent(event: NavigationEvent) {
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
    class ShowDetails(val systemId: String) : NavigationEvent()

    /**Event fired in [FieldExchangeDialogViewModel.checkAvailability] when not exactly one field exchange is available**/
    object NoExchangeAvailable : NavigationEvent()

    /**Initializes the custom Logger [logger]
     * @param appContext [Context] passed to the logger**/
    private fun initLogger(appContext: Context) {
        logger.sendScreenEvent(appContext)
    }
}
