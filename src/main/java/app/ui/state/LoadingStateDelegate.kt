/*
 * Maps errors to an icon, a message and a snackbar, and delays the progress indicator while
 * loading. Thrown errors go through showGeneralOrNoInternetError and API errors through
 * handleCommonError. Both route to a network, general or retry path, and the first two end in
 * showErrorState, which fills the observable fields and may emit a ShowSnackbarEvent. Separately,
 * changes to loading drive LoadingVisibilityCallback. It starts a five-second timer when loading
 * becomes true, and hides the progress and disposes that timer when loading becomes false.
 */
package app.ui.state

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.energy.InternetDisconnectedException
import app.energy.subscribeObservable
import app.events.ShowRetryEvent
import snackbar.ShowSnackbarEvent
import app.exceptions.ServiceException
import logging.Logger
import resources.ResourceProvider
import app.result.ApiErrorBase
import com.bradefen.R
import com.bradefen.ui.popupcontent.CustomSnackbar
import events.Event
import io.reactivex.rxjava3.disposables.Disposable
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit

/**
 * Delegate class that handles loading and error states, including network errors and general errors.
 * It shows error snackbars and requests a retry for service errors.
 */
class LoadingStateDelegate(
    private val resourceProvider: ResourceProvider,
    isLoading: Boolean = true,
    @ColorRes backgroundColorRes: Int = R.color.C19,
    private val retryButtonVisible: Boolean = false
) : ErrorStateHandler {

    val loadingProgress = ObservableInt(0)

    /**
     * Starts false and is set from loading only in the startTimer callback, five seconds after
     * loading turns true. So the indicator shows only if loading is still true at that moment.
     */
    override val progressVisible = ObservableBoolean(false)

    /**
     * Holds the pending timer subscription so that LoadingVisibilityCallback can dispose it when
     * loading turns false.
     */
    private var retryCallback: Disposable? = null

    override val icon = ObservableField<Drawable>()

    override val errorMessage = ObservableField<String>()

    override val backgroundDrawable = ObservableField<Drawable>(resourceProvider.getDrawable(backgroundColorRes))

    override val isRetryButtonVisible: Boolean
        get() = retryButtonVisible

    /**
     * The callback is attached after the initial value is set, and ObservableBoolean notifies only
     * on an actual change. So constructing with isLoading true starts no timer, and progress can
     * appear only after loading goes false and then true again.
     */
    val loading = ObservableBoolean(isLoading).apply {
        addOnPropertyChangedCallback(LoadingVisibilityCallback(this, this@LoadingStateDelegate))
    }

    private fun showNetworkError(
        eventHandler: (Event) -> Unit,
        showUI: Boolean,
        showErrorSnackbar: Boolean
    ) {
        showErrorState(
            iconSrc = R.drawable.error_network_timeout_32,
            errorMsgSrc = R.string.error_network_timeout_title,
            snackErrorMsgSrc = R.string.api_network_error_title,
            eventHandler = eventHandler,
            showUI = showUI,
            showErrorSnackbar = showErrorSnackbar
        )
    }

    /**
     * Emits ShowRetryEvent(true) and leaves the icon, message and snackbar untouched.
     */
    private fun showRetryOnlyError(eventHandler: (Event) -> Unit) {
        eventHandler(ShowRetryEvent(true))
    }

    private fun showGeneralError(
        eventHandler: (Event) -> Unit,
        showUI: Boolean,
        showErrorSnackbar: Boolean,
        errorMessageRes: Int?
    ) {
        showErrorState(
            iconSrc = R.drawable.error_icon,
            errorMsgSrc = errorMessageRes ?: R.string.loading_error_message,
            snackErrorMsgSrc = R.string.api_common_error_title,
            eventHandler = eventHandler,
            showUI = showUI,
            showErrorSnackbar = showErrorSnackbar
        )
    }

    private fun showErrorState(
        @DrawableRes iconSrc: Int,
        @StringRes errorMsgSrc: Int,
        @StringRes snackErrorMsgSrc: Int,
        eventHandler: (Event) -> Unit,
        showUI: Boolean,
        showErrorSnackbar: Boolean
    ) {
        // With showUI true, the icon and message keep their previous values; only showUI false
        // writes both fields.
        if (!showUI) {
            icon.set(resourceProvider.getDrawable(iconSrc))
            errorMessage.set(resourceProvider.getString(errorMsgSrc))
        }
        // The snackbar carries snackErrorMsgSrc as a resource id, independent of the inline
        // errorMsgSrc text.
        if (showErrorSnackbar) {
            eventHandler(
                ShowSnackbarEvent(
                    CustomSnackbar.SnackbarConfig(CustomSnackbar.SnackbarType.ERROR, snackErrorMsgSrc)
                )
            )
        }
    }

    @SuppressLint("CheckResult")
    private fun startTimer() {
        // A one-shot timer that emits once after five seconds. Progress visibility is then copied
        // from the loading value read at that moment.
        val observable = io.reactivex.rxjava3.core.Observable.timer(5, TimeUnit.SECONDS)
        retryCallback = observable.subscribeObservable(onNext = {
            progressVisible.set(loading.get())
        })
    }

    /**
     * Callback that manages the visibility of the progress indicator based on the loading status.
     */
    companion object {
        class LoadingVisibilityCallback(
            private val loading: ObservableBoolean,
            private val delegate: LoadingStateDelegate
        ) : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // Loading has finished, so hide the progress and cancel any pending timer so that
                // it cannot show the indicator afterwards.
                if (!loading.get()) {
                    // Stop progress when loading finished
                    delegate.progressVisible.set(false)
                    delegate.retryCallback?.dispose()
                } else {
                    delegate.startTimer()
                }
            }
        }
    }

    override fun showGeneralOrNoInternetError(
        error: Throwable,
        eventHandler: (Event) -> Unit,
        showUI: Boolean,
        showErrorSnackbar: Boolean,
        @StringRes errorMessageRes: Int?
    ) {
        Logger.error(error, "--> LoadingStateDelegate#showGeneralOrNoInternetError")
        // Network exceptions are matched first. A CompositeException is searched for any
        // ServiceException. For example, one holding an IOException and a ServiceException takes
        // the retry path, while one holding two IOExceptions takes the general path.
        when (error) {
            is InternetDisconnectedException, is UnknownHostException ->
                showNetworkError(eventHandler, showUI, showErrorSnackbar)
            is io.reactivex.rxjava3.exceptions.CompositeException -> {
                val isServiceError = error.exceptions.any { exception ->
                    exception is ServiceException
                }
                if (isServiceError) {
                    showRetryOnlyError(eventHandler)
                } else {
                    showGeneralError(eventHandler, showUI, showErrorSnackbar, errorMessageRes)
                }
            }

            is ServiceException -> {
                showRetryOnlyError(eventHandler)
            }

            else -> {
                showGeneralError(eventHandler, showUI, showErrorSnackbar, errorMessageRes)
            }
        }
    }

    override fun handleCommonError(
        error: ApiErrorBase,
        eventHandler: (Event) -> Unit,
        showUI: Boolean,
        showErrorSnackbar: Boolean,
        @StringRes errorMessageRes: Int?
    ) {
        Logger.debug("--> CommonError: $error")
        when (error) {
            // LoginRequired gets the retry event and NoInternetConnection gets the network error.
            // Every other ApiErrorBase gets the general error with the caller's optional message.
            ApiErrorBase.LoginRequired -> showRetryOnlyError(eventHandler)
            ApiErrorBase.NoInternetConnection -> showNetworkError(eventHandler, showUI, showErrorSnackbar)
             else -> showGeneralError(eventHandler, showUI, showErrorSnackbar, errorMessageRes)
        }
    }

    /**
     * The base behaviour logs a warning and does nothing else. retryButtonVisible only feeds
     * isRetryButtonVisible and does not change this method.
     */
    override fun retry() {
        Logger.warn("--> Not implemented. If you want to call a retry action, you have to override this in subclasses")
    }
}
