/*
 * Holds observable loading, error and overlay flags for a web page screen and derives the spinner
 * flag from them. Subclasses give url and title, and the view sets urlWebClient or jsWebClient on
 * a WebView; their finish callbacks clear flags and then call updateSpinner. ErrorStateHandler
 * calls go straight to a LoadingStateDelegate, which also owns the spinner flag.
 */
package app.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.base.EventProvider
import resources.ResourceProvider
import app.result.ApiErrorBase
import app.ui.state.ErrorStateHandler
import app.ui.state.LoadingStateDelegate
import de.ka.jamit.arch.base.BaseViewModel
import events.Event
import java.util.Locale

abstract class WebViewModel(
    eventProvider: EventProvider,
    resProvider: ResourceProvider
) : BaseViewModel(eventProvider),
    ErrorStateHandler {

    /**
     * Supplies the error message, retry visibility, icon, background and progress fields read by
     * the overrides below, plus the loading flag that updateSpinner writes.
     */
    private val contentViewModel = LoadingStateDelegate(resProvider)

    private val errorShown = ObservableBoolean(false)

    private val loadingShown = ObservableBoolean(true)

    private val overlayShown = ObservableBoolean(true)

    abstract val url: String

    abstract val title: String

    val loadingState: ObservableBoolean
        get() = loadingShown

    /**
     * Open so a subclass may return another flag; updateSpinner writes through this getter, so an
     * override receives the computed value.
     */
    open val spinnerState: ObservableBoolean
        get() = contentViewModel.loading

    val errorState: ObservableBoolean
        get() = errorShown

    val overlayState: ObservableBoolean
        get() = overlayShown

    override val errorMessage: ObservableField<String>
        get() = contentViewModel.errorMessage

    override val isRetryButtonVisible: Boolean
        get() = contentViewModel.isRetryButtonVisible

    override val backgroundDrawable: ObservableField<Drawable>
        get() = contentViewModel.backgroundDrawable

    override val icon: ObservableField<Drawable>
        get() = contentViewModel.icon

    override val progressVisible: ObservableBoolean
        get() = contentViewModel.progressVisible

    val urlWebClient: WebViewClient = object : WebViewClient() {

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            loadingState.set(false)
            overlayState.set(false)
            updateSpinner()
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            // Every navigation inside the page goes to an external ACTION_VIEW intent and the
            // WebView never loads it itself; with no request, the subclass url is opened instead.
            view?.context?.startActivity(Intent(Intent.ACTION_VIEW, request?.url ?: Uri.parse(url)))

            return true
        }
    }

    fun hideHeaderFooter(view: WebView?) {
        view?.loadUrl("javascript:(function() { document.getElementsByTagName('header')[0].remove();document.getElementsByTagName('footer')[0].remove();})()")
    }

    val jsWebClient: WebViewClient = object : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            // A request posts a UrlAction with its URL and returns true, so the WebView does not
            // load it; a null request returns false and the WebView loads it.
            request?.let {
                postEvent(UrlAction(it.url.toString()))
            } ?: return false

            return true
        }

        override fun onReceivedError(
            view: WebView?, request: WebResourceRequest?, error: WebResourceError?
        ) {
            // Sets only the error flag; the spinner changes at the next updateSpinner call.
            errorState.set(true)
        }

        @SuppressLint("SetJavaScriptEnabled")
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            // Enabled at each page start so the scripts injected in onPageFinished can run.
            view?.settings?.javaScriptEnabled = true
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            if (view != null) {
                hideHeaderFooter(view)
                // Scripts run in order after load: header and footer removal, a click on the first
                // opt-in button, zero top margin, then removal of two heading elements.
                view.loadUrl("javascript:(function() { document.getElementsByClassName('as-oil__btn-optin as-js-optin')[0].click();})()")
                view.loadUrl("javascript:(function() { document.getElementsByClassName('page-wrapper position-relative')[0].style.marginTop='0';})()")
                view.loadUrl("javascript:(function() { document.getElementsByClassName('paragraph__eyebrow')[0].remove();})()")
                view.loadUrl("javascript:(function() { document.getElementsByClassName('paragraph-headline')[0].remove();})()")
                val language = Locale.getDefault().language
                // Extra removals depend on the default locale's language code: "it" removes a chat
                // container after 1300 ms and again after 1500 ms, "de" removes one widget
                // container, others get none.
                when (language) {
                    "it" -> {
                        view.loadUrl("javascript:(function() { setTimeout(function() {document.getElementById('hubspot-messages-iframe-container').remove();}, 1300);})()")
                        view.loadUrl("javascript:(function() { setTimeout(function() {document.getElementById('hubspot-messages-iframe-container').remove();}, 1500);})()")
                    }
                    "de" -> view.loadUrl("javascript:(function() { document.getElementsByClassName('ekomi-sticky ekomi-widget-container')[0].remove();})()")
                }
            }
            // Cleared even when view is null, while loadingShown keeps its value.
            overlayState.set(false)

            updateSpinner()
        }
    }

    @Deprecated("Deprecated in ErrorStateHandler")
    override fun showGeneralOrNoInternetError(
        error: Throwable,
        eventHandler: (Event) -> Unit,
        showUI: Boolean,
        showErrorSnackbar: Boolean,
        errorMessageRes: Int?
    ) {
        contentViewModel.showGeneralOrNoInternetError(error, eventHandler, showUI, showErrorSnackbar, errorMessageRes)
    }

    override fun handleCommonError(
        error: ApiErrorBase,
        eventHandler: (Event) -> Unit,
        showUI: Boolean,
        showErrorSnackbar: Boolean,
        errorMessageRes: Int?
    ) {
        contentViewModel.handleCommonError(error, eventHandler, showUI, showErrorSnackbar, errorMessageRes)
    }

    override fun retry() {
        contentViewModel.retry()
    }

    private fun updateSpinner() {
        // Spinner shows while the overlay covers a page without error, or while still loading with
        // an error. Example: overlay true, error false gives true; after urlWebClient finishes,
        // overlay and loading are false, giving false.
        val showSpinner = (overlayShown.get() && !errorShown.get()) || (loadingShown.get() && errorShown.get())
        spinnerState.set(showSpinner)
    }
}
