/*
 * Login screen fragment that reports the login screen to analytics on creation and feeds bottom
 * system-bar insets into the view model's loadingProgress field. It turns two navigation events
 * into actions. A successful login asks the hosting LoginActivity to open the main screen. A
 * forgot-password request navigates along the register action, passing contForgotPassword along.
 */
package com.bradefen.ui.login

import analytics.events.Screen
import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import app.base.NavigationScope
import com.bradefen.BR
import com.bradefen.R
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.LoginViewBinding
import events.NavigateToDirection
import events.NavigationEvent
import navigation.navigateWithDirections
import app.analytics.ScreenAnalyticsTracker

@AndroidEntryPoint
internal class LoginFragment :
    Hilt_LoginFragment<LoginViewBinding, LoginViewModel>(
        R.layout.fragment_login,
        BR.viewModel, LoginViewModel::class, NavigationScope.ACTIVITY_POOL
    ) {

    private val analyticsTracker: ScreenAnalyticsTracker =
        ScreenAnalyticsTracker(Screen.LoginScreen)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyContext(requireContext())
    }

    @SuppressLint("InternalInsetResource", "DiscouragedApi")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On API 30 and later the value follows each inset dispatch. Earlier versions read the
        // platform navigation_bar_height dimen once, and leave loadingProgress untouched when that
        // dimen id is zero.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // For API level 30 onwards, the new Window Insets API is used.
            view.setOnApplyWindowInsetsListener { _: View, insets: WindowInsets ->
                val bars = insets.getInsets(WindowInsets.Type.systemBars())
                viewModel.loadingProgress.set(bars.bottom)
                insets
            }
        } else {
            // For all other situations
            var result = 0
            val resourceId = resources.getIdentifier(
                "navigation_bar_height", "dimen", "android"
            )
            if (resourceId > 0) {
                result = resources.getDimensionPixelSize(resourceId)
                viewModel.loadingProgress.set(result)
            }
        }
    }

    /**
     * Does not call super, so any navigation event other than the two below is ignored by this
     * fragment.
     */
    override fun onEvent(event: NavigationEvent) {
        // The as? cast means a login success does nothing when the fragment is hosted by any
        // activity other than LoginActivity.
        when (event) {
            is LoginViewModel.LoginSucceeded -> (requireActivity() as? LoginActivity)?.navigateToMain()

            is LoginViewModel.NavigateToForgotPassword -> navigateWithDirections(
                NavigateToDirection(LoginFragmentDirections.actionToRegisterFragment()),
                R.id.contForgotPassword
            )
        }
    }

    /**
     * This is public, so each extra call sends another login screen event beyond the one sent from
     * onCreate.
     */
    fun applyContext(appContext: Context) {
        //Send navigation event to analytics
        analyticsTracker.sendScreenEvent(appContext)
    }

}
