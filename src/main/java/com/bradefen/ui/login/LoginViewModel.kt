/*
 * Holds the login screen's state and actions: a loading counter that hides the content while work
 * runs, a demo-account login that posts success or error events, and navigation events for
 * registration and password reset. At creation it asks whether the new login information should be
 * shown and, if so, sets spinnerVisible after half a second. dismissNewLoginInformation clears
 * that flag and calls resetDefaults. Data-binding observers added to the view model itself are
 * kept in a LazyObservable.
 */
package com.bradefen.ui.login

import snackbar.ShowSnackbarEvent
import environment.GetEnvironmentStateUseCase
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.lifecycle.viewModelScope
import app.base.EventProvider
import app.binding.adapters.Result
import app.energy.decrementBy
import app.energy.incrementBy
import app.settings.ChartVisibility
import app.settings.ChartVisibilityResolver
import app.settings.SettingsResetter
import app.ui.state.LazyObservable
import app.usecase.session.SetDemoModeUseCase
import com.bradefen.R
import com.bradefen.ui.popupcontent.CustomSnackbar.SnackbarConfig
import com.bradefen.ui.popupcontent.CustomSnackbar.SnackbarType
import de.ka.jamit.arch.base.BaseViewModel
import events.NavigationEvent
import events.UiEvent
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class LoginViewModel @Inject constructor(
    eventProvider: EventProvider,
    private val loginToDemoAccountUseCase: SetDemoModeUseCase,
    getEnvironmentStateUseCase: GetEnvironmentStateUseCase,
    shouldShowNewLoginInformationUseCase: ChartVisibilityResolver,
    private val setNewLoginInformationToShownUseCase: SettingsResetter
) : BaseViewModel(eventProvider), Observable {

    val loadingProgress = ObservableInt(42)
    val spinnerVisible = ObservableBoolean(false)

    object NavigateToRegister : UiEvent()
    object LoginSucceeded : NavigationEvent()
    object NavigateToForgotPassword : NavigationEvent()

    /**
     * execute() runs once, at construction, and getEnvironmentName, isDemoEnvironment and
     * onDemoLoginClicked all read this same result.
     */
    private val environmentState = getEnvironmentStateUseCase.execute()
    private val propertyCallbacks: LazyObservable = LazyObservable()
    val contentVisible = ObservableBoolean(true)
    /**
     * Counts running operations, and contentVisible follows it. With two overlapping operations,
     * the content reappears only after both have decremented the counter back to 0.
     */
    val loadingCounter = ObservableInt(0)

    companion object

    fun dismissNewLoginInformation() {
        spinnerVisible.set(false)
        setNewLoginInformationToShownUseCase.resetDefaults()
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this block must
     * stay below contentVisible and loadingCounter, which it uses.
     */
    init {
        // The anonymous callback captures the view model while it is still being constructed.
        @Suppress("LeakingThis")
        loadingCounter.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                contentVisible.set(loadingCounter.get() == 0)
            }
        })

        // viewModelScope is cancelled when the view model is cleared, so the delayed show never
        // fires after that.
        viewModelScope.launch {
            when (shouldShowNewLoginInformationUseCase.resolve()) {
                ChartVisibility.Show -> {
                    // The half-second wait runs inside the coroutine, so it does not hold up
                    // construction.
                    delay(500)
                    spinnerVisible.set(true)
                }

                ChartVisibility.DoNotShow -> {
                    spinnerVisible.set(false)
                }
            }
        }
    }

    fun getEnvironmentName(): String = environmentState.currentEnv.displayName
    fun isDemoEnvironment(): Boolean = environmentState.areEnvSettingsVisible

    fun isContentVisible() = contentVisible

    fun onRegisterClicked() = postEvent(NavigateToRegister)

    fun onForgotPasswordClicked() = postEvent(NavigateToForgotPassword)

    fun onDemoLoginClicked() {
        // Without a demo account email for the current environment, only a not-available snackbar
        // is posted and the counter is left untouched.
        if (environmentState.currentEnv.demoAccountEmail.isNotEmpty()) {
            // The counter going from 0 to 1 hides the content until one of the branches below
            // brings it back to 0.
            loadingCounter.incrementBy(1)
            val result = loginToDemoAccountUseCase.setDemoMode(isSwitch = false)

            if (result is Result.Success) {
                // user logged in successfully.
                postEvent(LoginSucceeded)
                loadingCounter.decrementBy(1)
            }

            if (result is Result.Error) {
                // Every error kind takes this single branch and shows the generic error snackbar.
                when (result.error) {
                    else -> {
                        postEvent(
                            ShowSnackbarEvent(
                                SnackbarConfig(type = SnackbarType.ERROR, stringRes = R.string.error_title)
                            )
                        )
                        loadingCounter.decrementBy(1)
                    }
                }
            }
        } else {
            postEvent(
                ShowSnackbarEvent(
                    SnackbarConfig(
                        type = SnackbarType.ERROR,
                        stringRes = R.string.basic_not_available
                    )
                )
            )
        }
    }

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback?) {
        // A null callback fails here with a NullPointerException instead of being ignored.
        propertyCallbacks.addOnPropertyChangedCallback(callback!!)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback?) {
        propertyCallbacks.removeOnPropertyChangedCallback(callback!!)
    }
}
