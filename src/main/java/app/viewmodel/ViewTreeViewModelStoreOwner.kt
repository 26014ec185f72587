package app.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.ViewModelStoreOwner
import app.lifecycle.ViewTreeOwner

@Composable
internal fun findViewTreeViewModelStoreOwner(): ViewModelStoreOwner? {
    // Yields null when no owner is attached to the current view.
    return ViewTreeOwner.get(LocalView.current)
}
