/*
 * Hosts the account screen, whose layout and view model are wired up by the generated base class.
 * On creation it sends a screen analytics event and refreshes when the accountInfoUpdated result
 * arrives. Retry forces a remote reload, and view model events become destinations in
 * nav_host_container.
 */
package com.bradefen.ui.account

import app.analytics.ScreenAnalyticsTracker
import android.content.Context
import android.os.Bundle
import app.base.NavigationScope
import app.ui.binding.AccountBindingBase
import com.bradefen.R
import events.NavigationEvent
import app.binding.adapters.RetryListener
import navigation.navigate
import analytics.events.Screen

class AccountFragment : Hilt_AccountFragment<AccountBindingBase, AccountViewModel>(R.layout.fragment_account, 9, AccountViewModel::class, NavigationScope.ACTIVITY_POOL), RetryListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setAppContext(requireContext())

        // This fragment is the lifecycle owner, so the listener is cleared when it is destroyed.
        // The key must match the one the sender uses.
        parentFragmentManager.setFragmentResultListener(
            "accountInfoUpdated",
            this
        ) { _, _ ->
            viewModel.refresh()
        }
    }

    override fun onRetry() {
        viewModel.loadUser(forceRefresh = true)
    }

    override fun onEvent(event: NavigationEvent) {
        when (event) {
            is AccountViewModel.ChangeEmailEvent -> navigate(AccountFragmentDirections.actionToResetPassword(event.emailAddress), R.id.nav_host_container)
            is AccountViewModel.EditContactEvent -> navigate(AccountFragmentDirections.actionToEditContact(event.isInPhoneNumberEditMode), R.id.nav_host_container)
        }
    }

    /**
     * Initialized during construction, so it already exists when onCreate calls setAppContext.
     */
    private val contextDelegate = ScreenAnalyticsTracker(Screen.Account)
    fun setAppContext(appContext: Context) = contextDelegate.sendScreenEvent(appContext)

}
