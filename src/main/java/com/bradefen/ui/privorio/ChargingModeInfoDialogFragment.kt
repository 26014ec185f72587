package com.bradefen.ui.privorio

import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.BottomSheetDialogBinding
import de.ka.jamit.arch.base.BaseDialogFragment
import com.bradefen.BR
import com.bradefen.R

@AndroidEntryPoint
internal class ChargingModeInfoDialogFragment :
    Hilt_ChargingModeInfoDialogFragment<BottomSheetDialogBinding, ChargingModeInfoDialogViewModel>(
        layout = R.layout.dialog_info_bottom_sheet,
        viewmodelId = BR.viewModel,
        vModelClass = ChargingModeInfoDialogViewModel::class,
        closeButtonMode = BaseDialogFragment.DialogMode.BOTTOM_SHEET,
        cancelable = true
    ) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are optional. With none, loadConfig never runs and configLiveData stays unset,
        // so callers must pass the config under the key the view model reads.
        arguments?.let { getViewModel().loadConfig(it) }
    }
}
