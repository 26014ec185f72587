/*
 * Shows the choice between fixed and variable tariff as a bottom sheet. When its view model posts
 * ProceedToTariffDialogEvent, it navigates from electricityTariffSettingsFragment to the feed-in
 * tariff dialog. On dismiss it calls clearCacheIfNeeded. The view model's onNextButtonClicked
 * turns this clearing off before it proceeds.
 */
package com.bradefen.ui.electricityTariffSettings.tariffTypeSelection

import androidx.navigation.NavOptions
import android.content.DialogInterface
import app.ui.binding.TariffTypeSelectionBinding
import com.bradefen.R
import com.bradefen.ui.electricityTariffSettings.ElectricityTariffSettingsBaseViewModel
import dagger.hilt.android.AndroidEntryPoint
import de.ka.jamit.arch.base.BaseDialogFragment
import events.NavigationEvent
import navigation.navigate

@AndroidEntryPoint
class TariffTypeSelectionBottomSheetDialogFragment :
    Hilt_TariffTypeSelectionBottomSheetDialogFragment<TariffTypeSelectionBinding, TariffTypeSelectionViewModel>(
        R.layout.fragment_tariff_type_selection,
        9,
        TariffTypeSelectionViewModel::class,
        BaseDialogFragment.DialogMode.BOTTOM_SHEET,
        true
    ) {

    override fun onEvent(event: NavigationEvent) {
        super.onEvent(event)
        when (event) {
            ElectricityTariffSettingsBaseViewModel.ProceedToTariffDialogEvent -> {
                showTariffTypeSelection()
            }
        }
    }

    private fun showTariffTypeSelection() {
        navigate(
            TariffTypeSelectionNavigation.getNavigation(),
            R.id.electricityTariffSettingsFragment,
            NavOptions.Builder().apply {
                // Inclusive popUpTo removes any setFeedInTariffDialogFragment already on the back
                // stack, so proceeding again does not stack copies of it.
                setPopUpTo(R.id.setFeedInTariffDialogFragment, true)
            }.build()
        )
    }

    override fun onDismiss(dialog: DialogInterface) {
        // This runs on every dismissal. Whether anything is cleared depends on the flag that
        // onNextButtonClicked sets through setClearCacheOnDismiss.
        viewModel.clearCacheIfNeeded()
        super.onDismiss(dialog)
    }
}
