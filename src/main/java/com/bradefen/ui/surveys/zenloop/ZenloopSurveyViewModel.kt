/*
 * Backs a survey screen: a seekbar callback records the rating, a bound text field holds the free
 * answer, and sendSurvey packs them with details of the latest observed system and the device into
 * a ZenloopPropertiesDto for SurveyRepository. Observable fields drive the view's progress, thanks
 * and error states, while navigation goes out as events through BaseViewModel. currentSystem is
 * filled asynchronously by the init collector, so a send before the first emission falls back to
 * the defaults in sendSurvey.
 */
package com.bradefen.ui.surveys.zenloop

import android.os.Build
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.viewModelScope
import com.bradefen.R
import com.bradefen.data.api.surveys.models.ZenloopPropertiesDto
import app.userinformation.UserInformationHelper
import de.ka.jamit.arch.base.BaseViewModel
import app.base.EventProvider
import app.energy.subscribeSingle
import events.NavigationEvent
import resources.ResourceProvider
import app.di.AppConfig
import kotlinx.coroutines.launch
import app.init.ObserveSystemsUseCase
import app.system.SystemInfo
import repository.SurveyRepository
import java.util.Locale
import java.util.concurrent.TimeUnit

class ZenloopSurveyViewModel(
    eventProvider: EventProvider,
    private val appConfig: AppConfig,
    private val resProvider: ResourceProvider,
    private val observeSystemUseCase: ObserveSystemsUseCase,
    private val surveyRepository: SurveyRepository,
    val userInformationHelper: UserInformationHelper
) : BaseViewModel(eventProvider) {

    companion object

    private var currentSystem: SystemInfo? = null

    // Has the survey been submitted?
    var submitted = false
    val answer = ObservableField("")
    /**
     * Starts at 5, so ratingChanged stays false until the seekbar reports a different value;
     * values of 9 and up take the OpenTrustpilotDialog path in sendSurvey.
     */
    private var rating = 5
    val ratingChanged = ObservableBoolean(false)

    // Is the survey currently sending to zenloop?
    val sendInProgress = ObservableBoolean(false)
    val showThanks = ObservableBoolean(false)
    val showError = ObservableBoolean(false)

    val selectedIndex = ObservableInt(0)

    // Listener for the seekbar.
    val seekbarListener = SurveySeekbar.OnSeekbarValueChangeListener {
        // Repeated reports of the same value leave ratingChanged untouched, and nothing here ever
        // resets it to false.
        if (rating != it) {
            rating = it
            ratingChanged.set(true)
        }
    }

    init {
        viewModelScope.launch {
            // Runs for the lifetime of viewModelScope and keeps only the latest emission, which
            // sendSurvey reads at send time.
            observeSystemUseCase.observeSystems().collect { currentSystem = it }
        }
    }

    fun closeSurvey() {
        viewModelScope.launch {
            if (!submitted) {
                userInformationHelper.processState()
            }

            // Posted only after processState returns, because that call is suspended in the same
            // coroutine.
            postEvent(EmptyEvent)
        }
    }

    fun sendSurvey() {
        // Set before the request is built so the view shows progress at once; onLoading later
        // overwrites this value.
        sendInProgress.set(true)
        // Empty strings and a wallbox count of 0 stand in for a missing system, so the request can
        // still be built.
        val controlUnitNumber = currentSystem?.controlUnitNumber ?: ""
        val caseNumber = currentSystem?.caseNumber ?: ""
        val zipCode = currentSystem?.postalCode ?: ""
        val wallboxCount = currentSystem?.privorioIds?.size
        // Country name in English, lowercased, so a default locale of de_DE gives "germany".
        val locale =
            Locale.getDefault().getDisplayCountry(Locale.ENGLISH).lowercase(Locale.ROOT)
        val surveyRequest = ZenloopPropertiesDto(
            controlUnitNumber, caseNumber, zipCode, locale, wallboxCount ?: 0, appConfig.versionName,
            String.format("%s %s", Build.MANUFACTURER, Build.MODEL), Build.VERSION.RELEASE
        )

        // A reply slower than 200 s counts as an error. Either way, a rating of 9 or more leads
        // to the Trustpilot dialog, so only lower ratings show the error or thanks state.
        surveyRepository.submitSurvey(rating, answer.get(), surveyRequest)
            .timeout(200, TimeUnit.SECONDS)
            .subscribeSingle(
                onError = {
                    // Error
                    if (rating >= 9) showTrustpilotDialog()
                    else showError.set(true)
                }, onSuccess = {
                    // Success
                    if (rating >= 9) {
                        showTrustpilotDialog()
                    } else {
                        showThanks.set(true)
                        // Clears an error left by an earlier failed attempt.
                        showError.set(false)
                    }

                    if (!submitted) {
                        viewModelScope.launch {
                            userInformationHelper.processState()
                        }
                    }
                }, onLoading = { sendInProgress.set(it) }
            )
    }

    private fun showTrustpilotDialog() {
        // Close survey
        postEvent(EmptyEvent)
        // Posted after EmptyEvent, so the survey closes before the dialog request goes out.
        postEvent(
            OpenTrustpilotDialog(
                resProvider.getString(R.string.sales_dashboard_trustpilot_title),
                resProvider.getString(R.string.sales_dashboard_trustpilot_description)
            )
        )
    }

    data class OpenTrustpilotDialog(
        val title: String,
        val description: String
    ) : NavigationEvent()
}
