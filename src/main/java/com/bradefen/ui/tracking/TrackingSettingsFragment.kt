/*
 * Shows the tracking settings as a bottom-sheet dialog bound to TrackingSettingsViewModel. It
 * reports a screen event for Screen.TrackingScreen each time the fragment is created.
 */
package com.bradefen.ui.tracking

import android.content.Context
import android.os.Bundle
import analytics.events.Screen
import app.analytics.ScreenAnalyticsTracker
import app.ui.binding.TrackingSettingsBinding
import dagger.hilt.android.AndroidEntryPoint
import de.ka.jamit.arch.base.BaseDialogFragment
import com.bradefen.BR
import com.bradefen.R

@AndroidEntryPoint
class TrackingSettingsFragment :
  Hilt_TrackingSettingsFragment<TrackingSettingsBinding, TrackingSettingsViewModel>(
    R.layout.fragment_tracking_settings,
    BR.viewModel,
    TrackingSettingsViewModel::class,
    BaseDialogFragment.DialogMode.BOTTOM_SHEET,
    true
  ) {

  private val appearanceHelper = ScreenAnalyticsTracker(Screen.TrackingScreen)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // requireContext() is available here because a fragment is attached before onCreate runs.
    // applyTheme only sends the screen event.
    applyTheme(requireContext())
  }

  fun applyTheme(appContext: Context) {
    appearanceHelper.sendScreenEvent(appContext)
  }
}
