package com.bradefen.ui.monitor.moreOptions.dayResolution

import com.bradefen.ui.settings.items.monitor.dayResolution.DayResolutionSettingsViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.DayResolutionSettingsBinding
import de.ka.jamit.arch.base.BaseDialogFragment

/**
 * Shows the settings screen's day-resolution view model and binding as a bottom sheet rather than
 * a full screen.
 */
@AndroidEntryPoint
internal class DayResolutionDialogFragment : BaseDialogFragment<DayResolutionSettingsBinding, DayResolutionSettingsViewModel>(layoutId = 2131558479,
    viewModelId = 9,
    clazz = DayResolutionSettingsViewModel::class,
    mode = BaseDialogFragment.DialogMode.BOTTOM_SHEET,
    preloadViewModel = true)
