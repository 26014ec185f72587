/*
 * Shows the phone-or-email editor as a bottom sheet bound to EditPhoneNumberOrEmailViewModel
 * through the base dialog class. It relays the view model's refresh event to the parent fragment
 * manager as an empty "accountInfoUpdated" result, so the screen below can react to a saved
 * change.
 */
package com.bradefen.ui.account.editPhoneNumberOrEmail

import analytics.events.Screen
import androidx.core.os.bundleOf
import com.bradefen.BR
import com.bradefen.R
import com.bradefen.ui.account.AccountViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.EditPhoneNumberOrEmailBinding
import de.ka.jamit.arch.base.BaseDialogFragment
import de.ka.jamit.arch.base.BaseDialogFragment.DialogMode
import events.NavigationEvent
import app.analytics.ScreenAnalyticsTracker

@AndroidEntryPoint
class EditPhoneNumberOrEmailDialogFragment :
    Hilt_EditPhoneNumberOrEmailDialogFragment<EditPhoneNumberOrEmailBinding, EditPhoneNumberOrEmailViewModel>(
        R.layout.fragment_edit_phone_number_or_email_dialog,
        BR.viewModel,
        EditPhoneNumberOrEmailViewModel::class,
        DialogMode.BOTTOM_SHEET,
    ) {

    private val screenTracker = ScreenAnalyticsTracker(Screen.EditPhoneNumberOrEmailDialog)

    override fun onEvent(event: NavigationEvent) {
        super.onEvent(event)
        // The result carries no data, so a listener on "accountInfoUpdated" only learns that an
        // update happened.
        if (event is AccountViewModel.RefreshEvent) parentFragmentManager.setFragmentResult(
            "accountInfoUpdated",
            bundleOf()
        )
    }
}
