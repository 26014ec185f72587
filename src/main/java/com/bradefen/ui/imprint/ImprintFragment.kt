/*
 * Shows the imprint web view through the layout_webview layout and reports the imprint screen to
 * analytics when the fragment is created.
 */
package com.bradefen.ui.imprint

import analytics.events.Screen
import android.content.Context
import android.os.Bundle
import com.bradefen.BR
import com.bradefen.R
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.WebViewsBinding
import app.analytics.ScreenAnalyticsTracker

@AndroidEntryPoint
class ImprintFragment : Hilt_ImprintFragment<WebViewsBinding, ImprintViewModel>(
    R.layout.layout_webview,
    BR.viewModel, ImprintViewModel::class
) {

    private val analyticsTracker: ScreenAnalyticsTracker =
        ScreenAnalyticsTracker(Screen.ImprintScreen)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyContext(requireContext())
    }

    /**
     * This is public, so each extra call sends another screen event on top of the one sent from
     * onCreate.
     */
    fun applyContext(appContext: Context) {
        //Send navigation event to analytics
        analyticsTracker.sendScreenEvent(appContext)
    }

}
