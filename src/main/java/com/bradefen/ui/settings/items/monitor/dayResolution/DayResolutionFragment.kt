package com.bradefen.ui.settings.items.monitor.dayResolution

import app.ui.binding.DayResolutionBindingBase
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt injects this fragment; its screen state lives in DayResolutionSettingsViewModel.
 */
@AndroidEntryPoint
class DayResolutionFragment : Hilt_DayResolutionFragment<DayResolutionBindingBase, DayResolutionSettingsViewModel>(
    2131558478, 9, DayResolutionSettingsViewModel::class
)
