/*
 * Login screen base that binds the login layout to LoginViewModel, locks phones to portrait and
 * drives the privacy, forced update and snackbar UI. Of the events left unhandled by the base
 * class, only ShowSnackbarEvent is acted on. showDataPrivacyDialog starts a remote config fetch
 * that always ends in showForceUpdateDialog, while the privacy dialog depends only on stored
 * consent. navigateToMain sets the analytics user id and replaces this activity with MainActivity.
 */
package com.bradefen.ui.login

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import com.bradefen.ui.dataprivacy.dialog.DataPrivacyDialogFragment
import com.bradefen.ui.forceUpdate.ForceUpdateDialogFragment
import com.bradefen.ui.main.MainActivity
import com.bradefen.ui.popupcontent.CustomSnackbar
import javax.inject.Inject
import unnamed.ActivityEvent
import unnamed.ActivityLoginBinding
import unnamed.BindingVariables
import unnamed.BoolResources
import unnamed.ErrorLogger
import unnamed.LayoutResources
import com.bradefen.ui.login.LoginViewModel
import unnamed.RemoteConfigRepository
import unnamed.SetAnalyticsUserIdUseCase
import unnamed.SettingsRepository
import snackbar.ShowSnackbarEvent
import unnamed.SnackbarProvider
import unnamed.StyleResources
import unnamed.subscribeResult

abstract class LoginActivityBase :
    Hilt_LoginActivityBase<ActivityLoginBinding, LoginViewModel>(
        layoutId = LayoutResources.activity_login,
        bindingVariable = BindingVariables.viewModel,
        viewModelClass = LoginViewModel::class
    ), SnackbarProvider {

    @Inject
    lateinit var setAnalyticsUserIdUseCase: SetAnalyticsUserIdUseCase

    @Inject
    lateinit var remoteConfigRepository: RemoteConfigRepository

    @Inject
    lateinit var settingsRepository: SettingsRepository

    /**
     * Read from the binding on every access rather than stored.
     */
    override val customSnackbar: CustomSnackbar get() = binding.customSnackbar

    override fun onUnhandledEvent(event: ActivityEvent) {
        // The base handler runs first; other event types need no action here.
        super.onUnhandledEvent(event)
        when (event) {
            is ShowSnackbarEvent -> {
                showSnackbar(event.snackBarConfig)
            }
        }
    }

    open fun navigateToMain() {
        // Only failures are acted on, by logging; starting MainActivity does not depend on this
        // result.
        setAnalyticsUserIdUseCase.execute().subscribeResult(
            onSuccess = ResultHandler
        )

        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the theme is in effect when the base class creates the
        // view.
        setTheme(StyleResources.LoginTheme)
        super.onCreate(savedInstanceState)

        // Lock portrait mode on non tablet sized devices
        val isTablet = resources.getBoolean(BoolResources.isTablet)
        if (isTablet == false) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        remoteConfigRepository.clear()
    }

    fun showDataPrivacyDialog() {
        // Both callbacks run the forced update check, so a failed fetch still uses whatever force
        // update info the repository holds.
        remoteConfigRepository.fetch(
            onSuccess = {
                showForceUpdateDialog()
            },
            onFail = {
                showForceUpdateDialog()
            }
        )

        // Checked right after starting the fetch, without waiting for it.
        if (!settingsRepository.hasAcceptedDataPrivacy()) {
            val dataPrivacyDialog = DataPrivacyDialogFragment()
            dataPrivacyDialog.t2(Y(), DataPrivacyDialogFragment::class.java.name)
        }
    }

    fun showForceUpdateDialog() {
        // A null result shows nothing; otherwise the info is passed to the dialog under
        // "force_update_info".
        remoteConfigRepository.forceUpdateInfo()?.let {
            val forceUpdateDialog = ForceUpdateDialogFragment()
            val forceUpdateArguments = Bundle().apply {
                putSerializable("force_update_info", it)
            }
            forceUpdateDialog.R1(forceUpdateArguments)
            forceUpdateDialog.t2(Y(), ForceUpdateDialogFragment::class.java.name)
        }
    }

    private fun showSnackbar(snackBarConfig: CustomSnackbar.Config) {
        customSnackbar.show(snackBarConfig)
    }

    // Logs the error when setting the analytics user id failed
    object ResultHandler : (SetAnalyticsUserIdUseCase.Result) -> Unit {
        fun handleResult(resource: SetAnalyticsUserIdUseCase.Result) {
            when (resource) {
                is SetAnalyticsUserIdUseCase.Result.Failure -> {
                    ErrorLogger.log(resource.error)
                }
                else -> { }
            }
        }

        /**
         * Implementing the function type lets the object itself serve as the onSuccess callback.
         */
        override fun invoke(resource: SetAnalyticsUserIdUseCase.Result) {
            handleResult(resource)
        }
    }
}
