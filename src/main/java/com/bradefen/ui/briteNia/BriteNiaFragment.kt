/*
 * Binds the fragment_sg_ready layout to a BriteNiaViewModel through the BR.vm variable. On every
 * creation it sends a screen analytics event for Screen.BriteNiaScreen and then starts data
 * loading, and it answers retry callbacks by leaving edit mode.
 */
package com.bradefen.ui.briteNia

import app.analytics.ScreenAnalyticsTracker
import android.content.Context
import android.os.Bundle
import app.ui.binding.BriteNiaBinding
import app.binding.adapters.RetryListener
import analytics.events.Screen
import com.bradefen.BR
import com.bradefen.R

class BriteNiaFragment : Hilt_BriteNiaFragment<BriteNiaBinding, BriteNiaViewModel>(
    R.layout.fragment_sg_ready,
    BR.vm,
    BriteNiaViewModel::class
), RetryListener {

    private val contextInitializer = ScreenAnalyticsTracker(Screen.BriteNiaScreen)

    override fun onRetry() {
        // Retry only resets edit mode and does not call loadData again.
        viewModel.setEditMode(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initializeContext(requireContext())
        viewModel.loadData()
    }

    fun initializeContext(appContext: Context) {
        contextInitializer.sendScreenEvent(appContext)
    }
}
