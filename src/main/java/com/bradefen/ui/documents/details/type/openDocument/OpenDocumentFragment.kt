/*
 * Hosts the open-document screen: the base class binds OpenDocumentViewModel to the layout's
 * viewModel variable, and each onCreate sends one screen event for the open-document screen
 * through a ScreenAnalyticsTracker.
 */
package com.bradefen.ui.documents.details.type.openDocument

import analytics.events.Screen
import android.content.Context
import android.os.Bundle
import app.analytics.ScreenAnalyticsTracker
import com.bradefen.BR
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OpenDocumentFragment : Hilt_OpenDocumentFragment<OpenDocumentViewModel>(
    BR.viewModel,
    OpenDocumentViewModel::class
) {

    private val appContextHelper = ScreenAnalyticsTracker(
        Screen.OpenDocumentScreen
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireContext is safe here because onCreate runs only while the fragment is attached.
        attachContext(requireContext())
    }

    fun attachContext(appContext: Context) {
        appContextHelper.sendScreenEvent(appContext)
    }
}
