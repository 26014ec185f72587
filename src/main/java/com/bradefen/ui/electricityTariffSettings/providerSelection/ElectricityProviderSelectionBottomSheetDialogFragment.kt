/*
 * Shows provider selection as a bottom sheet and turns the view model's navigation events into
 * moves within the electricity tariff graph. A back press goes to onDismissRequested, which turns
 * off cache clearing and posts DismissEvent. The fragment then either moves to the next step or
 * asks the view model to clear the cache and close. ProceedToTariffDialogEvent opens the price
 * dialog. When the sheet finally dismisses, the view model drops cached settings only if its flag
 * is still on.
 */
package com.bradefen.ui.electricityTariffSettings.providerSelection

import android.content.DialogInterface
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import app.ui.binding.ElectricityProviderSelectionBinding
import com.bradefen.R
import com.bradefen.ui.electricityTariffSettings.ElectricityTariffSettingsBaseViewModel
import dagger.hilt.android.AndroidEntryPoint
import de.ka.jamit.arch.base.BaseDialogFragment
import events.NavigationEvent
import navigation.navigate

@AndroidEntryPoint
class ElectricityProviderSelectionBottomSheetDialogFragment :
    Hilt_ElectricityProviderSelectionBottomSheetDialogFragment<ElectricityProviderSelectionBinding, ElectricityProviderSelectionViewModel>(
        R.layout.fragment_electricity_provider_selection,
        9,
        ElectricityProviderSelectionViewModel::class,
        BaseDialogFragment.DialogMode.BOTTOM_SHEET,
        true,
    ) {
    /**
     * Pops up to this sheet inclusively, so the sheet leaves the back stack and back from the next
     * destination skips it.
     */
    private fun navigateTo(navDirections: NavDirections) {
        navigate(
            navDirections,
            R.id.electricity_tariff_graph,
            NavOptions.Builder().setPopUpTo(R.id.dialogFragmentElectricityProviderSelection, true).build(),
        )
    }

    private fun navigateToTariffDialog() {
        // Uses plain navigate without pop options, so this sheet stays on the back stack beneath
        // the price dialog.
        val navDirections = ElectricityProviderSelectionDirections.actionToPriceDialog()

        navigate(
            navDirections,
            R.id.electricity_tariff_graph,
        )
    }

    private fun navigateToPriceDialog() {
        // Uses the next-step action through navigateTo, so this sheet is popped.
        val navDirections = ElectricityProviderSelectionDirections.actionToNextStep()

        navigateTo(navDirections)
    }

    override fun canHandleBack(): Boolean {
        // Every back press goes through the view model, so the cache flag is off before
        // DismissEvent arrives here.
        viewModel.onDismissRequested()

        return true
    }

    override fun onEvent(event: NavigationEvent) {
        super.onEvent(event)
        when (event) {
            is ElectricityTariffSettingsBaseViewModel.DismissEvent -> {
                // This flag is set asynchronously in the view model's init. Until that finishes,
                // or for an Unknown tariff type, it reads false and the sheet clears the cache and
                // closes.
                if (viewModel.isFixedTariffSelected.get()) {
                    navigateToPriceDialog()
                } else {
                    viewModel.clearCacheAndClose()
                }
            }

            is ElectricityTariffSettingsBaseViewModel.ProceedToTariffDialogEvent -> navigateToTariffDialog()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs before super.onDismiss, while the view model is still reachable.
        viewModel.clearCacheIfNeeded()
        super.onDismiss(dialog)
    }
}
