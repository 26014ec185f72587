/*
 * Shows the timezone indicator as a bottom-sheet dialog bound to TimezoneIndicatorViewModel
 * through BR.viewModel. When the user cancels it, the fragment asks the view model to store the
 * next indicator date with untilTomorrow set to true.
 */
package com.bradefen.ui.timezoneIndicator

import android.content.DialogInterface
import app.ui.binding.ToolbarBinding
import dagger.hilt.android.AndroidEntryPoint
import de.ka.jamit.arch.base.BaseDialogFragment
import com.bradefen.BR
import com.bradefen.R

@AndroidEntryPoint
class TimezoneIndicatorFragment :
    Hilt_TimezoneIndicatorFragment<ToolbarBinding, TimezoneIndicatorViewModel>(
        R.layout.fragment_timezone_indicator_dialog,
        BR.viewModel,
        TimezoneIndicatorViewModel::class,
        BaseDialogFragment.DialogMode.BOTTOM_SHEET,
        true
    ) {

    /**
     * Stores the next indicator date (until tomorrow) when the dialog is canceled.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        viewModel.setNextDate(true)
    }
}
