/*
 * Shows the dynamic tariff price settings as a bottom sheet bound to
 * DynamicTariffsSettingsViewModel through the layout's viewModel variable. On creation it sends a
 * screen analytics event. It turns the view model's OpenSettingsPageEvent into navigation to the
 * set-price dialog and hands every other navigation event to the base class.
 */
package com.bradefen.ui.dynamictariff.settings

import android.content.Context
import android.os.Bundle
import app.analytics.ScreenAnalyticsTracker
import app.ui.binding.DynamicTariffsSettingsBinding
import com.bradefen.BR
import com.bradefen.R
import dagger.hilt.android.AndroidEntryPoint
import de.ka.jamit.arch.base.BaseDialogFragment
import events.NavigationEvent
import navigation.navigate
import analytics.events.Screen

@AndroidEntryPoint
class DynamicTariffsSettingsDialogFragment :
    Hilt_DynamicTariffsSettingsDialogFragment<DynamicTariffsSettingsBinding, DynamicTariffsSettingsViewModel>(
        R.layout.fragment_electricity_price_settings,
        BR.viewModel,
        DynamicTariffsSettingsViewModel::class,
        BaseDialogFragment.DialogMode.BOTTOM_SHEET,
        true,
    ) {

    // Application
    private val appInitializer = ScreenAnalyticsTracker(Screen.ElectricityPriceSettingsDialog)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireContext() is valid here because onCreate runs after the fragment is attached;
        // calling it before attachment would throw.
        initAppContext(requireContext())
    }

    /**
     * Navigate to the price dialog when the settings page should be opened.
     */
    override fun onEvent(event: NavigationEvent) {
        when (event) {
            is DynamicTariffsSettingsViewModel.OpenSettingsPageEvent -> {
                // Passes canNavigateBack = 0, so the target dialog receives 0 instead of the
                // default -1.
                navigate(SettingsNavDirections.createSetPriceDialogAction(0), R.id.priceSettingsToSetPriceAction)
            }
            else -> super.onEvent(event)
        }
    }

    //region Application
    /**
     * Send the screen event for this dialog.
     */
    fun initAppContext(appContext: Context) {
        appInitializer.sendScreenEvent(appContext)
    }
    //endregion
}
