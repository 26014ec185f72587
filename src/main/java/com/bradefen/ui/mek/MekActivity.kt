/*
 * Runs one mEK authentication step, chosen in onCreate by the string extra start_up_reason. Each
 * step calls one MekAuthHandler operation and sends the outcome to onMekResult. Depending on the
 * result, onMekResult opens MainActivity, navigates the NavHostFragment to a connect or
 * email-verification screen, finishes, or only logs. UI events from the base class go through
 * onEvent: CloseEvent finishes at once, while FinishEvent logs out first.
 */
package com.bradefen.ui.mek

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import timber.log.Timber
import javax.inject.Inject
import com.bradefen.R
import com.bradefen.data.auth.MekAuthHandler
import com.bradefen.data.auth.MekResult
import com.bradefen.ui.main.MainActivity
import com.bradefen.ui.popupcontent.CustomAlert
import com.bradefen.ui.popupcontent.CustomSnackbar
import app.ui.binding.ActivityMekBinding
import events.UiEvent
import popup.AlertProvider
import popup.SnackbarProvider
import app.energy.subscribeMaybe
import app.energy.subscribeSingle
import viewmodel.MekViewModel

class MekActivity :
    Hilt_MekActivity<ActivityMekBinding, MekViewModel>(R.layout.activity_mek, 10, MekViewModel::class), SnackbarProvider,
    AlertProvider {
    @Inject
    lateinit var authHandler: MekAuthHandler

    /**
     * Assigned in onCreate before any auth call starts, so result handlers can navigate; using it
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var navController: NavController

    //region Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The cast assumes fragmentContainerView holds a NavHostFragment; a null lookup or another
        // fragment type makes the cast throw.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment
        navController = navHostFragment.navController

        // Missing extras give null and fall into else, so a launch without one of the three reason
        // strings throws here; both login reasons take the same path.
        when (intent.extras?.getString("start_up_reason")) {
            "start_up_reason_refresh" -> refreshAuth()
            "start_up_reason_login", "start_up_reason_connect_by_mek_login" -> requestToken()
            else -> throw java.lang.IllegalArgumentException("MekMigrationActivity needs a START_UP_REASON as string extra to decide what to do")
        }
    }
    //endregion

    //region Token routines
    private fun requestToken() {
        authHandler
            .login(this)
            .subscribeMaybe(onError = ::onTokenRequestFailed, onSuccess = ::onMekResult)
    }

    private fun refreshAuth() {
        // Unlike requestToken, a refresh error is mapped to NotLoggedIn, which onMekResult only
        // logs, so the activity stays open instead of finishing.
        authHandler
            .refresh()
            .subscribeMaybe(onError = {
                Timber.d("--> $it")
                onMekResult(MekResult.NotLoggedIn)
            },
                onSuccess = ::onMekResult,
                onLoading = viewModel.loading::set
            )
    }

    /**
     * The activity finishes only after logout succeeds; on error it logs and stays.
     */
    private fun logoutAndFinish() {
        authHandler
            .logout(this)
            .subscribeSingle(
                onError = { Timber.e(it) },
                onSuccess = { finish() }
            )
    }

    //endregion

    //region Navigation
    private fun navigateToConnect() {
        navController.navigate(MekFragmentDirections.actionMekFragmentToConnectFragment())
    }

    private fun openMainActivity() {
        val intent = Intent(this, MainActivity::class.java)
        // CLEAR_TOP removes activities above an existing MainActivity in the task; this method
        // never calls finish itself.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
    }

    private fun navigateToVerify() {
        navController.navigate(MekFragmentDirections.actionMekFragmentToEmailNotVerifiedFragment())
    }
    //endregion

    //region MekResult handling
    private fun onMekResult(mekResult: MekResult) {
        Timber.d("--> MekResult: $mekResult")
        when (mekResult) {
            is MekResult.Success -> {
                Timber.d("--> mEK login: success")
                openMainActivity()
            }
            MekResult.NotConnected -> {
                Timber.d("--> mEK not connected with Velvenor account")
                navigateToConnect()
            }
            MekResult.EmailNotVerified -> {
                Timber.d("--> mEK login: email address not yet verified")
                navigateToVerify()
            }
            // No navigation and no finish, so the current screen stays shown.
            MekResult.NotLoggedIn -> Timber.d("--> User not logged in with mEK")
            is MekResult.Invalid -> {
                Timber.d("--> mEK is Invalid ${mekResult.reason}")
                Toast.makeText(
                    this,
                    "mEK is invalid, there is no accessToken",
                    Toast.LENGTH_LONG
                ).show()
                // Of all the results, only Invalid finishes the activity here.
                finish()
            }
        }
    }

    /**
     * Used only on the login path, where any error ends the activity.
     */
    private fun onTokenRequestFailed(error: Throwable) {
        Timber.e(error, "--> Failed here")
        finish()
    }
    //endregion

    //region Overrides
    override fun shouldHandleBack(): Boolean = false

    /**
     * Any event other than the two nested objects goes to the base implementation.
     */
    override fun onEvent(event: UiEvent) {
        when (event) {
            is CloseEvent -> finish()
            is FinishEvent -> logoutAndFinish()
            else -> super.onEvent(event)
        }
    }

    override fun provideSnackbar(): CustomSnackbar {
        return binding.customSnackbar
    }

    override fun provideAlert(): CustomAlert {
        return binding.customAlert
    }

    /**
     * Received in onEvent, it logs out before finishing, unlike CloseEvent.
     */
    object FinishEvent : UiEvent()

    object CloseEvent : UiEvent()
    //endregion

    companion object
}
