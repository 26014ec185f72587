/*
 * Hosts the additional-packages list bound to its view model and forwards RetryListener retry
 * calls to the view model's retry. It also sends a screen analytics event when the fragment is
 * created.
 */
package com.bradefen.ui.additionalPackages

import analytics.events.Screen
import android.content.Context
import android.os.Bundle
import app.analytics.ScreenAnalyticsTracker
import app.ui.binding.FragmentAdditionalPackagesBinding
import dagger.hilt.android.AndroidEntryPoint
import com.bradefen.BR
import com.bradefen.R
import app.binding.adapters.RetryListener

@AndroidEntryPoint
class AdditionalPackagesFragment : Hilt_AdditionalPackagesFragment<FragmentAdditionalPackagesBinding, AdditionalPackagesViewModel>(
    R.layout.fragment_additional_packages,
    BR.viewModel,
    AdditionalPackagesViewModel::class
), RetryListener {

    private val screenTracker = ScreenAnalyticsTracker(Screen.AdditionalPackagesScreen)

    override fun onRetry() {
        viewModel.retry()
    }

    /**
     * Tracking here sends the event when the fragment is created, not each time its view is
     * rebuilt.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackScreen(requireContext())
    }

    fun trackScreen(appContext: Context) {
        screenTracker.sendScreenEvent(appContext)
    }
}
