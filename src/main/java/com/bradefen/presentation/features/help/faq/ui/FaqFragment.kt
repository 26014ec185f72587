/*
 * Hosts the FAQ screen in a Compose view. The view model's state is collected while the lifecycle
 * allows it and passed to FaqScreen inside the app theme.
 */
package com.bradefen.presentation.features.help.faq.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.bradefen.presentation.features.help.faq.viewmodel.FaqViewModel
import compose.createComposeView
import dagger.hilt.android.AndroidEntryPoint
import ui.theme.AppTheme

@AndroidEntryPoint
class FaqFragment : Hilt_FaqFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return createComposeView {
            val viewModel: FaqViewModel = viewModel()
            // Collection pauses when the lifecycle drops below started, and each new state
            // recomposes FaqScreen.
            val uiState by viewModel.state.collectAsStateWithLifecycle()
            AppTheme {
                FaqScreen(uiState = uiState)
            }
        }
    }
}
