/*
 * Shows a bottom-sheet dialog bound to its view model, and passes the fragment's arguments to that
 * view model once the fragment is created, so the sheet's texts come from whichever screen opened
 * it.
 */
package com.bradefen.ui.privorio

import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.ChargingModeInfoDialogBinding
import de.ka.jamit.arch.base.BaseDialogFragment
import com.bradefen.R
import com.bradefen.BR

@AndroidEntryPoint
internal class ChargingModeInfoDialogFragment :
    Hilt_ChargingModeInfoDialogFragment<ChargingModeInfoDialogBinding, ChargingModeInfoDialogViewModel>(
        R.layout.fragment_privorio_charging_mode_info,
        BR.viewModel,
        ChargingModeInfoDialogViewModel::class,
        BaseDialogFragment.DialogMode.BOTTOM_SHEET,
        true
    ) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments loadConfig is never called, so no config is set and the visibility
        // flag keeps its initial true.
        arguments?.let { viewModel.loadConfig(it) }
    }
}
