/*
 * Intercepts mailto links in a WebView and reports them as SendEmailEvent through the
 * EventProvider instead of loading them. Every other URL gets the default WebViewClient handling.
 */
package com.bradefen.ui.help.faq

import app.base.EventProvider
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class MailLinkWebViewClient(private val eventProvider: EventProvider) : WebViewClient() {
    override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
    ): Boolean {
        // The == true check treats a null request or URL as not a mailto link.
        if (request?.url?.toString()?.startsWith("mailto:") == true) {
            eventProvider.send(
                    FaqViewModel.SendEmailEvent(
                            request.url
                    )
            )
            // Returning true marks the load as handled, so the WebView does not try to open the
            // mailto URL itself.
            return true
        }
        return super.shouldOverrideUrlLoading(view, request)
    }
}
