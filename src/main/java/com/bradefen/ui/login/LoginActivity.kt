/*
 * Entry activity that decides at creation whether to open the main screen, a new-password screen
 * from a reset link, or the data privacy step. A splash screen stays up while the login state is
 * read, and updateSplashCondition releases it. A registration event from the view model starts a
 * Keycloak sign-in through tokenLauncher. Its result goes to the login manager, which then either
 * opens the main screen or shows a mapped error snackbar. Bottom system-bar insets are pushed into
 * the view model's bottomInset for layout padding.
 */
package com.bradefen.ui.login

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import app.login.LoginManager
import app.login.LoginType
import com.bradefen.R
import com.bradefen.ui.popupcontent.CustomSnackbar
import dagger.hilt.android.AndroidEntryPoint
import events.NavigateToDirection
import events.UiEvent
import intents.IntentHandler
import javax.inject.Inject
import kotlinx.coroutines.launch
import logging.Logger
import navigation.NavigationHelper
import navigation.findNavController
import net.openid.appauth.AuthorizationException
import outcome.Outcome
import snackbar.ShowSnackbarEvent

@AndroidEntryPoint
class LoginActivity : HiltLoginActivity() {

    companion object {
        const val RETRY_LIMIT = 8
    }

    @Inject
    lateinit var authHandler: LoginManager

    private var tokenLauncher: ActivityResultLauncher<Intent>? = null
    private var splashScreen: SplashScreen? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash is installed only for launcher starts and must come before super.onCreate.
        // Deep-link starts such as a password reset get none, so splashScreen stays null and
        // updateSplashCondition then does nothing.
        if (intent.action == Intent.ACTION_MAIN) {
            splashScreen = installSplashScreen()
            splashScreen?.setKeepOnScreenCondition { true }
        }
        super.onCreate(savedInstanceState)
        applyNavigationInsets(window.decorView.rootView)
        // Lets content draw behind the system bars, which is why applyNavigationInsets supplies a
        // bottom padding value.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        IntentHandler.handleIntent(intent)
        val uri = intent.data
        // A link whose path is /auth/lostpassword/reset goes to handlePasswordReset. Any other
        // path, or no data at all, falls through to the normal login check.
        if (uri?.path == "/auth/lostpassword/reset") {
            handlePasswordReset(uri)
        } else {
            checkLoginState()
        }
    }

    private fun checkLoginState() {
        // Keycloak and demo-mode logins both go straight to the main screen.
        val loginType = authHandler.getLoginType(true)
        if (loginType == LoginType.LoggedInWithKeycloakAuth || loginType == LoginType.LoggedInWithDemoMode) {
            Logger.i("--> User logged in")
            updateSplashCondition()
            navigateToMain()
        } else if (loginType == LoginType.NotLoggedIn) {
            // Check if user already gave data consent
            Logger.i("--> User not logged in")
            updateSplashCondition()
            showDataPrivacyIfNeeded()
        }
    }

    override fun onStart() {
        super.onStart()
        // Registers the launcher once per activity instance; the null check stops a second
        // registration on later onStart calls.
        if (tokenLauncher == null) {
            tokenLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                onKeycloakTokenRequestSucceeded(result)
            }
        }

    }

    override fun onEvent(event: UiEvent) {
        super.onEvent(event)
        when (event) {
            is LoginViewModel.NavigateToRegister -> {
                performKeycloakAuth()
            }
        }
    }

    /**
     * Update the splash condition after the user information has been checked.
     */
    private fun updateSplashCondition() {
        splashScreen?.setKeepOnScreenCondition { false }
    }

    private fun handlePasswordReset(uri: Uri) {
        updateSplashCondition()
        val token = uri.getQueryParameter("token")
        // For a reset link carrying token=abc, "abc" is passed to the new-password screen; without
        // a token the user gets the privacy step instead.
        if (token != null) {
            NavigationHelper.navigate(
                findNavController(R.id.loginNavHostFragment),
                NavigateToDirection(LoginFragmentDirections.actionToNewPasswordFragment(token))
            )
        } else {
            // No token is provided
            showDataPrivacyIfNeeded()
        }
    }

    /**
     * Runs for every result the launcher returns, including cancellation. handleLoginResult
     * decides the outcome inside a coroutine tied to the activity lifecycle.
     */
    private fun onKeycloakTokenRequestSucceeded(result: ActivityResult) {
        lifecycleScope.launch {
            val tokenCallResult = authHandler.handleLoginResult(result)
            if (tokenCallResult == Outcome.Success) {
                // Go to the main screen
                navigateToMain()
            } else if (tokenCallResult is Outcome.Failure) {
                showTokenError(tokenCallResult.error)
            }

            // Runs after either outcome, so loading is cleared even when the token request failed.
            viewModel.onLoginInfoShown()
        }
    }

    private fun showTokenError(error: Throwable) {
        Logger.e(error, "Failed to request token")

        val errStringRes =
            LoginErrorMapper.getErrorStringRes(error)
        // Goes straight to super.onEvent, so the snackbar is handled by the base class without
        // passing through this class's own when.
        super.onEvent(ShowSnackbarEvent(
            CustomSnackbar.SnackbarConfig(
                type = CustomSnackbar.SnackbarType.ERROR, stringRes = errStringRes
            )
        ))
    }

    private fun performKeycloakAuth() {
        lifecycleScope.launch {
            try {
                // getLoginIntent can throw AuthorizationException before loading is shown; the
                // catch clears loading and shows the mapped error.
                val intent = authHandler.getLoginIntent()
                viewModel.showLoading()
                tokenLauncher?.launch(intent)
            } catch (e: AuthorizationException) {
                viewModel.loading.set(false)
                showTokenError(e)
            }
        }
    }

    /**
     * Covers the padding design aspect for different devices to make up
     * for navigation bar or status bar paddings.
     */
    @SuppressLint("InternalInsetResource", "DiscouragedApi")
    private fun applyNavigationInsets(view: View?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (view != null) {
                // For API level 30 onwards, the new Window Insets API is used.
                view.setOnApplyWindowInsetsListener { _: View, insets: WindowInsets ->
                    val bars = insets.getInsets(WindowInsets.Type.systemBars())
                    // Updated on every inset dispatch; the insets are returned unchanged so child
                    // views still receive them.
                    viewModel.bottomInset.set(bars.bottom)
                    insets
                }
            }
        } else {
            // For all other situations
            var result = 0
            val resourceId = resources.getIdentifier(
                "navigation_bar_height", "dimen", "android"
            )
            // A zero id means the platform has no such dimen, and bottomInset keeps its initial
            // value of 42.
            if (resourceId > 0) {
                result = resources.getDimensionPixelSize(resourceId)
                viewModel.bottomInset.set(result)
            }
        }
    }
}
