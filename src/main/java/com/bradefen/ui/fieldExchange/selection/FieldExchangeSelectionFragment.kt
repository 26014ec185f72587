package com.bradefen.ui.fieldExchange.selection

import android.content.Context
import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import com.bradefen.BR
import events.Event
import unnamed.FragmentFieldExchangeSelectionBinding
import unnamed.Ids
import unnamed.Layouts
import unnamed.Logger
import unnamed.navigate

/**
 * No ViewModelPool is given, unlike the registration steps, so the base class default applies.
 */
@AndroidEntryPoint
class FieldExchangeSelectionFragment : Hilt_FieldExchangeSelectionFragment<FragmentFieldExchangeSelectionBinding, FieldExchangeSelectionViewModel>(Layouts.fragment_field_exchange_selection, BR.viewModel, FieldExchangeSelectionViewModel::class) {
    val logger = Logger("FieldExchangeChooserScreen")

    override fun G0(savedInstanceState: Bundle?) {
        super.G0(savedInstanceState)
        // requireContext throws if the fragment has no context yet.
        initLogger(requireContext())
    }

    override fun b1() {
        super.b1()
        // Reloads on every run of b1. A successful load replaces the whole list.
        viewModel.loadFieldExchanges()
    }

    override fun onEvent(event: Event) {
        super.onEvent(event)
        when (event) {
            is FieldExchangeSelectionViewModel.OpenFieldExchangeDetails -> {
                // Passes the chosen item's systemId to the details screen.
                navigate(FieldExchangeSelectionFragmentDirections.openFieldExchangeDetails(event.systemId), Ids.main_nav_host_fragment)
            }
        }
    }

    fun initLogger(appContext: Context) {
        logger.init(appContext)
    }
}
