/*
 * Base for the sign-in screen: it locks phones to portrait, shows snackbars that the view model
 * requests through UI events, and gives subclasses two hooks to call during login.
 * showDataPrivacyIfNeeded asks the view model for remote config, which may open a force-update
 * dialog, and also opens the data-privacy dialog while the terms are unaccepted. navigateToMain
 * starts the analytics user-id sync, then replaces this screen with MainActivity.
 */
package com.bradefen.ui.login

import snackbar.ShowSnackbarEvent
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import app.energy.subscribeMaybe
import app.fragment.AppBaseFragment
import app.init.FirebaseSyncUseCase
import app.preferences.AppPreferences
import app.ui.binding.LoginBinding2
import com.bradefen.BR
import com.bradefen.R
import com.bradefen.ui.dataprivacy.dialog.DataPrivacyDialogFragment
import com.bradefen.ui.forceUpdate.ForceUpdateDialogFragment
import com.bradefen.ui.main.MainActivity
import com.bradefen.ui.popupcontent.CustomSnackbar
import com.bradefen.ui.popupcontent.CustomSnackbar.SnackbarConfig
import events.UiEvent
import host.SnackbarHost
import javax.inject.Inject
import timber.log.Timber

internal abstract class LoginBaseActivity() :
    AppBaseFragment<LoginBinding2, LoginActivityViewModel>(
        R.layout.activity_login, BR.viewModel, LoginActivityViewModel::class
    ), SnackbarHost {

    @Inject lateinit var settingsRepository: AppPreferences
    @Inject lateinit var setAnalyticsUserIdUseCase: FirebaseSyncUseCase

    private fun showSnackbar(config: SnackbarConfig) {
        getSnackbar().showSnackbar(config)
    }

    /**
     * Returns the snackbar from the layout binding; both showSnackbar and snackbar events display
     * through it.
     */
    override fun getSnackbar(): CustomSnackbar = binding.snackbar

    private fun showForceUpdateDialog() {
        // With no remote config data nothing is shown; otherwise the data goes to the dialog as a
        // Serializable under the "force_update_info" key.
        viewModel.remoteConfigData?.let { forceUpdateInfo ->
            ForceUpdateDialogFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("force_update_info", forceUpdateInfo)
                }
            }.show(supportFragmentManager, ForceUpdateDialogFragment::class.java.name)
        }
    }

    fun showDataPrivacyIfNeeded() {
        // Both outcomes of the fetch run the same check, so whether the dialog appears depends
        // only on whether remoteConfigData is set.
        viewModel.fetchRemoteConfig(
            noInfoCallback = { showForceUpdateDialog() },
            infoCallback = { showForceUpdateDialog() }
        )
        // This check does not depend on the remote config result.
        if (!settingsRepository.isTermsAccepted())
            DataPrivacyDialogFragment().show(
                supportFragmentManager,
                DataPrivacyDialogFragment::class.java.name
            )
    }

    open fun navigateToMain() {
        // The sync result is only logged, and only on failure; the navigation below happens
        // whatever it returns.
        setAnalyticsUserIdUseCase.observe().subscribeMaybe(
            onSuccess = {
                if (it is FirebaseSyncUseCase.SyncResult.Failure) {
                    Timber.e(it.t)
                }
            }
        )
        startActivity(Intent(this, MainActivity::class.java))
        // finish removes the login screen, so pressing back in MainActivity does not return here.
        finish()
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        // This is set before super.onCreate because a theme applies only to views inflated after
        // it is set.
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        if (!resources.getBoolean(R.bool.isTablet))
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
    }

    override fun onEvent(event: UiEvent) {
        super.onEvent(event)
        if (event is ShowSnackbarEvent) showSnackbar(event.config)
    }
}
