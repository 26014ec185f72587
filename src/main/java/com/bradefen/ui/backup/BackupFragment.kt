/*
 * Reports a screen event for the backup screen each time the fragment is created, and on retry
 * asks its view model to load the backup settings again.
 */
package com.bradefen.ui.backup

import analytics.events.Screen
import android.content.Context
import android.os.Bundle
import app.analytics.ScreenAnalyticsTracker
import app.binding.adapters.RetryListener
import app.ui.binding.BackupViewBinding
import com.bradefen.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BackupFragment: Hilt_BackupFragment<BackupViewBinding, BackupViewModel>(R.layout.fragment_backup, 9, BackupViewModel::class),
                      RetryListener {

    private val analyticsTracker = ScreenAnalyticsTracker(Screen.BackupScreen)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate so that requireContext() has an attached context to pass to
        // the tracker.
        applyContext(requireContext())
    }

    override fun onRetry() {
        // Only reloads data; the error and loading flags are switched by the view model itself.
        viewModel.reloadSettings()
    }

    fun applyContext(appContext: Context) {
        analyticsTracker.sendScreenEvent(appContext)
    }
}
