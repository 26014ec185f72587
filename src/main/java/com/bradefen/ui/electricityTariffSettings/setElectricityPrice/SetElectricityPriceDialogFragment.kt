/*
 * Hosts the electricity price form as a bottom-sheet dialog and passes its lifecycle on to
 * SetElectricityPriceViewModel. When the view is created, the integer navigation argument becomes
 * an optional back-navigation flag, and passing it also starts the view model's loading. Back
 * presses are always consumed here and handed to the view model, which decides how the dialog
 * ends. On dismissal the view model first clears its cache if needed. View-model events either
 * show an error snackbar or, for the dismiss event, navigate toward the settings screen.
 */
package com.bradefen.ui.electricityTariffSettings.setElectricityPrice

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import app.analytics.ScreenAnalyticsTracker
import app.ui.binding.AbstractSetElectricityPriceBinding
import com.bradefen.R
import com.bradefen.ui.electricityTariffSettings.ElectricityTariffSettingsBaseViewModel
import com.bradefen.ui.popupcontent.CustomSnackbar
import de.ka.jamit.arch.base.BaseDialogFragment
import events.NavigationEvent
import navigation.navigate
import analytics.events.Screen
import snackbar.ShowErrorSnackbarEvent
import host.SnackbarHost

class SetElectricityPriceDialogFragment :
    Hilt_SetElectricityPriceDialogFragment<AbstractSetElectricityPriceBinding, SetElectricityPriceViewModel>(
        R.layout.fragment_set_electricity_price_dialog,
        9,
        SetElectricityPriceViewModel::class,
        BaseDialogFragment.DialogMode.BOTTOM_SHEET,
        true
    ),
    SnackbarHost {

    private val bindingProvider = ScreenAnalyticsTracker(
        Screen.SetElectricityPriceDialog
    )

    val args: SetElectricityPriceDialogFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 0 = false, 1 = true, any other value = not set
        viewModel.updateCanNavigateBack(
            when (args.canNavigateBack) {
                0 -> false
                1 -> true
                else -> null
            }
        )
    }

    override fun onEvent(event: NavigationEvent) {
        super.onEvent(event)
        when (event) {
            is ShowErrorSnackbarEvent -> snackbar.showSnackbar(event.config)
            ElectricityTariffSettingsBaseViewModel.DismissEvent -> showErrorMessage()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        viewModel.clearCacheIfNeeded()
        super.onDismiss(dialog)
    }

    /**
     * Returning true claims every back press, leaving the choice of dismiss behaviour to the view
     * model.
     */
    override fun canHandleBack(): Boolean {
        viewModel.onDismissRequested()
        return true
    }

    override fun getSnackbar(): CustomSnackbar = bindingOf.snackbar

    private fun showErrorMessage() {
        val direction = SetElectricityPriceDialogFragmentDirections.getSetElectricityPriceAction()
        navigate(direction, R.id.settingsFragment)
    }
}
