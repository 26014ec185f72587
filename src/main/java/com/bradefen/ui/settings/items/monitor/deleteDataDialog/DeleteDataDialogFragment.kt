/*
 * Hosts the delete-data dialog as a Hilt-injected fragment bound to DeleteDataViewModel through
 * the fragment_delete_data layout and the viewModel binding variable. After the base G0 step it
 * passes the context to a screen logger. After the base d1 step it widens the dialog window to
 * full width with content height.
 */
package com.bradefen.ui.settings.items.monitor.deleteDataDialog

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import com.bradefen.R
import dagger.hilt.android.AndroidEntryPoint
import unnamed.BindingVariables
import unnamed.FragmentDeleteDataBinding
import unnamed.ScreenLogger

@AndroidEntryPoint
class DeleteDataDialogFragment :
    Hilt_DeleteDataDialogFragment<FragmentDeleteDataBinding, DeleteDataViewModel>(
        R.layout.fragment_delete_data,
        BindingVariables.viewModel,
        DeleteDataViewModel::class
    ) {

    override fun G0(savedInstanceState: Bundle?) {
        super.G0(savedInstanceState)

        val context = requireContext()
        logAppContext(context)
    }

    val logger = ScreenLogger("DeleteDataDialog")

    fun logAppContext(appContext: Context) {
        logger.log(appContext)
    }

    override fun d1() {
        super.d1()

        // If there is no dialog or window yet, the safe calls skip the resize instead of throwing.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }
}
