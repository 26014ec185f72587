/*
 * Shows the energy sources view model's layout as a bottom-sheet dialog. All behaviour comes from
 * the Hilt base class and its constructor arguments.
 */
package com.bradefen.ui.monitor.cards.energySources.dialog

import com.bradefen.R
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.EnergySourcesDialogBinding
import de.ka.jamit.arch.base.BaseDialogFragment

@AndroidEntryPoint
class EnergySourcesDialogFragment : Hilt_EnergySourcesDialogFragment<EnergySourcesDialogBinding, EnergySourcesDialogViewModel>(
    R.layout.fragment_energy_sources_dialog,
    9, // binding variable id of the view model
    EnergySourcesDialogViewModel::class,
    BaseDialogFragment.DialogMode.BOTTOM_SHEET,
    true
)
