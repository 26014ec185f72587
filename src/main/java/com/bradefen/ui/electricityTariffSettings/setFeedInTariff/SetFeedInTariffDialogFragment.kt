/*
 * Shows the feed-in tariff editor as a bottom-sheet dialog bound to SetFeedInTariffViewModel. It
 * also acts as a SnackbarHost by exposing the snackbar from its own layout binding, and shows
 * error snackbars that the view model posts as navigation events.
 */
package com.bradefen.ui.electricityTariffSettings.setFeedInTariff

import analytics.events.Screen
import app.analytics.ScreenAnalyticsTracker
import app.ui.binding.FeedInTariffBinding
import com.bradefen.R
import com.bradefen.ui.popupcontent.CustomSnackbar
import dagger.hilt.android.AndroidEntryPoint
import de.ka.jamit.arch.base.BaseDialogFragment
import events.NavigationEvent
import host.SnackbarHost
import snackbar.ShowErrorSnackbarEvent

@AndroidEntryPoint
class SetFeedInTariffDialogFragment :
    Hilt_SetFeedInTariffDialogFragment<FeedInTariffBinding, SetFeedInTariffViewModel>(
        R.layout.fragment_set_feed_in_tariff_dialog,
        9,
        SetFeedInTariffViewModel::class,
        BaseDialogFragment.DialogMode.BOTTOM_SHEET,
        true
    ), SnackbarHost {

    override fun getSnackbar(): CustomSnackbar = bindingOf.snackbar
    /**
     * The base handling runs first. After that, only ShowErrorSnackbarEvent gets extra handling
     * here: its config is shown on the binding's snackbar. Any other event type is not touched
     * here.
     */
    override fun onEvent(event: NavigationEvent) {
        super.onEvent(event)
        when (event) {
            is ShowErrorSnackbarEvent -> snackbar.showSnackbar(event.config)
        }
    }

    private val settingsStore = ScreenAnalyticsTracker(Screen.SetFeedInTariffDialog)
}
