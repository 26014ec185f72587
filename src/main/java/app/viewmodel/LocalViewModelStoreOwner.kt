package app.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.lifecycle.ViewModelStoreOwner

public object LocalViewModelStoreOwner {
    /**
     * Defaults to null, so a missing provider falls through to the view-tree lookup in current.
     */
    private val localViewModelStoreOwner: ProvidableCompositionLocal<ViewModelStoreOwner?> =
        compositionLocalOf { null }

    /**
     * The provided [ViewModelStoreOwner]. If none has been provided, falls back to the owner
     * attached to the current view, which may be `null`.
     */
    public val current: ViewModelStoreOwner?
        @Composable
        get() = localViewModelStoreOwner.current ?: findViewTreeViewModelStoreOwner()
}
