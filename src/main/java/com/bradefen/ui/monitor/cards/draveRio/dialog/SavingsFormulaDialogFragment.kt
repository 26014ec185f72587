/*
 * Shows the savings formula view model's layout as a bottom-sheet dialog and turns tariff
 * navigation events into moves in the navigation graph. The analytics screen event is sent in each
 * onCreate, after the base class has run, so a recreated dialog reports again. Each event goes
 * first to the base class's onEvent and is then matched here against four event types from two
 * settings view models. Every match resolves through SavingsFormulaDialogDirections with the same
 * host container id.
 */
package com.bradefen.ui.monitor.cards.draveRio.dialog

import android.content.Context
import android.os.Bundle
import app.analytics.ScreenAnalyticsTracker
import com.bradefen.R
import com.bradefen.ui.electricityTariffSettings.ElectricityTariffSettingsViewModel
import com.bradefen.ui.settings.items.monitor.savingsFormulas.SavingsFormulaSettingsViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.SavingsFormulaDialogBinding
import de.ka.jamit.arch.base.BaseDialogFragment
import events.NavigationEvent
import navigation.navigate
import analytics.events.Screen

@AndroidEntryPoint
class SavingsFormulaDialogFragment :
    Hilt_SavingsFormulaDialogFragment<SavingsFormulaDialogBinding, SavingsFormulaDialogViewModel>(
        R.layout.fragment_savings_formula_dialog,
        9, // binding variable id of the view model
        SavingsFormulaDialogViewModel::class,
        BaseDialogFragment.DialogMode.BOTTOM_SHEET,
        true
    ) {

    private val theme = ScreenAnalyticsTracker(Screen.SavingsFormulaDialog)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyTheme(requireContext())
    }

    override fun onEvent(event: NavigationEvent) {
        // Any event not matched below gets no handling in this class beyond this super call.
        super.onEvent(event)
        // each direction is handed to the navigation helper together with the same view id
        when (event) {
            is SavingsFormulaSettingsViewModel.NavigateBackEvent -> {
                navigate(
                    SavingsFormulaDialogDirections.actionToTariffDetails(),
                    R.id.nav_host_container
                )
            }
            is ElectricityTariffSettingsViewModel.ShowPriceSettingsEvent -> {
                navigate(
                    SavingsFormulaDialogDirections.actionToTariffPrice(),
                    R.id.nav_host_container
                )
            }
            is ElectricityTariffSettingsViewModel.NavigateToTariffSelectionEvent -> {
                // No canNavigateBack value is passed, so the price dialog receives the default of
                // -1.
                navigate(
                    SavingsFormulaDialogDirections.actionToSetElectricityPrice(),
                    R.id.nav_host_container
                )
            }
            is ElectricityTariffSettingsViewModel.NavigateBackEvent -> {
                navigate(
                    SavingsFormulaDialogDirections.actionToTariffSettings(),
                    R.id.nav_host_container
                )
            }
        }
    }

    fun applyTheme(context: Context) {
        // Sends the analytics screen event for Screen.SavingsFormulaDialog, using the context that
        // onCreate takes from requireContext.
        theme.sendScreenEvent(context)
    }
}
