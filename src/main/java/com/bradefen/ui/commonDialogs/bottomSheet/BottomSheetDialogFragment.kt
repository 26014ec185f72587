package com.bradefen.ui.commonDialogs.bottomSheet

import analytics.events.Screen
import android.os.Bundle
import com.bradefen.R
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.BottomSheetDialogBinding
import de.ka.jamit.arch.base.BaseDialogFragment
import app.analytics.ScreenAnalyticsTracker

@AndroidEntryPoint
class BottomSheetDialogFragment : Hilt_BottomSheetDialogFragment<BottomSheetDialogBinding, BottomSheetDialogViewModel>(
    R.layout.fragment_bottom_sheet_dialog,
    9,
    BottomSheetDialogViewModel::class,
    BaseDialogFragment.DialogMode.BOTTOM_SHEET,
    true
) {

    private val defaultStyle = ScreenAnalyticsTracker(Screen.BottomSheetDialog)

    /**
     * The config is restored only when arguments exist. Without them the view model keeps its
     * default config.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { args ->
            viewModel.restoreConfig(args)
        }
    }

    override fun onPause() {
        super.onPause()
        // Runs only after the base class onPause has finished.
        clearBinding()
    }

    /**
     * Sends this sheet's screen event, as each screen does through its own tracker.
     */
    private fun clearBinding() = defaultStyle.sendScreenEvent(requireContext())
}
