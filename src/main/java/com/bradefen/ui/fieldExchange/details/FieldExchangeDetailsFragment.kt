/*
 * Shows the details of one field exchange, whose system id comes from the navigation arguments,
 * and reacts to the navigation events its view model posts. When data loads, the view model's
 * pending tab is pushed to the hosting MainActivity. An open-registration event launches the
 * registration activity for a result, and only a successful result reloads the same system id. A
 * service-contact event navigates to the contact screen with the field exchange subject.
 */
package com.bradefen.ui.fieldExchange.details

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import analytics.events.Screen
import androidx.navigation.fragment.navArgs
import app.analytics.ScreenAnalyticsTracker
import app.base.NavigationScope
import app.ui.binding.FragmentFieldExchangeDetailsBinding
import com.bradefen.R
import com.bradefen.ui.fieldExchange.registration.FieldExchangeRegistrationActivity
import com.bradefen.ui.fieldExchange.registration.FieldExchangeRegistrationArgs
import com.bradefen.ui.help.contactservice.ContactServiceSubject
import com.bradefen.ui.main.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import com.bradefen.BR
import events.NavigationEvent
import navigation.navigate

@AndroidEntryPoint
class FieldExchangeDetailsFragment :
    Hilt_FieldExchangeDetailsFragment<FragmentFieldExchangeDetailsBinding, FieldExchangeDetailsViewModel>(
        R.layout.fragment_field_exchange_details,
        BR.viewModel,
        FieldExchangeDetailsViewModel::class,
        NavigationScope.CURRENT_FRAGMENT
    ) {

    private val logger = ScreenAnalyticsTracker(Screen.FieldExchangeDetails)

    private val args: FieldExchangeDetailsArgs by navArgs()

    /**
     * The launcher is created as a field initializer so it is registered before the fragment
     * starts. A cancelled or failed registration does not reload, so the items already shown stay
     * as they are.
     */
    private val registrationLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel.loadFieldExchange(args.systemId)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initLogger(requireContext())
    }

    override fun onResume() {
        super.onResume()
        // The tab is applied again on each resume, not only on DataLoaded, so returning to this
        // screen selects it once more. Nothing happens while pendingTab is still null, which is
        // the case before the first successful load.
        selectMainTab()
    }

    override fun onEvent(event: NavigationEvent) {
        super.onEvent(event)
        // The base handler sees every event first. Events other than the three matched here get no
        // extra handling in this fragment.
        when (event) {
            is FieldExchangeDetailsViewModel.DataLoaded -> selectMainTab()
            is FieldExchangeDetailsViewModel.OpenRegistration -> openRegistration(event.systemId, event.termsAndConditionsPdfLink)
            FieldExchangeInfoItem.OpenServiceContact -> openServiceContact()
        }
    }

    private fun selectMainTab() {
        // The as? cast yields null when the host is not a MainActivity, and then no tab is
        // selected.
        val selectedTab = viewModel.pendingTab
            selectedTab?.let { tab ->
                (requireActivity() as? MainActivity)?.selectTab(tab)
            }
    }

    private fun openRegistration(systemId: String, termsAndConditionsPdfLink: String) {
        val intent: Intent = Intent(requireActivity(), FieldExchangeRegistrationActivity::class.java)
            .apply {
                // The systemId and the PDF link reach the registration activity only through this
                // argument bundle.
                putExtras(FieldExchangeRegistrationArgs(systemId, termsAndConditionsPdfLink).toBundle())
            }
        registrationLauncher.launch(intent)
    }
    private fun openServiceContact() {
        navigate(
            FieldExchangeDetailsFragmentDirections.actionToContactService(ContactServiceSubject.FIELD_EXCHANGE),
            R.id.main_nav_host_fragment
        )
    }

    private fun initLogger(appContext: Context) {
        // One screen event is sent per onCreate, so it is sent again whenever the fragment is
        // recreated.
        logger.sendScreenEvent(appContext)
    }
}
