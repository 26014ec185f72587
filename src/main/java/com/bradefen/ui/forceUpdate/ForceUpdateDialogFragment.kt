/*
 * Shows the force-update prompt as a bottom sheet and seeds its view model from the fragment
 * arguments. The ForceUpdateInfo under "force_update_info" is read once in onCreate; if it is
 * missing or of another type, the view model keeps its default ForceUpdateInfo().
 */
package com.bradefen.ui.forceUpdate

import android.os.Bundle
import app.ui.binding.ForceUpdateDialogBinding
import com.bradefen.BR
import com.bradefen.R
import app.config2.ForceUpdateInfo
import dagger.hilt.android.AndroidEntryPoint
import de.ka.jamit.arch.base.BaseDialogFragment
import app.energy.getSerializableCompat

@AndroidEntryPoint
internal class ForceUpdateDialogFragment :
    Hilt_ForceUpdateDialogFragment<ForceUpdateDialogBinding, ForceUpdateDialogViewModel>(
        R.layout.fragment_force_update_dialog,
        BR.viewModel,
        ForceUpdateDialogViewModel::class,
        BaseDialogFragment.DialogMode.BOTTOM_SHEET,
        false
    ) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws when the fragment has no arguments, so every caller must supply
        // a bundle.
        val bundle = requireArguments()
        val info =
            bundle.getSerializableCompat("force_update_info", ForceUpdateInfo::class.java) as? ForceUpdateInfo
        if (info != null) {
            viewModel.updateInfo.set(info)
        }
    }
}
