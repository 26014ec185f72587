/*
 * Shows the day-resolution settings as a bottom-sheet dialog. The Hilt-generated base class
 * inflates fragment_day_resolution_settings_dialog and pairs it with
 * DayResolutionSettingsViewModel, so this class adds no logic of its own.
 */
package com.bradefen.ui.monitor.moreOptions.dayResolution

import com.bradefen.R
import com.bradefen.ui.settings.items.monitor.dayResolution.DayResolutionSettingsViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.DayResolutionSettingsBinding
import de.ka.jamit.arch.base.BaseDialogFragment

@AndroidEntryPoint
internal class DayResolutionDialogFragment : Hilt_DayResolutionDialogFragment<DayResolutionSettingsBinding, DayResolutionSettingsViewModel>(R.layout.fragment_day_resolution_settings_dialog,
    9,
    DayResolutionSettingsViewModel::class,
    BaseDialogFragment.DialogMode.BOTTOM_SHEET,
    true)
