/*
 * Shows the data privacy page in a web view layout bound to DataPrivacyViewModel, and sends a
 * DataPrivacyScreen analytics event when the fragment is created.
 */
package com.bradefen.ui.dataprivacy

import analytics.events.Screen
import android.content.Context
import android.os.Bundle
import app.analytics.ScreenAnalyticsTracker
import app.ui.binding.WebViewsBinding
import com.bradefen.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DataPrivacyFragment : Hilt_DataPrivacyFragment<WebViewsBinding, DataPrivacyViewModel>(
        R.layout.layout_webview,
        9, // data binding variable id of the view model
        DataPrivacyViewModel::class){

    private val fragmentBinding = ScreenAnalyticsTracker(Screen.DataPrivacyScreen)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs on every onCreate, including recreation after a configuration change, so the
        // screen event is sent again then.
        setupBinding(requireContext())
    }

    fun setupBinding(appContext: Context) {
        fragmentBinding.sendScreenEvent(appContext)
    }
}
