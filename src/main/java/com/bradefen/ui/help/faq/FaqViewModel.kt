/*
 * Supplies the FAQ page URL and a WebViewClient to the FAQ screen and forwards all error handling
 * to a BaseViewModelDelegate. The URL is built once from a locale-specific asset path. The
 * MailLinkWebViewClient it hands out sends SendEmailEvent through the shared EventProvider, which
 * FaqFragment handles in onEvent. Every ErrorHandlingViewModel member, including the deprecated
 * handleThrowable, passes its arguments unchanged to the delegate.
 */
package com.bradefen.ui.help.faq

import app.base.EventProvider
import events.ViewEvent
import events.ViewModelEvent
import resources.ResourceProvider
import errorhandling.BaseViewModelDelegate
import errorhandling.ErrorHandlingViewModel
import errors.AppError
import android.graphics.drawable.Drawable
import android.net.Uri
import android.webkit.WebViewClient
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import viewmodels.LocalizedPicker
import de.ka.jamit.arch.base.BaseViewModel

class FaqViewModel(eventProvider: EventProvider, resProvider: ResourceProvider) : BaseViewModel(eventProvider),
        ErrorHandlingViewModel {
    /**
     * Owns the error state that each error override below reads or resets.
     */
    private val delegate = BaseViewModelDelegate(resProvider)
    /**
     * Shares this view model's EventProvider, so mailto taps reach the screen as events of this
     * view model.
     */
    private val webClient = MailLinkWebViewClient(eventProvider)
    public override fun errorVisibility(): ObservableBoolean = delegate.errorVisibility()
    public override fun hasError(): Boolean = delegate.hasError()
    public override fun errorMessage(): ObservableField<String> = delegate.errorMessage()
    public override fun errorImage(): ObservableField<Drawable> = delegate.errorImage()
    public override fun errorIcon(): ObservableField<Drawable> = delegate.errorIcon()
    public override fun resetError() = delegate.resetError()

    public override fun handleError(error: AppError, eventHandler: (ViewEvent) -> Unit, showUI: Boolean, showErrorSnackbar: Boolean, errorMessageRes: Int?) =
            delegate.handleError(
                    error,
                    eventHandler,
                    showUI,
                    showErrorSnackbar,
                    errorMessageRes
            )



    /**
     * One of the three locale files, chosen from the default locale once at construction. It stays fixed for this
     * instance's lifetime.
     */
    private val faqPath = LocalizedPicker.pickForLocale("de-DE/faq.html", "it-IT/faq.html", "en-GB/faq.html")

    /**
     * Must stay declared after faqPath, since initializers run in order; for example
     * en-GB/faq.html gives file:android_asset/faq/en-GB/faq.html.
     */
    private var faqUrl =
            "file:android_asset/faq/" + faqPath

    fun getFaqUrl(): String {
        return faqUrl
    }

    fun getWebViewClient(): WebViewClient {
        return webClient
    }

    /**
     * Carries the tapped mailto URI, and toString prints SendEmail(url=...) instead of the
     * data-class default.
     */
    data class SendEmailEvent(private val url: Uri) : ViewModelEvent() {
        fun getUrl() = url

        override fun toString(): String = "SendEmail(url=$url)"
    }

    @Deprecated("Use handleError instead")
    public override fun handleThrowable(
            error: Throwable,
            eventHandler: (ViewEvent) -> Unit,
            showUI: Boolean,
            showErrorSnackbar: Boolean,
            errorMessageRes: Int?
    ) {
        delegate.handleThrowable(
                error,
                eventHandler,
                showUI,
                showErrorSnackbar,
                errorMessageRes
        )
    }

    private companion object
}
