/*
 * Shows the savings formula settings screen, binding its layout to SavingsFormulaSettingsViewModel
 * through a Hilt-injected base class, and sends a screen analytics event when created.
 */
package com.bradefen.ui.settings.items.monitor.savingsFormulas

import app.analytics.ScreenAnalyticsTracker
import android.content.Context
import android.os.Bundle
import app.ui.binding.SavingsFormulaSettingsBinding
import dagger.hilt.android.AndroidEntryPoint
import analytics.events.Screen
import com.bradefen.R

@AndroidEntryPoint
class SavingsFormulasSettingsFragment : Hilt_SavingsFormulasSettingsFragment<SavingsFormulaSettingsBinding, SavingsFormulaSettingsViewModel>(
    R.layout.fragment_savings_formula_settings, 9, SavingsFormulaSettingsViewModel::class
) {

    /**
     * The tracker is fixed to the savings formulas screen; each call to trackScreen sends one
     * event for that screen.
     */
    private val screenAnalyticsTracker = ScreenAnalyticsTracker(Screen.SavingsFormulasSettingsScreen)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackScreen(requireContext())
    }

    fun trackScreen(appContext: Context) {
        screenAnalyticsTracker.sendScreenEvent(appContext)
    }
}
