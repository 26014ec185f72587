/*
 * Hosts the dynamic tariffs screen, bound to DynamicTariffsViewModel. It sends a screen analytics
 * event when created. It turns the view model's OpenSettingsEvent into navigation to the settings
 * destination and passes every other navigation event to the base class.
 */
package com.bradefen.ui.dynamictariff

import analytics.events.Screen
import android.content.Context
import android.os.Bundle
import app.ui.binding.DynamicTariffsBinding
import com.bradefen.R
import app.base.NavigationScope
import events.NavigationEvent
import navigation.navigate
import app.analytics.ScreenAnalyticsTracker

class DynamicTariffsFragment :
    Hilt_DynamicTariffsFragment<DynamicTariffsBinding, DynamicTariffsViewModel>(
        R.layout.fragment_electricity_price_history,
        9,
        DynamicTariffsViewModel::class,
        NavigationScope.CURRENT_FRAGMENT
    ) {

    private val screenTracker = ScreenAnalyticsTracker(Screen.ElectricityPriceHistoryScreen)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val appContext = requireContext()
        this.trackContext(appContext)
    }

    /**
     * navigate receives the settings action along with this fragment's own destination id.
     */
    override fun onEvent(event: NavigationEvent) {
        when (event) {
            is DynamicTariffsViewModel.OpenSettingsEvent -> navigate(
                DynamicTariffsNavigation.getNavigationAction(),
                R.id.dynamicTariffsFragment
            )

            else -> super.onEvent(event)
        }
    }

    fun trackContext(appContext: Context) = this.screenTracker.sendScreenEvent(appContext)
}
