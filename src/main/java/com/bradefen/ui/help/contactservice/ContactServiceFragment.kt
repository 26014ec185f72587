/*
 * Hosts the contact-service form, sends its screen analytics event on creation and lets the user
 * pick a subject from a bottom sheet. An OpenSubjectPickerEvent from the view model opens the
 * sheet with the current title. The chosen subject comes back as a fragment result under
 * "subject_dialog_result_key" and is written into titleState. The listener is registered in
 * onViewCreated, so it is registered again each time the view is recreated.
 */
package com.bradefen.ui.help.contactservice

import app.analytics.ScreenAnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import app.ui.binding.ContactServiceBinding
import com.bradefen.BR
import com.bradefen.R
import dagger.hilt.android.AndroidEntryPoint
import app.base.NavigationScope
import events.NavigationEvent
import navigation.navigate
import analytics.events.Screen

@AndroidEntryPoint
class ContactServiceFragment : Hilt_ContactServiceFragment<ContactServiceBinding, ContactServiceViewModel>(
    R.layout.help_contact_service_fragment,
    BR.viewModel,
    ContactServiceViewModel::class,
    NavigationScope.CURRENT_FRAGMENT
) {

    private val contextHelper = ScreenAnalyticsTracker(Screen.ContactServiceScreen)

    private fun openSubjectDialog() {
        // titleState may be null. orEmpty() then hands the sheet an empty string.
        val subject = viewModel.titleState.get()
        navigate(SubjectSheetDirections.actionToContactServiceSubjectBottomSheet(subject.orEmpty()), R.id.overviewFragment)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        attachAppContext(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The result key must match the key the subject sheet uses when it sets its result, or no
        // result reaches this listener.
        setFragmentResultListener("subject_dialog_result_key") { _, bundle ->
            val subject = bundle.getString("selected_subject")
            // A result without a "selected_subject" string leaves the current title unchanged.
            if (subject != null) {
                viewModel.titleState.set(subject)
            }
        }
    }

    override fun onEvent(event: NavigationEvent) {
        super.onEvent(event)
        // Only the subject-picker event is handled here; any other event gets just the base
        // handling.
        when (event) {
            is ContactServiceViewModel.OpenSubjectPickerEvent -> openSubjectDialog()
        }
    }

    fun attachAppContext(appContext: Context) {
        contextHelper.sendScreenEvent(appContext)
    }
}
