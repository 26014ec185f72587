/*
 * Carries out a charging-mode change started from a launcher shortcut. With no stored access token
 * it opens the login screen instead. Otherwise a pending flag in ShortcutPreferences drops
 * overlapping requests, the update use case runs, a success also logs an analytics event with the
 * system's first privorio id, and a toast reports the outcome. The flag is set before the request
 * and cleared in finally, so success, failure and cancellation all reset it. Each catch rethrows
 * CancellationException so the calling coroutine can stop.
 */
package com.bradefen.ui.privorio.shortcut

import android.content.Context
import android.content.Intent
import android.widget.Toast
import auth.KeycloakTokenRepository
import app.widget.charging.UpdatePrivorioChargingResult
import app.widget.charging.UpdatePrivorioChargingUseCase
import com.bradefen.R
import com.bradefen.ui.login.LoginActivity
import analytics.events.TouchPoint
import analytics.events.TrackingEvent
import charging.ChargingMode
import app.shortcut.ShortcutPreferences
import resources.ResourceProvider
import app.binding.adapters.Result
import app.init.GetSystemUseCase
import app.analytics2.AnalyticsTracker
import kotlin.coroutines.cancellation.CancellationException

class PrivorioShortcut constructor(
    private val shortcutsPreferences: ShortcutPreferences,
    private val resProvider: ResourceProvider,
    private val getSystemUseCase: GetSystemUseCase,
    private val updatePrivorioChargingUseCase: UpdatePrivorioChargingUseCase,
    private val keycloakTokenRepository: KeycloakTokenRepository,
    private val firebaseRepository: AnalyticsTracker
) {

    /**
     * For example, (true, SOLAR) gives the solar success text, while (true, any mode other than
     * FAST or SOLAR) and (false, FAST) both fall through to the error text.
     */
    private fun getResultMessage(requestSuccessful: Boolean, chargingMode: ChargingMode): String {
        return when {
            requestSuccessful && chargingMode == ChargingMode.FAST -> resProvider.getString(R.string.privorio_shortcut_action_success_fast_charging)
            requestSuccessful && chargingMode == ChargingMode.SOLAR -> resProvider.getString(R.string.privorio_shortcut_action_success_solar_charging)
            else -> resProvider.getString(R.string.privorio_shortcut_action_error)
        }
    }

    private fun setRequestPending(value: Boolean) {
        shortcutsPreferences.setShortcutRequestPending(value)
    }

    /**
     * The default of Error lets the generic exception path show the error message without passing
     * a result.
     */
    private fun showResultToast(context: Context, chargingMode: ChargingMode, result: UpdatePrivorioChargingResult = UpdatePrivorioChargingResult.Error) {
        val requestSuccessful = result is UpdatePrivorioChargingResult.Success
        // Success or Error shows the mode message and NoPrivorio shows its own text. Any other
        // result shows no toast.
        if (requestSuccessful || result == UpdatePrivorioChargingResult.Error) {
            Toast.makeText(context, getResultMessage(requestSuccessful, chargingMode), Toast.LENGTH_SHORT).show()
        } else if (result == UpdatePrivorioChargingResult.NoPrivorio) {
            Toast.makeText(context, resProvider.getString(R.string.no_privorio), Toast.LENGTH_SHORT).show()
        }
    }

    suspend fun updatePrivorioChargingMode(chargingMode: ChargingMode, context: Context) {
        // A null or empty token counts as logged out, and the method returns before the pending
        // flag is touched.
        val tokenNotSet = keycloakTokenRepository.accessToken.isNullOrEmpty()
        if (tokenNotSet) {
            context.startActivity(Intent(context, LoginActivity::class.java))
            return
        }

        // The flag lives in preferences, so a second tap while a request is running returns
        // silently with no toast.
        if (shortcutsPreferences.isShortcutRequestPending()) {
            return
        }

        setRequestPending(true)
        try {
            val updatePrivorioResult = updatePrivorioChargingUseCase(chargingMode)
            if (updatePrivorioResult is UpdatePrivorioChargingResult.Success) {
                try {
                    // Any failure in this lookup or in tracking is swallowed so that it cannot
                    // change the toast. This includes first() throwing when privorioIds is empty.
                    val result = getSystemUseCase.invoke()
                    if (result is Result.Success) {
                        firebaseRepository.trackEvent(TrackingEvent.PrivorioChargingModeSetEvent(
                            privorioId = result.data.privorioIds.first(),
                            mode = updatePrivorioResult.chargingModeType,
                            touchPoint = TouchPoint.SHORTCUT
                        ))
                    }
                } catch (e: Exception) {
                    if (e is CancellationException) throw e
                }
            }
            // Every use-case result reaches the toast, including results that are not Success.
            showResultToast(context, chargingMode, updatePrivorioResult)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // An exception thrown by the use case ends here and shows the error message.
            showResultToast(context, chargingMode)
        } finally {
            setRequestPending(false)
        }
    }
}
