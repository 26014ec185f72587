/*
 * Pairs the day resolution settings layout with DayResolutionSettingsViewModel and passes both to
 * its Hilt-injected base class.
 */
package com.bradefen.ui.settings.items.monitor.dayResolution

import app.ui.binding.DayResolutionBindingBase
import com.bradefen.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DayResolutionFragment : Hilt_DayResolutionFragment<DayResolutionBindingBase, DayResolutionSettingsViewModel>(
    R.layout.fragment_day_resolution_settings, 9, DayResolutionSettingsViewModel::class
)
