/*
 * Hosts the electricity tariff settings screen and turns the view model's navigation events into
 * navigation actions. Each of the four event objects maps to one generated direction, navigated
 * with this fragment's destination id. The base class receives every event first through
 * super.onEvent.
 */
package com.bradefen.ui.electricityTariffSettings

import app.analytics.ScreenAnalyticsTracker
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.ElectricityTariffSettingsBinding2
import events.NavigationEvent
import navigation.navigate
import analytics.events.Screen
import com.bradefen.R

@AndroidEntryPoint
class ElectricityTariffSettingsFragment :
    Hilt_ElectricityTariffSettingsFragment<ElectricityTariffSettingsBinding2, ElectricityTariffSettingsViewModel>(
        R.layout.fragment_electricity_tariff_settings,
        9,
        ElectricityTariffSettingsViewModel::class
    ) {

    private val screenAnalyticsTracker = ScreenAnalyticsTracker(Screen.ElectricityTariffScreen)

    override fun onEvent(event: NavigationEvent) {
        // The base handler runs before the cases below, so it sees every event, including the four
        // handled here.
        super.onEvent(event)

        // There is no else branch, so any other event is handled only by the base class.
        when (event) {
            is ElectricityTariffSettingsViewModel.OpenSetPriceDialogEvent -> {
                // Set-price clicks lead to the price list action.
                navigate(
                    ElectricityTariffSettingsFragmentDirections.actionToPriceList(),
                    R.id.electricityTariffSettingsFragment
                )
            }

            is ElectricityTariffSettingsViewModel.ShowPriceSettingsEvent -> {
                navigate(
                    ElectricityTariffSettingsFragmentDirections.actionToTariffOverview(),
                    R.id.electricityTariffSettingsFragment
                )
            }

            is ElectricityTariffSettingsViewModel.NavigateToTariffSelectionEvent -> {
                // Tariff-selection events open the set-price dialog with canNavigateBack left at
                // its default of -1.
                navigate(
                    ElectricityTariffSettingsFragmentDirections.actionToSetPriceDialog(),
                    R.id.electricityTariffSettingsFragment
                )
            }

            is ElectricityTariffSettingsViewModel.NavigateBackEvent -> {
                // Back events go through the settings action.
                navigate(
                    ElectricityTariffSettingsFragmentDirections.actionToSettings(),
                    R.id.electricityTariffSettingsFragment
                )
            }
        }
    }
}
