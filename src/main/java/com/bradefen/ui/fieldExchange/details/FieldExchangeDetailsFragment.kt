package com.bradefen.ui.fieldExchange.details

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.navArgs
import com.bradefen.R
import com.bradefen.ui.fieldExchange.registration.FieldExchangeRegistrationActivity
import com.bradefen.ui.help.serviceContact.ContactServiceSubject
import com.bradefen.ui.main.MainActivity
import com.bradefen.ui.main.MainViewModel
import dagger.hilt.android.AndroidEntryPoint
import de.ka.jamit.arch.base.BaseFragment
import com.bradefen.BR
import unnamed.FieldExchangeRegistrationArgs
import unnamed.FragmentFieldExchangeDetailsBinding
import unnamed.NavigationUtils
import unnamed.ScreenLogger
import unnamed.ServiceContactEvents
import events.UiEvent

@AndroidEntryPoint
class FieldExchangeDetailsFragment :
    BaseFragment<FragmentFieldExchangeDetailsBinding, FieldExchangeDetailsViewModel>(
        layoutRes = R.layout.fragment_field_exchange_details,
        bindingVariable = BR.viewModel,
        viewModelClass = FieldExchangeDetailsViewModel::class
    ) {

    private val logger = ScreenLogger("FieldExchangeDetails")

    private val args: FieldExchangeDetailsArgs by navArgs()

    /**
     * Registered as a property initializer so the launcher exists before the fragment is created.
     * The data is reloaded only when registration finishes with RESULT_OK; a cancelled
     * registration leaves the current list in place.
     */
    private val registrationLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel.loadFieldExchange(args.systemId)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, where requireContext() is already valid.
        initLogger(requireContext())
    }

    override fun onResume() {
        super.onResume()
        // Re-applies the tab each time the screen returns to the foreground. pendingTab stays null
        // until the first Found result, so nothing is selected before that.
        selectMainTab()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as? MainActivity)?.onUnhandledEvent(MainActivity.SubScreenOpened)
    }

    override fun onEvent(event: UiEvent) {
        super.onEvent(event)
        when (event) {
            is FieldExchangeDetailsViewModel.DataLoaded -> selectMainTab()
            is FieldExchangeDetailsViewModel.OpenRegistration -> openRegistration(event.systemId, event.termsAndConditionsPdfLink)
            ServiceContactEvents.OpenServiceContact -> openServiceContact()
        }
    }

    private fun selectMainTab() {
        val selectedTab = viewModel.pendingTab
            selectedTab?.let { tab ->
                val mainViewModel = (requireActivity() as? MainActivity)?.viewModel as MainViewModel?
                mainViewModel?.selectTab(tab)
            }
    }

    private fun openRegistration(systemId: String, termsAndConditionsPdfLink: String) {
        val intent: Intent = Intent(requireActivity(), FieldExchangeRegistrationActivity::class.java)
            .apply {
                putExtras(FieldExchangeRegistrationArgs(systemId, termsAndConditionsPdfLink).toBundle())
            }
        registrationLauncher.launch(intent)
    }
    private fun openServiceContact() {
        NavigationUtils.navigateTo(
            this,
            FieldExchangeDetailsFragmentDirections.actionToContactService(ContactServiceSubject.FIELD_EXCHANGE),
            R.id.main_nav_host_fragment
        )
    }

    private fun initLogger(appContext: Context) {
        logger.init(appContext)
    }
}
