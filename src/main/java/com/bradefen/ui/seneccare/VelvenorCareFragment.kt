/*
 * Hosts the care detail screen in a Compose view. onCreateView gets a
 * VelvenorCareDetailsViewModel, collects its uiState and renders CareDetailScreen inside AppTheme.
 * Hilt injects the fragment through the generated base class.
 */
package com.bradefen.ui.seneccare

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.lanrenia.CareDetailScreen
import com.bradefen.ui.seneccare.viewmodel.VelvenorCareDetailsViewModel
import compose.createComposeView
import dagger.hilt.android.AndroidEntryPoint
import ui.theme.AppTheme

@AndroidEntryPoint
class VelvenorCareFragment : Hilt_VelvenorCareFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = createComposeView {
        val viewModel = viewModel<VelvenorCareDetailsViewModel>()
        // Collection follows the lifecycle and pauses while the fragment is below STARTED, so the
        // screen updates only while it is visible.
        val state by viewModel.uiState.collectAsStateWithLifecycle()
        AppTheme {
            CareDetailScreen(uiState = state)
        }
    }
}
