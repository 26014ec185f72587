package app.viewmodel

import M.Composable
import androidx.compose.ui.platform.LocalView
import app.lifecycle.ViewModelStoreOwner
import app.lifecycle.ViewTreeOwner

@Composable
internal fun findViewTreeViewModelStoreOwner(): ViewModelStoreOwner? {
    // Yields null when no owner is attached to the current view.
    return ViewTreeOwner.get(LocalView.current)
}
