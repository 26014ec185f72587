/*
 * Shows the data privacy consent as a bottom sheet dialog bound to DataPrivacyDialogViewModel. It
 * sends a DataPrivacyDialog analytics event from onCreate.
 */
package com.bradefen.ui.dataprivacy.dialog

import analytics.events.Screen
import android.content.Context
import android.os.Bundle
import app.analytics.ScreenAnalyticsTracker
import app.ui.binding.DataPrivacyDialogBinding
import com.bradefen.R
import dagger.hilt.android.AndroidEntryPoint
import de.ka.jamit.arch.base.BaseDialogFragment

@AndroidEntryPoint
class DataPrivacyDialogFragment : Hilt_DataPrivacyDialogFragment<DataPrivacyDialogBinding, DataPrivacyDialogViewModel>(
    R.layout.fragment_data_privacy_dialog,
    9, // data binding variable id of the view model
    DataPrivacyDialogViewModel::class,
    BaseDialogFragment.DialogMode.BOTTOM_SHEET,
    false) {

    private val dialogBinding = ScreenAnalyticsTracker(Screen.DataPrivacyDialog)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireContext throws when the fragment has no context, but onCreate runs after
        // attachment, so the context is available here.
        setupDialogBinding(requireContext())
    }

    fun setupDialogBinding(appContext: Context) {
        dialogBinding.sendScreenEvent(appContext)
    }
}
